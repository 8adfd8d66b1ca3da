// Stand-in for Play services' com.google.android.gms.auth.api.signin.GoogleSignInAccount (no Play services in this build).
package com.google.android.gms.auth.api.signin;

import android.accounts.Account;

import com.google.android.gms.auth.LocalTestAccount;
import com.google.android.gms.common.api.Scope;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/** A signed-in Google account, as a snapshot of the local test account and its granted scopes. */
public class GoogleSignInAccount {
    private final String email;
    private final Set<Scope> grantedScopes;

    GoogleSignInAccount(String email, Set<String> grantedScopes) {
        this.email = email;
        Set<Scope> s = new LinkedHashSet<>();
        for (String uri : grantedScopes) {
            s.add(new Scope(uri));
        }
        this.grantedScopes = Collections.unmodifiableSet(s);
    }

    static GoogleSignInAccount local() {
        return new GoogleSignInAccount(LocalTestAccount.EMAIL, LocalTestAccount.grantedScopes());
    }

    public String getEmail() {
        return email;
    }

    /**
     * Always gives the fixed local ID, whatever the sign-in options, whereas the SDK gives null
     * unless the options asked for the ID.
     */
    public String getId() {
        return LocalTestAccount.ID;
    }

    public Account getAccount() {
        return email == null ? null : new Account(email, LocalTestAccount.ACCOUNT_TYPE);
    }

    public Set<Scope> getGrantedScopes() {
        return grantedScopes;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GoogleSignInAccount && ((GoogleSignInAccount) o).email.equals(email)
                && ((GoogleSignInAccount) o).grantedScopes.equals(grantedScopes);
    }

    @Override
    public int hashCode() {
        return email.hashCode() * 31 + grantedScopes.hashCode();
    }
}
