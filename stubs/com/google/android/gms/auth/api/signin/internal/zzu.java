// Stand-in for the Play Services sign-in callbacks that the service answers through.
package com.google.android.gms.auth.api.signin.internal;

import android.os.RemoteException;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

public abstract class zzu {
    public abstract void onSignInComplete(GoogleSignInAccount account, Status status) throws RemoteException;

    public abstract void onSignOutComplete(Status status) throws RemoteException;

    public abstract void onRevokeAccessComplete(Status status) throws RemoteException;
}
