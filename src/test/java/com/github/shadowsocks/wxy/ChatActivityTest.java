/*
 * Drives ChatActivity against Firebase auth and database. Stored messages are listed, and a
 * signed-in user sends a message carrying a name, photo and info line. A recycled row drops an
 * earlier photo, and text typed while signed out is held and sent once after sign-in. The invite
 * menu starts an activity for a result. Helpers build a sign-in token, read a database path once,
 * open the activity and render list rows as text.
 */
package com.github.shadowsocks.wxy;

import static com.github.shadowsocks.TestSupport.idle;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.shadowsocks.TestSupport;
import com.github.shadowsocks.bean.FriendlyMessage;
import com.github.shadowsocks.utils.AppConfigHelper;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.GoogleAuthProvider;
import com.google.firebase.database.*;

import global.vpn.europe.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ChatActivityTest {
    /**
     * Port 1 on this machine, so any attempt to load the photo fails locally instead of reaching
     * the network.
     */
    static final String PHOTO = "http://127.0.0.1:1/p.png";

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
    }

    /**
     * Builds a three-part token whose middle part is the URL-safe, unpadded, unwrapped Base64 of
     * the JSON claims. The claims supply the email, the name Ann and the photo URL that later show
     * up in sent messages.
     */
    static String token(String email) {
        String claims = "{\"email\":\"" + email + "\",\"name\":\"Ann\",\"picture\":\"" + PHOTO + "\"}";
        return "h." + Base64.encodeToString(claims.getBytes(), Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING) + ".s";
    }

    static void signIn(String email) {
        FirebaseAuth.getInstance().signInWithCredential(GoogleAuthProvider.getCredential(token(email), null));
    }

    /**
     * Adds a listener, idles so the current value is delivered, then removes it. This gives a
     * one-time read of the children in stored order.
     */
    static List<DataSnapshot> read(String path) {
        List<DataSnapshot> out = new ArrayList<>();
        ValueEventListener l = new ValueEventListener() {
            public void onDataChange(DataSnapshot s) { s.getChildren().forEach(out::add); }
            public void onCancelled(DatabaseError e) {}
        };
        FirebaseDatabase.getInstance().getReference(path).addValueEventListener(l);
        idle();
        FirebaseDatabase.getInstance().getReference(path).removeEventListener(l);
        return out;
    }

    static Activity open() {
        Activity a = Robolectric.buildActivity(ChatActivity.class).setup().get();
        idle();
        return a;
    }

    /**
     * A RecyclerView creates its children only after measure and layout, so the list is laid out
     * at 1080 by 1920 before each row is read as text, then name, then ";".
     */
    static String rows(Activity a) {
        RecyclerView list = a.findViewById(R.id.da);
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            s.append(((TextView) list.getChildAt(i).findViewById(R.id.db)).getText()).append('/')
                    .append(((TextView) list.getChildAt(i).findViewById(R.id.dd)).getText()).append(';');
        }
        return s.toString();
    }

    @Test
    public void listsStoredMessagesAndSignedInUserSends() {
        DatabaseReference messages = FirebaseDatabase.getInstance().getReference("messages");
        messages.push().setValue(new FriendlyMessage("hi", "Bo", null, "i1"));
        messages.push().setValue(new FriendlyMessage("yo", "Cy", null, "i2"));
        signIn("ann@x.org");
        Activity a = open();
        assertEquals("hi/Bo;yo/Cy;", rows(a));

        EditText input = a.findViewById(R.id.d_);
        input.setText("   ");
        // Input that is only whitespace keeps the send button disabled.
        assertFalse(a.findViewById(R.id.er).isEnabled());
        input.setText("hello");
        assertTrue(a.findViewById(R.id.er).isEnabled());
        a.findViewById(R.id.er).performClick();
        List<DataSnapshot> stored = read("messages");
        // Three children: the two messages pushed first, then the new one last.
        assertEquals(3, stored.size());
        FriendlyMessage m = stored.get(2).getValue(FriendlyMessage.class);
        assertEquals("hello", m.getText());
        assertEquals("Ann", m.getName());
        assertEquals(PHOTO, m.getPhotoUrl());
        // The info field is the package name, a yyyy/MM/dd HH:mm:ss timestamp and the signed-in
        // email, separated by spaces.
        assertTrue(m.getInfo(), m.getInfo().matches(a.getPackageName()
                + " \\d{4}/\\d\\d/\\d\\d \\d\\d:\\d\\d:\\d\\d ann@x\\.org"));
        assertEquals("", input.getText().toString());
        assertEquals("hi/Bo;yo/Cy;hello/Ann;", rows(a));
    }

    @Test
    public void recycledRowWithoutPhotoDropsEarlierPhoto() {
        DatabaseReference messages = FirebaseDatabase.getInstance().getReference("messages");
        messages.push().setValue(new FriendlyMessage("hi", "Bo", PHOTO, "i1"));
        messages.push().setValue(new FriendlyMessage("yo", "Cy", null, "i2"));
        RecyclerView list = open().findViewById(R.id.da);
        // The holder is created and bound by hand so the same row can be bound twice, the way
        // recycling reuses it.
        RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(row, 0);
        ImageView photo = row.itemView.findViewById(R.id.dc);
        // A row with a photo URL is tagged with that URL even though loading it fails.
        assertEquals(PHOTO, photo.getTag());
        photo.setImageDrawable(new ColorDrawable(Color.RED));
        list.getAdapter().bindViewHolder(row, 1);
        // Binding a message without a photo must clear the image, or the earlier drawable would
        // stay on the reused row.
        assertNull(photo.getDrawable());
    }

    @Test
    public void textHeldWithoutUserIsSentOnceAfterSignIn() {
        Activity a = open();
        ((EditText) a.findViewById(R.id.d_)).setText("later");
        a.findViewById(R.id.er).performClick();
        // With no signed-in user, the typed text is kept in a static field and SignInActivity is
        // started.
        assertEquals("later", AppConfigHelper.extraInfo);
        assertEquals(SignInActivity.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
        assertTrue(read("messages").isEmpty());

        signIn("ann@x.org");
        open();
        // The first open after sign-in takes the held text and clears the field.
        assertNull(AppConfigHelper.extraInfo);
        // A second open must not send the text again, so exactly one message is stored.
        open();
        List<DataSnapshot> stored = read("messages");
        assertEquals(1, stored.size());
        assertEquals("later", stored.get(0).getValue(FriendlyMessage.class).getText());
    }

    @Test
    public void inviteMenuStartsInviteForResult() {
        Activity a = open();
        ShadowActivity sa = shadowOf(a);
        assertTrue(sa.clickMenuItem(R.id.d8));
        ShadowActivity.IntentForResult started = sa.getNextStartedActivityForResult();
        // The request code and action identify the invite flow. Replying with RESULT_OK is
        // expected to show the toast from a string resource.
        assertEquals(65432, started.requestCode);
        assertEquals("com.google.android.gms.appinvite.ACTION_APP_INVITE", started.intent.getAction());
        sa.receiveResult(started.intent, Activity.RESULT_OK, null);
        assertEquals(a.getString(R.string.fk), ShadowToast.getTextOfLatestToast());
    }
}
