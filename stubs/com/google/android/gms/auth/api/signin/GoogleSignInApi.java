// Stand-in for the Play Services sign-in API: the calls the project's zzg answers.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

public interface GoogleSignInApi {
    Intent getSignInIntent(GoogleApiClient apiClient);

    GoogleSignInResult getSignInResultFromIntent(Intent intent);

    PendingResult<Status> signOut(GoogleApiClient apiClient);
}
