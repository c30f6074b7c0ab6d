// Stand-in for the Play Services sign-in helpers: the sign-in screen's intent, its result, sign-out.
package com.google.android.gms.auth.api.signin.internal;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

public final class zzi {
    // Extras of the result Intent that the device's sign-in screen (a test) returns; no id token means no account.
    public static final String EXTRA_ID_TOKEN = "idToken";
    public static final String EXTRA_EMAIL = "email";
    public static final String EXTRA_DISPLAY_NAME = "displayName";
    public static final String EXTRA_PHOTO_URL = "photoUrl";

    // The device's sign-in screen, told who asks and for what.
    public static Intent getSignInIntent(Context context, GoogleSignInOptions options) {
        return new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN")
                .putExtra("serverClientId", options.getServerClientId())
                .putExtra("scopes", options.getScopes())
                .putExtra("packageName", context.getPackageName());
    }

    public static GoogleSignInResult getSignInResultFromIntent(Intent data) {
        if (data == null || !data.hasExtra(EXTRA_ID_TOKEN)) {
            return new GoogleSignInResult(null, new Status(8));
        }
        GoogleSignInAccount account = new GoogleSignInAccount(data.getStringExtra(EXTRA_ID_TOKEN),
                data.getStringExtra(EXTRA_EMAIL), data.getStringExtra(EXTRA_DISPLAY_NAME),
                data.getStringExtra(EXTRA_PHOTO_URL));
        return new GoogleSignInResult(account, new Status(0));
    }

    // Forgets the stored account; done at once, so the result is already set.
    public static PendingResult<Status> signOut(GoogleApiClient apiClient, Context context, boolean unused) {
        zzq.getInstance(context).clear();
        zzl call = new zzl();
        call.setResult(new Status(0));
        return call;
    }
}
