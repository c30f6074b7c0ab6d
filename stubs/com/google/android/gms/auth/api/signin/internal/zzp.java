// Stand-in for the Play Services pending call: a call run against the sign-in client, whose result is set once.
package com.google.android.gms.auth.api.signin.internal;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

public abstract class zzp<R extends Result> implements PendingResult<R> {
    private R result;

    protected zzp(GoogleApiClient apiClient) {
    }

    // the result to give when the call fails with this status
    protected abstract Result createFailedResult(Status status);

    // runs the call against the client
    protected abstract void doExecute(Api.AnyClient anyClient) throws RemoteException;

    final void setResult(R result) {
        this.result = result;
    }
}
