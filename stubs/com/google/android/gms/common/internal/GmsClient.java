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

    protected abstract String getStartServiceAction();

    public abstract int getMinApkVersion();

    protected abstract IInterface createServiceInterface(IBinder binder);

    protected abstract String getServiceDescriptor();

    public abstract boolean providesSignIn();

    public abstract Intent getSignInIntent();

    public final Context getContext() {
        return context;
    }

    // No service is bound here: a bare binder, which the client's proxy answers for
    public final IInterface getService() {
        return createServiceInterface(new Binder());
    }
}
