// Stand-in for the Play Services sign-in service interface.
package com.google.android.gms.auth.api.signin.internal;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

public interface zzv extends IInterface {
    // silent sign-in
    void O000000o(zzu callbacks, GoogleSignInOptions options) throws RemoteException;

    // sign-out
    void O00000Oo(zzu callbacks, GoogleSignInOptions options) throws RemoteException;

    // revoke access
    void O00000o0(zzu callbacks, GoogleSignInOptions options) throws RemoteException;
}
