// Stand-in for the Firebase auth client: the signed-in user of this process; a Google ID token is read locally in place of the server.
package com.google.firebase.auth;

import android.net.Uri;
import android.util.Base64;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import org.json.JSONObject;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();
    private FirebaseUser currentUser;

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    // The token's payload claims "email", "name" and "picture" give the user.
    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        try {
            String payload = credential.idToken.split("\\.")[1];
            JSONObject claims = new JSONObject(new String(
                    Base64.decode(payload, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP), "UTF-8"));
            String picture = claims.optString("picture", null);
            return signIn(new FirebaseUser(claims.optString("email"), claims.optString("name", null),
                    picture == null ? null : Uri.parse(picture)));
        } catch (Exception e) {
            return Tasks.forException(e);
        }
    }

    public Task<AuthResult> signInAnonymously() {
        return signIn(new FirebaseUser("", null, null));
    }

    public void signOut() {
        currentUser = null;
    }

    private Task<AuthResult> signIn(FirebaseUser user) {
        currentUser = user;
        return Tasks.forResult(null);
    }
}
