// Stand-in for the Play Services sign-in options: the scopes asked for and the server client id.
package com.google.android.gms.auth.api.signin;

import com.google.android.gms.common.api.Scope;

import java.util.Set;
import java.util.TreeSet;

public final class GoogleSignInOptions {
    public static final GoogleSignInOptions O00000oo = new Builder().O000000o(new Scope("profile")).O00000o();

    private final Set<String> scopes;
    private final String serverClientId;

    private GoogleSignInOptions(Set<String> scopes, String serverClientId) {
        this.scopes = scopes;
        this.serverClientId = serverClientId;
    }

    public String getServerClientId() {
        return serverClientId;
    }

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

        // request an id token for this server client id
        public Builder O000000o(String serverClientId) {
            this.serverClientId = serverClientId;
            return this;
        }

        // request the email
        public Builder O00000Oo() {
            scopes.add("email");
            return this;
        }

        public Builder O000000o(Scope scope) {
            scopes.add(scope.toString());
            return this;
        }

        public GoogleSignInOptions O00000o() {
            return new GoogleSignInOptions(new TreeSet<>(scopes), serverClientId);
        }
    }
}
