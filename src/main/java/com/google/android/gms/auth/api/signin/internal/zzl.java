/*
 * Pending sign-out call with no client bound. doExecute asks the service to sign out with the
 * client's options and a zzm callback, and a failure result is simply the status itself.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

final class zzl extends zzp {
    protected zzl() {
        super(null);
    }

    @Override
    protected final Result createFailedResult(Status status) {
        return status;
    }

    @Override
    protected final void doExecute(Api.AnyClient anyClient) throws RemoteException {
        zzh signInClient = (zzh) anyClient;
        ((zzv) signInClient.getService()).signOut(new zzm(this),
                signInClient.getSignInOptions());
    }
}
