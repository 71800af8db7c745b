// Stand-in for Play Core: tasks.OnSuccessListener.
package com.google.android.play.core.tasks;

public interface OnSuccessListener<ResultT> {
    void onSuccess(ResultT result);
}
