// Stand-in for the Firebase auth client: a signed-in user.
package com.google.firebase.auth;

import android.net.Uri;

public class FirebaseUser {
    private final String email;
    private final String name;
    private final Uri photoUrl;

    FirebaseUser(String email, String name, Uri photoUrl) {
        this.email = email;
        this.name = name;
        this.photoUrl = photoUrl;
    }

    // "" for an anonymous user
    public String getEmail() {
        return email;
    }

    public String getDisplayName() {
        return name;
    }

    public Uri getPhotoUrl() {
        return photoUrl;
    }
}
