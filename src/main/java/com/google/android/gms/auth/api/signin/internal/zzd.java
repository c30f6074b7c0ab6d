/*
 * Base sign-in callback whose three completion methods all throw UnsupportedOperationException.
 * Each subclass overrides only the callback it expects, so any other callback reaching it fails
 * with that exception instead of being ignored.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.os.RemoteException;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

public class zzd extends zzu {
    @Override
    public void onSignInComplete(GoogleSignInAccount googleSignInAccount, Status status) throws RemoteException {
        throw new UnsupportedOperationException();
    }

    @Override
    public void onSignOutComplete(Status status) throws RemoteException {
        throw new UnsupportedOperationException();
    }

    @Override
    public void onRevokeAccessComplete(Status status) throws RemoteException {
        throw new UnsupportedOperationException();
    }
}
