package com.google.android.gms.auth.api.signin.internal;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

/**
 * Like zzl, but bound to a GoogleApiClient and calling revokeAccess on the service. It completes
 * through zzo.
 */
final class zzn extends zzp {

    zzn(GoogleApiClient googleApiClient) {
        super(googleApiClient);
    }

    @Override
    protected final Result createFailedResult(Status status) {
        return status;
    }

    @Override
    protected final void doExecute(Api.AnyClient anyClient) throws RemoteException {
        zzh signInClient = (zzh) anyClient;
        ((zzv) signInClient.getService()).revokeAccess(new zzo(this),
                signInClient.getSignInOptions());
    }
}
