// Stand-in for the Play Services sign-in callbacks that the service answers through.
package com.google.android.gms.auth.api.signin.internal;

import android.os.RemoteException;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

public abstract class zzu {
    // silent sign-in done
    public abstract void O000000o(GoogleSignInAccount account, Status status) throws RemoteException;

    // sign-out done
    public abstract void O000000o(Status status) throws RemoteException;

    // access revoked
    public abstract void O00000Oo(Status status) throws RemoteException;
}
