/*
 * Checks AppConfigHelper.checkUpdateBmob on a launched MainActivity. A saved version text such as
 * "150New servers" leads to an update dialog whose button opens the store and finishes the
 * activity, while "100Old" only shows its msg. With no Bmob object, the Firebase value is used
 * instead. A last test checks that fetchRemoteConfig activates what it fetches.
 */
package com.github.shadowsocks.utils;

import static com.github.shadowsocks.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;
import cn.bmob.v3.BmobObject;
import com.github.shadowsocks.MainActivity;
import com.github.shadowsocks.bean.Vs;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import global.vpn.europe.R;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class UpdateCheckTest {
    Activity a;

    @Before
    public void setUp() throws Exception {
        reset();
        // Both keys are set before the launch, so the activity starts with them present.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("id", true).putBoolean("m", true).commit();
        a = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
    }

    /**
     * Leaves Bmob holding at most one object, keyed by a string resource id; a null vs leaves the
     * store empty.
     */
    void check(String vs, String msg) throws Exception {
        BmobObject.clearStore();
        if (vs != null) {
            Vs v = new Vs();
            v.setVs(vs);
            v.setMsg(msg);
            v.setObjectId(a.getString(R.string.gt));
            v.save();
        }
        AppConfigHelper.checkUpdateBmob(a, a.getPackageManager().getPackageInfo(a.getPackageName(), 0), FirebaseAnalytics.getInstance(a));
        idle();
    }

    AlertDialog dialog() { return (AlertDialog) ShadowDialog.getLatestDialog(); }

    @Test
    public void newerBmobVersionOffersStore() throws Exception {
        check("150New servers", "n");
        // The leading number is split from the message, so "150New servers" shows "New servers".
        // Blank lines from views without text are removed before comparing.
        assertEquals("Update available\nNew servers\nUpdate\n", texts(dialog().getWindow().getDecorView()).replaceAll("(?m)^\n", ""));
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        Intent i = shadowOf(a).getNextStartedActivity();
        // The intent opens the app's own details page and is pinned to the store package.
        assertEquals("market://details?id=" + a.getPackageName() + " com.android.vending", i.getDataString() + " " + i.getPackage());
        assertTrue(a.isFinishing());
    }

    @Test
    public void olderBmobShowsNoticeElseFirebaseIsUsed() throws Exception {
        // With 100 no dialog appears, and the msg field is shown in the activity instead.
        check("100Old", "Notice");
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals("Notice", ((TextView) a.findViewById(R.id.g6)).getText().toString());
        FirebaseDatabase.getInstance().getReference(a.getString(R.string.gs)).setValue("150Fire");
        // With no Bmob object the check uses the Firebase value, and "150Fire" again produces a
        // dialog.
        check(null, null);
        assertTrue(texts(dialog().getWindow().getDecorView()).contains("Fire"));
    }

    @Test
    public void fetchedRemoteConfigIsActivated() {
        FirebaseRemoteConfig.setServerValue("T1", "v1");
        AppConfigHelper.fetchRemoteConfig(FirebaseRemoteConfig.getInstance());
        idle();
        assertEquals("v1", FirebaseRemoteConfig.getInstance().getString("T1"));
        // TestSupport.reset does not clear remote config server values, so the test removes its
        // own key.
        FirebaseRemoteConfig.setServerValue("T1", null);
    }
}
