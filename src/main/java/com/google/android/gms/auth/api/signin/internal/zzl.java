package com.google.android.gms.auth.api.signin.internal;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

/**
 * Call that uses the client's merged options and returns the status itself as its result.
 */
final class zzl extends zzp {
    protected zzl() {
        super(null);
    }

    @Override
    protected final Result O000000o(Status status) {
        return status;
    }

    @Override
    protected final void O000000o(Api.AnyClient anyClient) throws RemoteException {
        zzh signInClient = (zzh) anyClient;
        ((zzv) signInClient.O00oOooo()).O00000Oo(new zzm(this),
                signInClient.O00000oO());
    }
}
