// Stand-in for Play services' com.google.android.gms.common.api.ApiException (no Play services in this build).
package com.google.android.gms.common.api;

/** A failed Play services call, with its status code (e.g. 12500 sign-in failed, 8 internal error). */
public class ApiException extends Exception {
    private final int statusCode;

    public ApiException(int statusCode, String message) {
        super(statusCode + ": " + message);
        this.statusCode = statusCode;
    }

}
