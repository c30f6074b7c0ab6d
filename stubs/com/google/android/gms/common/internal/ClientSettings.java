// Stand-in for the Play Services client settings: the scopes the client asks for.
package com.google.android.gms.common.internal;

import com.google.android.gms.common.api.Scope;

import java.util.Set;

public final class ClientSettings {
    private final Set<Scope> scopes;

    public ClientSettings(Set<Scope> scopes) {
        this.scopes = scopes;
    }

    public Set<Scope> getAllRequestedScopes() {
        return scopes;
    }
}
