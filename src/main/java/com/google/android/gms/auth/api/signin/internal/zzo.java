package com.google.android.gms.auth.api.signin.internal;

import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

/**
 * Forwards only O00000Oo to zzn; the other callbacks still throw from zzd.
 */
final class zzo extends zzd {
    private final zzn O000000o;

    zzo(zzn call) {
        this.O000000o = call;
    }

    @Override
    public final void O00000Oo(Status status) throws RemoteException {
        O000000o.O00000Oo(status);
    }
}
