// Stand-in for Play services' com.google.android.gms.auth.GooglePlayServicesAvailabilityException (no Play services in this build).
package com.google.android.gms.auth;

import android.content.Intent;

/** Play services is missing or out of date; never thrown by this build's GoogleAuthUtil. */
public class GooglePlayServicesAvailabilityException extends UserRecoverableAuthException {
    private final int connectionStatusCode;

    public GooglePlayServicesAvailabilityException(int connectionStatusCode, String message, Intent intent) {
        super(message, intent);
        this.connectionStatusCode = connectionStatusCode;
    }

    public int getConnectionStatusCode() {
        return connectionStatusCode;
    }
}
