// Stand-in for Play services' com.google.android.gms.tasks.RuntimeExecutionException (no Play services in this build).
package com.google.android.gms.tasks;

/** Thrown by Task.getResult when the task failed; the cause is the task's exception. */
public class RuntimeExecutionException extends RuntimeException {
    public RuntimeExecutionException(Throwable cause) {
        super(cause);
    }
}
