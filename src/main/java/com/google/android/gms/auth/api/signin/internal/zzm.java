package com.google.android.gms.auth.api.signin.internal;

import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

/**
 * Passes the status from onSignOutComplete straight to its zzl call.
 */
final class zzm extends zzd {
    private final zzl call;

    zzm(zzl call) {
        this.call = call;
    }

    @Override
    public final void onSignOutComplete(Status status) throws RemoteException {
        this.call.setResult(status);
    }
}
