// Stand-in for a Play Services API description: how its client is built and the key it is found by.
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.internal.ClientSettings;

public final class Api<O> {
    final ClientBuilder<?, O> builder;
    final ClientKey<?> key;

    public <C extends AnyClient> Api(ClientBuilder<C, O> builder, ClientKey<C> key) {
        this.builder = builder;
        this.key = key;
    }

    public interface AnyClient {
    }

    public static final class ClientKey<C extends AnyClient> {
    }

    public interface ClientBuilder<C extends AnyClient, O> {
        C build(Context context, Looper looper, ClientSettings settings, O options,
                GoogleApiClient.ConnectionCallbacks callbacks, GoogleApiClient.OnConnectionFailedListener listener);
    }
}
