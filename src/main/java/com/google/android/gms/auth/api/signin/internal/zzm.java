package com.google.android.gms.auth.api.signin.internal;

import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

/**
 * Passes the status from O000000o straight to its zzl call.
 */
final class zzm extends zzd {
    private final zzl O000000o;

    zzm(zzl call) {
        this.O000000o = call;
    }

    @Override
    public final void O000000o(Status status) throws RemoteException {
        this.O000000o.O00000Oo(status);
    }
}
