// Stand-in for Play Core: tasks.Task, the result of an asynchronous Play call. The stand-in's tasks
// are already complete; listeners are called on the main thread.
package com.google.android.play.core.tasks;

public abstract class Task<ResultT> {
    public abstract Task<ResultT> addOnSuccessListener(OnSuccessListener<? super ResultT> listener);

    public abstract Task<ResultT> addOnFailureListener(OnFailureListener listener);
}
