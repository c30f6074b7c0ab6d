/*
 * Pending silent sign-in call with no client bound. Its context and options fields are left null
 * by the constructor and must be filled before it runs. doExecute sends the options to the bound
 * service with a zzk callback that completes this call, and a failed call yields a result with a
 * null account.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

final class zzj extends zzp {
    Context context;
    GoogleSignInOptions options;

    protected zzj() {
        super(null);
    }

    @Override
    protected final Result createFailedResult(Status status) {
        return new GoogleSignInResult(null, status);
    }

    @Override
    protected final void doExecute(Api.AnyClient anyClient) throws RemoteException {
        ((zzv) ((zzh) anyClient).getService()).silentSignIn(new zzk(this), this.options);
    }

}
