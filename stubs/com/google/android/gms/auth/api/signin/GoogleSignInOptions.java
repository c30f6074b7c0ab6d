// Stand-in for the Play Services sign-in options: the scopes asked for and the server client id.
package com.google.android.gms.auth.api.signin;

import com.google.android.gms.common.api.Scope;

import java.util.Set;
import java.util.TreeSet;

public final class GoogleSignInOptions {
    public static final GoogleSignInOptions DEFAULT_SIGN_IN = new Builder().requestScopes(new Scope("profile")).build();

    private final Set<String> scopes;
    private final String serverClientId;

    private GoogleSignInOptions(Set<String> scopes, String serverClientId) {
        this.scopes = scopes;
        this.serverClientId = serverClientId;
    }

    public String getServerClientId() {
        return serverClientId;
    }

    /**
     * This stub gives scope names as a sorted String array, while the library returns an ArrayList
     * of Scope objects.
     */
    public String[] getScopes() {
        return scopes.toArray(new String[0]);
    }

    public static final class Builder {
        private final Set<String> scopes = new TreeSet<>();
        private String serverClientId;

        public Builder() {
        }

        public Builder(GoogleSignInOptions options) {
            scopes.addAll(options.scopes);
            serverClientId = options.serverClientId;
        }

        // an id token for this server client id
        public Builder requestIdToken(String serverClientId) {
            this.serverClientId = serverClientId;
            return this;
        }

        public Builder requestEmail() {
            scopes.add("email");
            return this;
        }

        public Builder requestScopes(Scope scope) {
            scopes.add(scope.toString());
            return this;
        }

        public GoogleSignInOptions build() {
            return new GoogleSignInOptions(new TreeSet<>(scopes), serverClientId);
        }
    }
}
