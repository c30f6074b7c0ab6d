// Stand-in for the Play Services API client: holds the clients of the added APIs, by key.
package com.google.android.gms.common.api;

import android.content.Context;
import android.support.v4.app.FragmentActivity;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.internal.SignInConnectionListener;
import com.google.android.gms.common.internal.ClientSettings;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class GoogleApiClient {
    private final Context context;
    private final Map<Api.ClientKey<?>, Api.AnyClient> clients;

    private GoogleApiClient(Context context, Map<Api.ClientKey<?>, Api.AnyClient> clients) {
        this.context = context;
        this.clients = clients;
    }

    @SuppressWarnings("unchecked")
    public <C extends Api.AnyClient> C getClient(Api.ClientKey<C> key) {
        return (C) clients.get(key);
    }

    public Context getContext() {
        return context;
    }

    // No sign-in connection is made here, so none will report back
    public boolean maybeSignIn(SignInConnectionListener listener) {
        return false;
    }

    public interface ConnectionCallbacks {
    }

    public interface OnConnectionFailedListener {
        void onConnectionFailed(ConnectionResult connectionResult);
    }

    public static final class Builder {
        private final Context context;
        private final Map<Api.ClientKey<?>, Api.AnyClient> clients = new HashMap<>();

        public Builder(Context context) {
            this.context = context;
        }

        // There is no connection to make here, so nothing to manage or to fail
        public Builder enableAutoManage(FragmentActivity activity, OnConnectionFailedListener listener) {
            return this;
        }

        // Its client is built now
        public <O> Builder addApi(Api<O> api, O options) {
            clients.put(api.key, api.builder.build(context, context.getMainLooper(),
                    new ClientSettings(Collections.<Scope>emptySet()), options, null, null));
            return this;
        }

        public GoogleApiClient build() {
            return new GoogleApiClient(context, clients);
        }
    }
}
