// Stand-in for Play services' com.google.android.gms.tasks.OnCompleteListener (no Play services in this build).
package com.google.android.gms.tasks;

public interface OnCompleteListener<TResult> {
    void onComplete(Task<TResult> task);
}
