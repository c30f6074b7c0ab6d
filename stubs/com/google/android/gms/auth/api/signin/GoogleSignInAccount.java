// Stand-in for the Play Services signed-in account, as the sign-in screen's result carries it.
package com.google.android.gms.auth.api.signin;

public final class GoogleSignInAccount {
    private final String idToken;
    private final String email;
    private final String displayName;
    private final String photoUrl;

    public GoogleSignInAccount(String idToken, String email, String displayName, String photoUrl) {
        this.idToken = idToken;
        this.email = email;
        this.displayName = displayName;
        this.photoUrl = photoUrl;
    }

    public String getIdToken() {
        return idToken;
    }

    public String getEmail() {
        return email;
    }

    public String getDisplayName() {
        return displayName;
    }

    /**
     * This stub returns a String here, while the library's account gives the photo URL as a Uri.
     */
    public String getPhotoUrl() {
        return photoUrl;
    }
}
