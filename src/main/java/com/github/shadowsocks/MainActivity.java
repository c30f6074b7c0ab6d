/*
 * Sets up the main screen in a single pass of onCreate. It records the region flag, then runs the
 * licence check and the config load unless their preference flags are set. The remote config
 * fetch, update check, banner, device report and exit ad always run. The remote config instance
 * fetched early is read again for the ad unit id. onBackPressed relies on the interstitial that
 * onCreate creates last.
 */
package com.github.shadowsocks;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ProgressBar;

import com.github.shadowsocks.cker.LicenseChecker;
import com.github.shadowsocks.utils.AppConfigHelper;
import com.github.shadowsocks.utils.DeviceUtils;
import com.github.shadowsocks.widget.banner.CustomBanner;
import com.github.shadowsocks.wxy.ChatActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import global.vpn.europe.R;

/**
 * The main screen: runs the start-up jobs of AppConfigHelper; its button opens the chat.
 */
public class MainActivity extends AppCompatActivity {
    private InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        // The region test runs once per onCreate, and its result goes into DeviceUtils' static
        // field before any of the helper calls below.
        DeviceUtils.isChinaFlag = DeviceUtils.isChinaRegion();
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(this);

        // The flag "m" reads as false when absent, so a fresh install runs the check.
        // handleCheckerResult is called before start because start uses the checker's callback
        // straight away.
        if (!preferences.getBoolean("m", false)) {
            LicenseChecker checker = new LicenseChecker(this);
            AppConfigHelper.handleCheckerResult(checker, preferences.edit());
            checker.start();
        }

        FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        AppConfigHelper.fetchRemoteConfig(remoteConfig);
        // If the lookup of this app's own package fails, packageInfo stays null and that null is
        // what the update check receives.
        PackageInfo packageInfo = null;
        try {
            packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
        }
        AppConfigHelper.checkUpdateBmob(this, packageInfo, analytics);

        FloatingActionButton fab = findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, ChatActivity.class));
            }
        });
        // The flag "id", false by default, gates the config load. The animation grows the view to
        // 130% around its centre in 300 ms, then one reversed repeat shrinks it back, for 600 ms
        // in all.
        if (!preferences.getBoolean("id", false)) {
            ProgressBar progressBar = findViewById(R.id.progress);
            View root = findViewById(R.id.main);
            Animation scaleAnim = new ScaleAnimation(1f, 1.3f, 1f, 1.3f,
                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            scaleAnim.setDuration(300);
            scaleAnim.setRepeatCount(1);
            scaleAnim.setRepeatMode(Animation.REVERSE);
            // The Bmob source answers in Chinese and serves users who cannot reach Google.
            if (DeviceUtils.isChineseLanguage()) {
                AppConfigHelper.loadConfigBmob(progressBar, root, analytics, preferences.edit(), fab, scaleAnim);
            } else {
                AppConfigHelper.loadConfigFirebase(progressBar, root, analytics, preferences.edit(), fab, scaleAnim);
            }
        }

        CustomBanner<String> banner = findViewById(R.id.banner);
        AppConfigHelper.loadBannerAds(this, banner);
        AppConfigHelper.reportDeviceInfo(this);

        interstitialAd = new InterstitialAd(this);
        // The ad unit id is whatever key F1 returns from the instance at this moment, just after
        // fetchRemoteConfig was called on it.
        interstitialAd.setAdUnitId(remoteConfig.getString("F1"));
        AppConfigHelper.setupInterstitialAd(interstitialAd, this);
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    /**
     * With an exit ad loaded, back shows it and its closing finishes the screen.
     */
    @Override
    public void onBackPressed() {
        // Only a loaded ad diverts back; otherwise back behaves as usual and finishes the screen.
        if (interstitialAd.isLoaded()) {
            AppConfigHelper.exitOnBackAd = false;
            interstitialAd.show();
        } else {
            super.onBackPressed();
        }
    }
}
