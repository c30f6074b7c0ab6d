/*
 * Drives the two config loaders in AppConfigHelper, one reading Firebase and one reading Bmob,
 * against a launched MainActivity. It checks their outcomes: profiles written to the database,
 * preference keys set, DeviceUtils.configLoaded, texts shown in the main layout, and whether the
 * given animation started. The shown texts are collected as views are added, not read at the end.
 */
package com.github.shadowsocks.utils;

import static com.github.shadowsocks.TestSupport.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import com.github.shadowsocks.MainActivity;
import com.github.shadowsocks.bean.Cfg;
import com.github.shadowsocks.database.PrivateDatabase;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.database.FirebaseDatabase;
import global.vpn.europe.R;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ConfigLoadTest {
    /**
     * Two links named A and B, which either loader is expected to turn into two profiles.
     */
    static final String LINKS = "x ss://YWVzLTI1Ni1nY206cGE_c34@h1:1#A y ss://YWVzLTI1Ni1nY206cGE_c34@h2:2#B";
    SharedPreferences prefs;
    Activity a;
    FloatingActionButton fab;
    StringBuilder shown = new StringBuilder();
    Animation anim = new AlphaAnimation(0, 1);

    @Before
    public void setUp() throws Exception {
        reset();
        DeviceUtils.configLoaded = false;
        prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        // Written before the launch and cleared after it, so the activity starts with these keys
        // present while each test begins with no preferences at all.
        prefs.edit().putBoolean("id", true).putBoolean("m", true).commit();
        a = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        prefs.edit().clear().commit();
        fab = a.findViewById(R.id.fab);
        // texts as added: idle() runs through the animations and the snackbar's whole life
        ((ViewGroup) a.findViewById(R.id.main)).setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            public void onChildViewAdded(View p, View c) { shown.append(texts(c)); }
            public void onChildViewRemoved(View p, View c) {}
        });
    }

    /**
     * Hands the same views, analytics, editor, fab and animation to either loader, then idles so
     * posted results land before the assertions.
     */
    void load(boolean bmob) {
        FirebaseAnalytics fa = FirebaseAnalytics.getInstance(a);
        if (bmob) AppConfigHelper.loadConfigBmob(a.findViewById(R.id.progress), a.findViewById(R.id.main), fa, prefs.edit(), fab, anim);
        else AppConfigHelper.loadConfigFirebase(a.findViewById(R.id.progress), a.findViewById(R.id.main), fa, prefs.edit(), fab, anim);
        idle();
    }

    @Test
    public void firebaseValueBecomesProfiles() {
        // Stores the links under the database path named by a string resource, which the Firebase
        // loader is expected to read.
        FirebaseDatabase.getInstance().getReference(a.getString(R.string.bj)).setValue(LINKS);
        load(false);
        assertEquals(2, PrivateDatabase.getProfileDao().getAll().size());
        assertTrue(prefs.getBoolean("id", false) && prefs.getLong("c", 0) > 0 && DeviceUtils.configLoaded);
        assertTrue(shown.toString().contains(a.getString(R.string.gu)));
        assertTrue(anim.hasStarted());
    }

    @Test
    public void missingFirebaseValueShowsError() {
        load(false);
        assertTrue(shown.toString().contains("Loading error"));
        // A failed load stores nothing: no keys, no flag and no profiles.
        assertFalse(prefs.contains("id") || prefs.contains("c") || DeviceUtils.configLoaded);
        assertTrue(PrivateDatabase.getProfileDao().getAll().isEmpty());
    }

    @Test
    public void bmobCfgBecomesProfilesElseError() {
        load(true);
        // No Cfg object exists yet, so the Bmob loader shows its failure text.
        assertTrue(shown.toString().contains("加载失败"));
        assertFalse(prefs.contains("id"));
        Cfg cfg = new Cfg();
        cfg.setCfg(LINKS);
        // The saved object takes its id from a string resource, matching the lookup the loader is
        // expected to make.
        cfg.setObjectId(a.getString(R.string.bk));
        cfg.save();
        load(true);
        assertEquals(2, PrivateDatabase.getProfileDao().getAll().size());
        assertTrue(prefs.getBoolean("id", false) && DeviceUtils.configLoaded);
    }
}
