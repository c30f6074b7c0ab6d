/*
 * Drives SignInActivity under Robolectric through its sign-in and fallback paths. setUp resets the
 * shared test state and builds a fresh activity. signInResult clicks the sign-in button and checks
 * that request 9001 launched the Google sign-in action. It then hands the reply back to the
 * activity. okInDialog types into the latest dialog and presses its positive button. The tests
 * check the Firebase user, the started activity, toasts and records under "anonymous".
 */
package com.github.shadowsocks.wxy;

import static com.github.shadowsocks.TestSupport.idle;
import static com.github.shadowsocks.wxy.ChatActivityTest.read;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;

import com.github.shadowsocks.TestSupport;
import com.github.shadowsocks.bean.Anonymous;
import com.google.android.gms.auth.api.signin.internal.zzi;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;

import global.vpn.europe.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SignInActivityTest {
    Activity a;

    @Before
    public void setUp() throws Exception {
        // Reset comes before the activity is built, so whatever it clears is already cleared when
        // onCreate runs.
        TestSupport.reset();
        a = Robolectric.buildActivity(SignInActivity.class).setup().get();
        idle();
    }

    void signInResult(Intent data) {
        a.findViewById(R.id.ew).performClick();
        // Takes the intent the click started for a result; if the click started nothing, this is
        // null and the next assertion throws.
        ShadowActivity.IntentForResult started = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(9001, started.requestCode);
        assertEquals("com.google.android.gms.auth.GOOGLE_SIGN_IN", started.intent.getAction());
        // A null data stands for a dismissed screen and goes back as RESULT_CANCELED; any intent
        // goes back as RESULT_OK.
        shadowOf(a).receiveResult(started.intent, data == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK, data);
        idle();
    }

    void okInDialog(String text) {
        // Uses whichever dialog opened last and asserts it is showing, so the helper fails when
        // the flow opened none.
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        ((EditText) d.findViewById(R.id.c1)).setText(text);
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test
    public void accountResultSignsInAndOpensChat() {
        // With an id token present, zzi reads these extras into an account and reports success,
        // which lets the activity sign in with that email.
        signInResult(new Intent().putExtra(zzi.EXTRA_ID_TOKEN, ChatActivityTest.token("ann@x.org"))
                .putExtra(zzi.EXTRA_EMAIL, "ann@x.org"));
        assertEquals("ann@x.org", FirebaseAuth.getInstance().getCurrentUser().getEmail());
        assertEquals(ChatActivity.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
    }

    @Test
    public void failedSignInOffersDialogAndOkSavesTextAnonymously() {
        signInResult(null);
        // With no data, zzi returns status 8 and no account, so the activity takes its failure
        // path: this toast, then the dialog answered next.
        assertEquals(a.getString(R.string.fl), ShadowToast.getTextOfLatestToast());
        okInDialog("note");
        List<DataSnapshot> saved = read("anonymous");
        assertEquals(1, saved.size());
        assertEquals("note", saved.get(0).getValue(Anonymous.class).getText());
        assertEquals(a.getString(R.string.ax), ShadowToast.getTextOfLatestToast());
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
    }

    @Test
    public void backOffersDialogAndOkWithoutTextSavesNothing() {
        a.onBackPressed();
        // Back does not finish the activity; it opens the same dialog that okInDialog then
        // answers.
        assertFalse(a.isFinishing());
        okInDialog("");
        assertEquals(a.getString(R.string.g3), ShadowToast.getTextOfLatestToast());
        assertTrue(read("anonymous").isEmpty());
    }
}
