/*
 * Implements GoogleSignInApi by delegating each call to static methods of zzi and passing the
 * client's context where one is needed. The sign-in intent is built from the options held by the
 * client registered under Auth.CLIENT_KEY_GOOGLE_SIGN_IN. Reading a result needs no client, so
 * that call passes the intent straight through.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.content.Intent;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInApi;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

public final class zzg implements GoogleSignInApi {
    private static GoogleSignInOptions getSignInOptions(GoogleApiClient apiClient) {
        // Reads the options from the client instance fetched with Auth.CLIENT_KEY_GOOGLE_SIGN_IN.
        return apiClient.getClient(Auth.CLIENT_KEY_GOOGLE_SIGN_IN).getSignInOptions();
    }

    @Override
    public final Intent getSignInIntent(GoogleApiClient apiClient) {
        return zzi.getSignInIntent(apiClient.getContext(),
                getSignInOptions(apiClient));
    }

    @Override
    public final GoogleSignInResult getSignInResultFromIntent(Intent intent) {
        return zzi.getSignInResultFromIntent(intent);
    }

    @Override
    public final PendingResult<Status> signOut(GoogleApiClient apiClient) {
        // The context passed here comes from the same client, and the third argument is fixed at
        // false.
        return zzi.signOut(apiClient, apiClient.getContext(), false);
    }
}
