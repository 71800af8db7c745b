// Stand-in for Google Play services Tasks: Task, the result of an asynchronous call. The stand-ins
// hand out tasks that are already complete (see Tasks).
package com.google.android.gms.tasks;

public abstract class Task<TResult> {
    public abstract boolean isSuccessful();

    /** Throws an IllegalStateException, caused by the failure, when the task failed. */
    public abstract TResult getResult();

    /** Throws the failure when it is an X, otherwise as getResult() does. */
    public abstract <X extends Throwable> TResult getResult(Class<X> exceptionType) throws X;

    /** The listener is called on the main thread. */
    public abstract Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener);
}
