package com.google.android.gms.auth.api.signin.internal;

import android.os.RemoteException;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.api.Status;

/**
 * The account is stored through zzq only when it is non-null. The result is delivered either way,
 * carrying the given status.
 */
final class zzk extends zzd {
    private final zzj O000000o;

    zzk(zzj call) {
        this.O000000o = call;
    }

    @Override
    public final void O000000o(GoogleSignInAccount account, Status status) throws RemoteException {
        if (account != null) {
            zzq.O000000o(O000000o.O000000o).O000000o(O000000o.O00000Oo, account);
        }
        O000000o.O00000Oo(new GoogleSignInResult(account, status));
    }
}
