// Stand-in for Play services' com.google.android.gms.auth.api.signin.GoogleSignInClient (no Play services in this build).
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.auth.LocalTestAccount;
import com.google.android.gms.common.api.Scope;

/**
 * Makes the sign-in intent. No sign-in activity exists in this build: a test hands the intent
 * (or any intent carrying its extras) back as the RESULT_OK data, and
 * GoogleSignIn.getSignedInAccountFromIntent turns it into the local test account.
 */
public class GoogleSignInClient {
    public static final String ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN";
    static final String EXTRA_ACCOUNT = "authAccount";
    static final String EXTRA_SCOPES = "scopes";

    private final Context context;
    private final GoogleSignInOptions options;

    GoogleSignInClient(Context context, GoogleSignInOptions options) {
        this.context = context;
        this.options = options;
    }

    public Intent getSignInIntent() {
        return signInIntent(context, options.getScopeArray());
    }

    static Intent signInIntent(Context context, Scope[] scopes) {
        Intent intent = new Intent(ACTION_SIGN_IN);
        intent.setPackage(context.getPackageName());
        intent.putExtra(EXTRA_ACCOUNT, LocalTestAccount.EMAIL);
        String[] uris = new String[scopes.length];
        for (int i = 0; i < scopes.length; i++) {
            uris[i] = scopes[i].getScopeUri();
        }
        intent.putExtra(EXTRA_SCOPES, uris);
        return intent;
    }
}
