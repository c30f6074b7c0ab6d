// Stand-in for the Play Services signed-in account store, kept in SharedPreferences.
package com.google.android.gms.auth.api.signin.internal;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

public final class zzq {
    private final SharedPreferences prefs;

    private zzq(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public static zzq getInstance(Context context) {
        return new zzq(context.getSharedPreferences("com.google.android.gms.signin", Context.MODE_PRIVATE));
    }

    // the account, under the result Intent's extra names, with the server client id it was asked for
    public void saveDefaultGoogleSignInAccount(GoogleSignInOptions options, GoogleSignInAccount account) {
        prefs.edit()
                .putString("serverClientId", options.getServerClientId())
                .putString(zzi.EXTRA_ID_TOKEN, account.getIdToken())
                .putString(zzi.EXTRA_EMAIL, account.getEmail())
                .putString(zzi.EXTRA_DISPLAY_NAME, account.getDisplayName())
                .putString(zzi.EXTRA_PHOTO_URL, account.getPhotoUrl())
                .apply();
    }

    public void clear() {
        prefs.edit().clear().apply();
    }
}
