/*
 * Sign-in client built on GmsClient that fixes its sign-in options at construction, merges in
 * every scope requested by the client settings, and builds sign-in intents from those merged
 * options. The superclass gets the number 91, and binding uses the start action and service
 * descriptor strings below. The returned binder is used as is when its local interface is a zzv;
 * otherwise it is wrapped in zzw.
 */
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

public final class zzh extends GmsClient {

    private final GoogleSignInOptions signInOptions;


    public zzh(Context context, Looper looper, ClientSettings clientSettings, GoogleSignInOptions signInOptions,
                        GoogleApiClient.ConnectionCallbacks connectionCallbacks, GoogleApiClient.OnConnectionFailedListener connectionFailedListener) {
        super(context, looper, 91, clientSettings, connectionCallbacks, connectionFailedListener);

        // A null options argument is replaced by options from an empty builder, so the
        // signInOptions field is never null.
        if (signInOptions == null) {
            signInOptions = new GoogleSignInOptions.Builder().build();
        }

        // Adds the scopes from the client settings to the sign-in options
        if (!clientSettings.getAllRequestedScopes().isEmpty()) {
            // The builder starts from a copy of the given options, so the scopes they already
            // request are kept and the settings' scopes are added. With no requested scopes, the
            // options pass through unchanged.
            GoogleSignInOptions.Builder builder = new GoogleSignInOptions.Builder(signInOptions);
            for (Scope scope : clientSettings.getAllRequestedScopes()) {
                builder.requestScopes(scope);
            }
            signInOptions = builder.build();
        }

        this.signInOptions = signInOptions;
    }

    @Override
    protected final String getStartServiceAction() {
        return "com.google.android.gms.auth.api.signin.service.START";
    }


    @Override
    public final int getMinApkVersion() {
        return 12451000;
    }

    @Override
    protected final IInterface createServiceInterface(IBinder iBinder) {
        // A null binder yields no service interface.
        if (iBinder == null) {
            return null;
        }

        // This descriptor must match the string returned by getServiceDescriptor().
        IInterface iInterface =
                iBinder.queryLocalInterface("com.google.android.gms.auth.api.signin.internal.ISignInService");

        // queryLocalInterface returns the interface only for a binder in the same process; such a
        // binder is returned directly, while any other binder is wrapped in zzw.
        if (iInterface instanceof zzv) {
            return iInterface;
        }

        return new zzw(iBinder);

    }

    @Override
    protected final String getServiceDescriptor() {
        return "com.google.android.gms.auth.api.signin.internal.ISignInService";
    }

    @Override
    public final boolean providesSignIn() {
        return true;
    }

    @Override
    public final Intent getSignInIntent() {
        // Uses the merged options from the constructor, so the intent also carries the scopes from
        // the client settings.
        return zzi.getSignInIntent(getContext(), signInOptions);
    }

    public final GoogleSignInOptions getSignInOptions() {
        return signInOptions;
    }
}
