// Stand-in for Play services' com.google.android.gms.auth.GoogleAuthException (no Play services in this build).
package com.google.android.gms.auth;

/** A token request that cannot succeed (unknown account, bad scope string). */
public class GoogleAuthException extends Exception {
    public GoogleAuthException() {
    }

    public GoogleAuthException(String message) {
        super(message);
    }

    public GoogleAuthException(String message, Throwable cause) {
        super(message, cause);
    }
}
