package com.google.android.gms.auth.api.signin.internal;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

/**
 * Like zzl, but bound to a GoogleApiClient and calling O00000o0 on the service. It completes
 * through zzo.
 */
final class zzn extends zzp {

    zzn(GoogleApiClient googleApiClient) {
        super(googleApiClient);
    }

    @Override
    protected final Result O000000o(Status status) {
        return status;
    }

    @Override
    protected final void O000000o(Api.AnyClient anyClient) throws RemoteException {
        zzh signInClient = (zzh) anyClient;
        ((zzv) signInClient.O00oOooo()).O00000o0(new zzo(this),
                signInClient.O00000oO());
    }
}
