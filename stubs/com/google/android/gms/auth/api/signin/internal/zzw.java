// Stand-in for the Play Services sign-in service proxy: no service stands behind the binder, so each call fails.
package com.google.android.gms.auth.api.signin.internal;

import android.os.IBinder;
import android.os.RemoteException;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Status;

final class zzw implements zzv {
    private final IBinder binder;

    zzw(IBinder binder) {
        this.binder = binder;
    }

    @Override
    public IBinder asBinder() {
        return binder;
    }

    @Override
    public void O000000o(zzu callbacks, GoogleSignInOptions options) throws RemoteException {
        callbacks.O000000o(null, new Status(8));
    }

    @Override
    public void O00000Oo(zzu callbacks, GoogleSignInOptions options) throws RemoteException {
        callbacks.O000000o(new Status(8));
    }

    @Override
    public void O00000o0(zzu callbacks, GoogleSignInOptions options) throws RemoteException {
        callbacks.O00000Oo(new Status(8));
    }
}
