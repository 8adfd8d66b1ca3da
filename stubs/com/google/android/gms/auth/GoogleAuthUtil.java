// Stand-in for Play services' com.google.android.gms.auth.GoogleAuthUtil (no Play services in this build).
// google-api-client-android's GoogleAccountCredential calls getToken(Context, String, String)
// and clearToken(Context, String).
package com.google.android.gms.auth;

import android.content.Context;
import android.content.Intent;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * OAuth tokens for the local test account (LocalTestAccount). A scope string "oauth2:A B ..."
 * whose scopes are all granted gets the fixed local token; an ungranted scope gives a
 * UserRecoverableAuthException ("NeedPermission"); any other account or scope format gives a
 * GoogleAuthException.
 */
public final class GoogleAuthUtil {
    public static final String GOOGLE_ACCOUNT_TYPE = LocalTestAccount.ACCOUNT_TYPE;

    private GoogleAuthUtil() {
    }

    public static String getToken(Context context, String accountName, String scope)
            throws IOException, UserRecoverableAuthException, GoogleAuthException {
        if (accountName == null || !accountName.equals(LocalTestAccount.EMAIL)) {
            throw new GoogleAuthException("BadUsername: no such account on this device: " + accountName);
        }
        if (scope == null || !scope.startsWith("oauth2:")) {
            throw new GoogleAuthException("Unsupported scope format: " + scope);
        }
        List<String> missing = new ArrayList<>();
        for (String s : scope.substring("oauth2:".length()).trim().split("\\s+")) {
            if (s.isEmpty()) {
                continue;
            }
            if (!LocalTestAccount.isGranted(s)) {
                missing.add(s);
            }
        }
        if (!missing.isEmpty()) {
            Intent consent = new Intent("com.google.android.gms.auth.GRANT_SCOPES");
            consent.putExtra("authAccount", accountName);
            consent.putExtra("scopes", missing.toArray(new String[0]));
            throw new UserRecoverableAuthException("NeedPermission", consent);
        }
        return LocalTestAccount.TOKEN;
    }

    /** Forgets a cached token. The local token is fixed, so the next getToken returns it again. */
    public static void clearToken(Context context, String token)
            throws GooglePlayServicesAvailabilityException, GoogleAuthException, IOException {
        if (token == null) {
            throw new IllegalArgumentException("token must not be null");
        }
    }
}
