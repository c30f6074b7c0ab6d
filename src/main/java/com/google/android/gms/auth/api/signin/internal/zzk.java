/*
 * Completes a zzj call when silent sign-in finishes. A non-null account is first passed, with the
 * call's context and options, to zzq.saveDefaultGoogleSignInAccount. The account and status then
 * become the call's result, even when the account is null.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.os.RemoteException;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.api.Status;

final class zzk extends zzd {
    private final zzj call;

    zzk(zzj call) {
        this.call = call;
    }

    @Override
    public final void onSignInComplete(GoogleSignInAccount account, Status status) throws RemoteException {
        if (account != null) {
            zzq.getInstance(call.context).saveDefaultGoogleSignInAccount(call.options, account);
        }
        call.setResult(new GoogleSignInResult(account, status));
    }
}
