package com.google.android.gms.auth.api.signin.internal;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.GmsClient;

/**
 * Sign-in client that keeps its options merged with the scopes from the client settings.
 */
public final class zzh extends GmsClient {

    private final GoogleSignInOptions O00000oO;


    public zzh(Context context, Looper looper, ClientSettings clientSettings, GoogleSignInOptions signInOptions,
                        GoogleApiClient.ConnectionCallbacks connectionCallbacks, GoogleApiClient.OnConnectionFailedListener connectionFailedListener) {
        super(context, looper, 91, clientSettings, connectionCallbacks, connectionFailedListener);

        // Null options fall back to those built from an empty builder.
        if (signInOptions == null) {
            signInOptions = new GoogleSignInOptions.Builder().O00000o();
        }

        // Adds the scopes from the client settings to the sign-in options
        if (!clientSettings.O00000oO().isEmpty()) {
            GoogleSignInOptions.Builder builder = new GoogleSignInOptions.Builder(signInOptions);
            for (Scope scope : clientSettings.O00000oO()) {
                builder.O000000o(scope);
            }
            signInOptions = builder.O00000o();
        }

        this.O00000oO = signInOptions;
    }

    @Override
    protected final String n_() {
        return "com.google.android.gms.auth.api.signin.service.START";
    }


    @Override
    public final int O00000oo() {
        return 12451000;
    }

    @Override
    protected final IInterface O000000o(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }

        // This descriptor must match the string returned by O00000Oo().
        IInterface iInterface =
                iBinder.queryLocalInterface("com.google.android.gms.auth.api.signin.internal.ISignInService");

        // An object in the same process is returned directly; any other binder is wrapped in zzw.
        if (iInterface instanceof zzv) {
            return (zzv) iInterface;
        }

        return new zzw(iBinder);

    }

    @Override
    protected final String O00000Oo() {
        return "com.google.android.gms.auth.api.signin.internal.ISignInService";
    }

    @Override
    public final boolean O00000o0() {
        // Always returns true.
        return true;
    }

    @Override
    public final Intent O00000o() {
        // The intent uses the merged options, so it includes the client-settings scopes.
        return zzi.O000000o(O0000oOO(), O00000oO);
    }

    public final GoogleSignInOptions O00000oO() {
        return O00000oO;
    }
}
