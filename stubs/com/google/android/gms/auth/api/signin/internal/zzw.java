// Stand-in for the Play Services sign-in service proxy: no service stands behind the binder, so each call fails.
package com.google.android.gms.auth.api.signin.internal;

import android.os.IBinder;
import android.os.RemoteException;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Status;

/**
 * Each call answers its callback at once with status code 8, and sign-in with a null account;
 * nothing is sent over the binder.
 */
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
    public void silentSignIn(zzu callbacks, GoogleSignInOptions options) throws RemoteException {
        callbacks.onSignInComplete(null, new Status(8));
    }

    @Override
    public void signOut(zzu callbacks, GoogleSignInOptions options) throws RemoteException {
        callbacks.onSignOutComplete(new Status(8));
    }

    @Override
    public void revokeAccess(zzu callbacks, GoogleSignInOptions options) throws RemoteException {
        callbacks.onRevokeAccessComplete(new Status(8));
    }
}
