// Part of the Google sign-in / auth-token stand-in (com.google.android.gms.auth); no counterpart
// in Play services. The one local test account that sign-in and GoogleAuthUtil answer for.
package com.google.android.gms.auth;

import android.accounts.Account;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The device's only Google account in this build: {@link #EMAIL}, always signed in, granted
 * "openid", "email", "profile" and the Drive appdata scope from the start. Its OAuth token is the
 * fixed local string {@link #TOKEN}, which only the local Drive stand-in server accepts.
 */
public final class LocalTestAccount {
    public static final String EMAIL = "test@example.com";
    public static final String ACCOUNT_TYPE = "com.google";
    public static final String DISPLAY_NAME = "Test User";
    public static final String ID = "100000000000000000001";
    public static final String TOKEN = "local-test-oauth-token";
    public static final String DRIVE_APPDATA = "https://www.googleapis.com/auth/drive.appdata";

    private static final Set<String> granted = new LinkedHashSet<>();

    static {
        granted.add("openid");
        granted.add("email");
        granted.add("profile");
        granted.add(DRIVE_APPDATA);
    }

    private LocalTestAccount() {
    }

    public static Account account() {
        return new Account(EMAIL, ACCOUNT_TYPE);
    }

    /** The user consents to these scopes. */
    public static synchronized void grant(Collection<String> scopes) {
        granted.addAll(scopes);
    }

    public static synchronized boolean isGranted(String scope) {
        return granted.contains(scope);
    }

    public static synchronized Set<String> grantedScopes() {
        return Collections.unmodifiableSet(new LinkedHashSet<>(granted));
    }
}
