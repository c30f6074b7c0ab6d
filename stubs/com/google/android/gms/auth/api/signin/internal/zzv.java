// Stand-in for the Play Services sign-in service interface.
package com.google.android.gms.auth.api.signin.internal;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

/**
 * Silent sign-in, sign-out and access revocation, each answered through the given callbacks.
 */
public interface zzv extends IInterface {
    void silentSignIn(zzu callbacks, GoogleSignInOptions options) throws RemoteException;

    void signOut(zzu callbacks, GoogleSignInOptions options) throws RemoteException;

    void revokeAccess(zzu callbacks, GoogleSignInOptions options) throws RemoteException;
}
