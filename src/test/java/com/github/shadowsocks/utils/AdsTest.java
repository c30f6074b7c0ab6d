/*
 * Covers how AppConfigHelper loads ads: banner units named by remote config keys, the interstitial
 * retry and close behaviour, and the exit and chat interstitials of MainActivity and ChatActivity.
 * Server values pass through fetch and activate, as the app would see them. AdRequest records
 * every unit id loaded, and most assertions read that record.
 */
package com.github.shadowsocks.utils;

import static com.github.shadowsocks.TestSupport.*;
import static java.util.Arrays.asList;
import static java.util.Collections.frequency;
import static org.junit.Assert.*;

import android.app.Activity;
import com.github.shadowsocks.MainActivity;
import com.github.shadowsocks.widget.banner.CustomBanner;
import com.github.shadowsocks.wxy.ChatActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    @Before
    public void setUp() throws Exception {
        reset();
        // Each test starts with ads switched off, so the last test can see that pausing
        // ChatActivity switches them on.
        AppConfigHelper.adsEnabled = false;
    }

    /**
     * Takes key and value pairs and sets them as server values. It then fetches with zero cache
     * time and activates, so getters return them at once.
     */
    private static void config(String... kv) {
        for (int i = 0; i < kv.length; i += 2) FirebaseRemoteConfig.setServerValue(kv[i], kv[i + 1]);
        FirebaseRemoteConfig.getInstance().fetch(0);
        FirebaseRemoteConfig.getInstance().activateFetched();
    }

    @Test
    public void bannersLoadInTurnAndTurn() {
        config("B1", "b1", "B2", "b2", "B3", "b3", "B4", "b4", "B5", "b5", "B6", "b6");
        AdRequest.addAd("b3");
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        CustomBanner<String> banner = new CustomBanner<>(a);
        a.setContentView(banner);
        AppConfigHelper.loadBannerAds(a, banner);
        // Only the first unit loads straight away; idle() runs the posted loads for the other
        // five, in key order.
        assertEquals(asList("b1"), AdRequest.loadedAdUnitIds());
        idle();
        assertEquals(asList("b1", "b2", "b3", "b4", "b5", "b6"), AdRequest.loadedAdUnitIds());
        assertEquals(6, banner.getChildCount());
        assertTrue(banner.getChildAt(5) instanceof AdView);
        assertEquals(0, banner.getCurrentItem());
        // The banner first turns after about two seconds: at 2100 ms it shows page 1, and 2000 ms
        // later page 2.
        idleFor(2100);
        assertEquals(1, banner.getCurrentItem());
        idleFor(2000);
        assertEquals(2, banner.getCurrentItem());
    }

    @Test
    public void interstitialRetriesThenClosingFinishes() {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        InterstitialAd ad = new InterstitialAd(a);
        ad.setAdUnitId("i");
        AppConfigHelper.setupInterstitialAd(ad, a);
        ad.loadAd(new AdRequest.Builder().build());
        idle();
        // One explicit load plus five more that follow it makes six loads of unit "i", since no ad
        // was made available for it.
        assertEquals(6, frequency(AdRequest.loadedAdUnitIds(), "i"));
        AppConfigHelper.exitOnBackAd = false;
        // With an ad now available the load succeeds. Closing the shown ad is expected to finish
        // the activity and set exitOnBackAd back to true.
        AdRequest.addAd("i");
        ad.loadAd(new AdRequest.Builder().build());
        idle();
        ad.show();
        idle();
        assertTrue(a.isFinishing());
        assertTrue(AppConfigHelper.exitOnBackAd);
    }

    @Test
    public void exitAndChatInterstitials() throws Exception {
        config("F1", "f1", "F2", "f2");
        AdRequest.addAd("f1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        // With the f1 ad ready, back does not finish at once; the finish only arrives after idle()
        // runs what the ad posted.
        main.onBackPressed();
        assertFalse(main.isFinishing());
        idle();
        assertTrue(main.isFinishing());

        AdRequest.addAd("f2");
        ActivityController<ChatActivity> chat = Robolectric.buildActivity(ChatActivity.class).setup();
        idle();
        chat.pause();
        assertTrue(AppConfigHelper.adsEnabled);
        assertFalse(chat.get().isFinishing());
    }
}
