// Stand-in for the Play Services sign-in API: the calls the project's zzg answers.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

public interface GoogleSignInApi {
    Intent O000000o(GoogleApiClient apiClient);

    GoogleSignInResult O000000o(Intent intent);

    PendingResult<Status> O00000Oo(GoogleApiClient apiClient);
}
