/*
 * Starts the app the way a launcher does: it resolves the launcher activity from the manifest
 * instead of naming a class. It then checks what one launch leaves behind: the activity type, the
 * application singleton, a stored preference, logged analytics events, ad loads and one Bmob
 * record. The same activity is then driven through the fab and the back key, in the order a user
 * would reach them.
 */
package com.github.shadowsocks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.preference.PreferenceManager;

import cn.bmob.v3.BmobObject;

import com.github.shadowsocks.bean.Global;
import com.github.shadowsocks.wxy.ChatActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.firebase.analytics.FirebaseAnalytics;

import global.vpn.europe.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start, and the README's start command: launches the manifest's launcher activity as
 * a launcher would and prints what its screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Before
    public void setUp() throws Exception {
        // Robolectric keeps static state between tests in one process, so without this the
        // recorded ad loads and logged events would carry over from earlier tests.
        TestSupport.reset();
    }

    @Test
    public void launcherOpensTheMainScreenAndSetsItsJobsGoing() throws Exception {
        App app = (App) RuntimeEnvironment.getApplication();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        ActivityInfo launcher = app.getPackageManager().resolveActivity(launch, 0).activityInfo;
        // Loading the class by the resolved name keeps the test tied to whatever the manifest
        // declares, and setup() runs create, start and resume before the checks.
        Activity main = Robolectric.buildActivity(Class.forName(launcher.name).asSubclass(Activity.class),
                launch.setClassName(app, launcher.name)).setup().get();
        TestSupport.idle();
        System.out.println("Main screen shows:\n" + TestSupport.texts(main.getWindow().getDecorView()));

        assertTrue(main instanceof MainActivity);
        assertEquals(app, App.instance);
        assertTrue(PreferenceManager.getDefaultSharedPreferences(main).getBoolean("m", false));
        assertTrue(FirebaseAnalytics.loggedEventNames().containsAll(java.util.Arrays.asList("uperr", "cfgNul")));
        // six banners, then the exit ad and its five retries
        assertEquals(12, AdRequest.loadedAdUnitIds().size());
        // The Global record is saved off the main thread, so this polls for up to ten seconds
        // instead of asserting at once.
        TestSupport.waitFor(() -> BmobObject.storedObjects(Global.class).size() == 1);

        main.findViewById(R.id.fab).performClick();
        assertEquals(ChatActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // No ad unit was made available with AdRequest.addAd here, and the test expects back to
        // finish the activity straight away, without idling.
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
