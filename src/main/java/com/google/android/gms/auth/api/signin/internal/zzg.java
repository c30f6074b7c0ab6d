package com.google.android.gms.auth.api.signin.internal;

import android.content.Intent;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInApi;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

/**
 * Each call delegates to zzi, using the options held by the client's sign-in instance.
 */
public final class zzg implements GoogleSignInApi {
    private static GoogleSignInOptions O00000o0(GoogleApiClient apiClient) {
        // Reads the options from the client instance fetched with Auth.O00000Oo.
        return apiClient.O000000o(Auth.O00000Oo).O00000oO();
    }

    @Override
    public final Intent O000000o(GoogleApiClient apiClient) {
        return zzi.O000000o(apiClient.O00000Oo(),
                O00000o0(apiClient));
    }

    @Override
    public final GoogleSignInResult O000000o(Intent intent) {
        return zzi.O000000o(intent);
    }

    @Override
    public final PendingResult<Status> O00000Oo(GoogleApiClient apiClient) {
        // false is passed as the third argument.
        return zzi.O000000o(apiClient, apiClient.O00000Oo(), false);
    }
}
