// Stand-in for Play services' com.google.android.gms.auth.UserRecoverableAuthException (no Play services in this build).
package com.google.android.gms.auth;

import android.content.Intent;

/** A token request the user can fix (e.g. by granting a scope) through the intent it carries. */
public class UserRecoverableAuthException extends GoogleAuthException {
    private final Intent intent;

    public UserRecoverableAuthException(String message, Intent intent) {
        super(message);
        this.intent = intent;
    }

    public Intent getIntent() {
        return intent == null ? null : new Intent(intent);
    }
}
