// Stand-in for Play services' com.google.android.gms.tasks.Task (no Play services in this build).
package com.google.android.gms.tasks;

/**
 * The outcome of an asynchronous Play services call. In this build every task is complete when
 * it is handed out (see Tasks), and listeners added to it run at once, on the caller's thread.
 */
public abstract class Task<TResult> {

    public abstract boolean isComplete();

    public abstract boolean isSuccessful();

    public abstract boolean isCanceled();

    /** The result; throws RuntimeExecutionException when the task failed. */
    public abstract TResult getResult();

    /** The failure, or null when the task succeeded. */
    public abstract Exception getException();

    public abstract Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener);

    public abstract Task<TResult> addOnSuccessListener(OnSuccessListener<? super TResult> listener);

    public abstract Task<TResult> addOnFailureListener(OnFailureListener listener);
}
