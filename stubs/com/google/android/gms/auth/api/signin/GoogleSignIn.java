// Stand-in for Play services' com.google.android.gms.auth.api.signin.GoogleSignIn (no Play services in this build).
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.auth.LocalTestAccount;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Sign-in entry points, answering for the one local test account (LocalTestAccount), which is
 * always signed in and starts with the Drive appdata scope granted.
 */
public final class GoogleSignIn {
    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient(activity, options);
    }

    public static GoogleSignInClient getClient(Context context, GoogleSignInOptions options) {
        return new GoogleSignInClient(context, options);
    }

    /** The signed-in account: always the local test account, with the scopes granted so far. */
    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        return GoogleSignInAccount.local();
    }

    public static boolean hasPermissions(GoogleSignInAccount account, Scope... scopes) {
        if (account == null) {
            return false;
        }
        return account.getGrantedScopes().containsAll(Arrays.asList(scopes));
    }

    /**
     * The local user grants the scopes at once; then, as with the consent screen, the activity
     * is started for a result under requestCode with the sign-in intent (a test returns it).
     */
    public static void requestPermissions(Activity activity, int requestCode, GoogleSignInAccount account,
                                          Scope... scopes) {
        List<String> uris = new ArrayList<>();
        for (Scope s : scopes) {
            uris.add(s.getScopeUri());
        }
        LocalTestAccount.grant(uris);
        try {
            activity.startActivityForResult(GoogleSignInClient.signInIntent(activity, scopes), requestCode);
        } catch (ActivityNotFoundException e) {
            // No sign-in activity on this device: the grant above stands.
        }
    }

    /**
     * The account a sign-in result carries. Null data fails (status 8, internal error); data
     * naming another account fails (12500, sign-in failed); otherwise the scopes it lists are
     * granted and the task succeeds with the local test account.
     */
    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        if (data == null) {
            return Tasks.forException(new ApiException(8, "No sign-in result"));
        }
        String email = data.getStringExtra(GoogleSignInClient.EXTRA_ACCOUNT);
        if (email != null && !email.equals(LocalTestAccount.EMAIL)) {
            return Tasks.forException(new ApiException(12500, "Unknown account " + email));
        }
        String[] scopes = data.getStringArrayExtra(GoogleSignInClient.EXTRA_SCOPES);
        if (scopes != null) {
            LocalTestAccount.grant(Arrays.asList(scopes));
        }
        return Tasks.forResult(GoogleSignInAccount.local());
    }
}
