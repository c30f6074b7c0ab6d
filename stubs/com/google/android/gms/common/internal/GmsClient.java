// Stand-in for the Play Services service client base; no service is bound here.
package com.google.android.gms.common.internal;

import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;

public abstract class GmsClient implements Api.AnyClient {
    private final Context context;

    public GmsClient(Context context, Looper looper, int serviceId, ClientSettings settings,
                     GoogleApiClient.ConnectionCallbacks callbacks, GoogleApiClient.OnConnectionFailedListener listener) {
        this.context = context;
    }

    // the service's bind action
    protected abstract String n_();

    // the lowest service version that will do
    public abstract int O00000oo();

    // the service interface over a binder
    protected abstract IInterface O000000o(IBinder binder);

    // the service's interface descriptor
    protected abstract String O00000Oo();

    // whether it signs in
    public abstract boolean O00000o0();

    // its sign-in intent
    public abstract Intent O00000o();

    public final Context O0000oOO() {
        return context;
    }

    // its service: with none bound, a bare binder, so the client's proxy answers
    public final IInterface O00oOooo() {
        return O000000o(new Binder());
    }
}
