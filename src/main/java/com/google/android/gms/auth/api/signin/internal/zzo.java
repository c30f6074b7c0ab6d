package com.google.android.gms.auth.api.signin.internal;

import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

/**
 * Forwards only onRevokeAccessComplete to zzn; the other callbacks still throw from zzd.
 */
final class zzo extends zzd {
    private final zzn call;

    zzo(zzn call) {
        this.call = call;
    }

    @Override
    public final void onRevokeAccessComplete(Status status) throws RemoteException {
        call.setResult(status);
    }
}
