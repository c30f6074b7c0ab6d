/*
 * Static helpers behind the app's startup and main screen: they install the license callback,
 * drive interstitial and banner ads, fetch remote config, check for a newer version, import server
 * profiles and upload a device report. The update check tries Bmob first and calls
 * checkUpdateFirebase only when that query fails; both paths parse the same version string and
 * share showUpdateDialog. The two config loaders pass parsed profiles to ProfileManager and, on
 * success, write the same preference keys and set DeviceUtils.configLoaded. Banner loading keeps
 * bannerAdViews and adLoadCount as shared static state, so loadBannerAds must build the list
 * before loadBannerAd walks it.
 */
package com.github.shadowsocks.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AlertDialog;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.datatype.BmobGeoPoint;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.QueryListener;

import com.github.shadowsocks.App;
import com.github.shadowsocks.bean.Cfg;
import com.github.shadowsocks.bean.Global;
import com.github.shadowsocks.bean.IPAPI;
import com.github.shadowsocks.bean.Vs;
import com.github.shadowsocks.cker.LicenseChecker;
import com.github.shadowsocks.cker.license.License;
import com.github.shadowsocks.cker.license.LicenseCallback;
import com.github.shadowsocks.cker.license.LicenseHost;
import com.github.shadowsocks.database.Profile;
import com.github.shadowsocks.database.ProfileManager;
import com.github.shadowsocks.info.DeviceInfo;
import com.github.shadowsocks.info.IpLookup;
import com.github.shadowsocks.widget.banner.CustomBanner;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import global.vpn.europe.R;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class AppConfigHelper {

    public static int loadedCount;
    public static boolean cnUser;

    /**
     * Installs the license callback on the given checker. dismiss stores "m" = true through the
     * caller's editor. present ends the whole process. attach adds nothing beyond the base class.
     */
    public static void handleCheckerResult(LicenseChecker checker,
                                           final SharedPreferences.Editor editor){
        checker.setCallback(new LicenseCallback() {
            @Override
            public void dismiss() {
                // dismiss writes only through the editor it was given, and apply commits
                // asynchronously, so the callback does not block on disk.
                editor.putBoolean("m", true);
                editor.apply();
            }

            @Override
            public void attach(LicenseHost licenseHost) {
                super.attach(licenseHost);
            }

            @Override
            public void present(LicenseHost licenseHost, License license) {
                exitApp();
            }
        });
    }

    /**
     * Wires retry and close handling onto an interstitial the caller owns; it does not request the
     * first ad itself.
     */
    public static void setupInterstitialAd(final InterstitialAd interstitialAd, final Activity activity){
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
                // interstitialRetryCount is static and only grows here, so the five retries are
                // one budget shared by every interstitial set up through this method for the life
                // of the process.
                if (interstitialRetryCount < 5) {//加载失败时最多重试五次
                    ++interstitialRetryCount;
                    interstitialAd.loadAd(new AdRequest.Builder().build());
                }
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                // With exitOnBackAd true, its default, a closed ad just triggers a fresh load so
                // one is ready next time; once it has been set false, the next close restores the
                // flag and finishes the activity, so the false state covers a single close.
                if (exitOnBackAd) {
                    interstitialAd.loadAd(new AdRequest.Builder().build());
                } else {
                    exitOnBackAd = true;
                    activity.finish();
                }
            }
        });
    }

    /**
     * Read and reset by the close handler in setupInterstitialAd.
     */
    public static boolean exitOnBackAd = true;

    public static void exitApp(){
        // Ends the whole process with status 0; present in the license callback depends on this.
        System.exit(0);
    }

    private static int interstitialRetryCount;

    public static void fetchRemoteConfig(final FirebaseRemoteConfig config){
        // 43200 seconds is a 12 hour cache window for fetch, and only a successful fetch is
        // activated, so values read through getString change only after that.
        config.fetch(43200).addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override
            public void onComplete(Task<Void> task) {
                if (task.isSuccessful()) {
                    config.activateFetched();
                }
            }
        });
    }

    /**
     * Ad views in page order; rebuilt by loadBannerAds and indexed both by the load chain and by
     * the banner's createView.
     */
    private static ArrayList<AdView> bannerAdViews;
    /**
     * Index of the next banner to load; it advances on success and on failure alike, so one
     * failing unit does not stall the rest.
     */
    private static int adLoadCount;

    // 依次加载横幅广告: 上一个加载完成或失败后再加载下一个
    private static void loadBannerAd(int index) {
        // Ends the chain once every view has been asked to load; with six views the last callback
        // calls in with index 6 and stops here.
        if (index >= bannerAdViews.size()) {
            return;
        }
        // The listener is set before loadAd so that this view's completion starts the next
        // request, keeping one banner request in flight at a time.
        bannerAdViews.get(index).setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                ++adLoadCount;
                loadBannerAd(adLoadCount);
            }

            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
                ++adLoadCount;
                loadBannerAd(adLoadCount);
            }
        });
        bannerAdViews.get(index).loadAd(new AdRequest.Builder().build());
    }
    /**
     * Scans the running-process list for the pid and returns its name, or null when the service,
     * the list or a matching entry is missing.
     */
    public static String getProcessNameByPid(Context context, int pid) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (activityManager != null) {
            List<ActivityManager.RunningAppProcessInfo> l = activityManager.getRunningAppProcesses();
            if (l == null){
                return null;
            }
            for (ActivityManager.RunningAppProcessInfo info : l) {
                if (info.pid == pid) {
                    return info.processName;
                }
            }
        }
        return null;
    }

    /**
     * Reads one Vs object by the id in R.string.gt; the callback either prompts for an update,
     * shows the server message in the scrolling text view, or falls back to the Firebase check.
     */
    public static void checkUpdateBmob(final Activity activity, final PackageInfo packageInfo, final FirebaseAnalytics firebaseAnalytics){
        final BmobQuery<Vs> bmobQuery = new BmobQuery<>();

        bmobQuery.getObject(activity.getString(R.string.gt), new QueryListener<Vs>() {
            @Override
            public void done(Vs vs, BmobException e) {
                Bundle params = new Bundle();
                params.putString("m", android.os.Build.MODEL);
                if (e == null){//如果查询成功
                    // The string must start with a three-digit version code followed by the
                    // message: for 105Bug fixes, v is 105 and Bug fixes becomes the dialog text.
                    String result = vs.getVs();
                    int v = Integer.valueOf(result.substring(0, 3));
                    // A null packageInfo always takes the message branch, so no prompt appears
                    // without a known installed version.
                    if (packageInfo != null && v > packageInfo.versionCode) {
                        AppConfigHelper.showUpdateDialog(activity, result.substring(3),
                                firebaseAnalytics);
                        firebaseAnalytics.logEvent("up", params);
                    } else {
                        // setSelected(true) is what lets a marquee TextView scroll its text.
                        TextView tx = activity.findViewById(R.id.g6);
                        tx.setText(vs.getMsg());
                        tx.setSelected(true);
                    }
                } else {//如果查询失败, 使用firebase来检查更新!
                    // Only a failed Bmob query reaches Firebase, so one check never takes both
                    // sources.
                    firebaseAnalytics.logEvent("uperr", params);
                    AppConfigHelper.checkUpdateFirebase(activity, packageInfo, firebaseAnalytics);
                }
            }
        });
    }

    public static void checkUpdateFirebase(final Activity activity, final PackageInfo packageInfo, final FirebaseAnalytics firebaseAnalytics){
        DatabaseReference databaseReference =
                FirebaseDatabase.getInstance().getReference(activity.getString(R.string.gs));
        // keepSynced keeps this path cached locally, and the listener added below stays attached,
        // so onDataChange runs with the current value and again on every later change, each time
        // able to show another dialog.
        databaseReference.keepSynced(true);
        ValueEventListener versionListener = new ValueEventListener() {
            @Override
            public void onCancelled(DatabaseError databaseError) {

            }

            @Override
            public void onDataChange(
                    DataSnapshot dataSnapshot) {
                // A missing node gives null and is ignored; otherwise the same three-digit-prefix
                // format as the Bmob check applies.
                String result = dataSnapshot.getValue(String.class);
                if (result != null) {
                    int v = Integer.valueOf(result.substring(0, 3));
                    if (packageInfo != null && v>packageInfo.versionCode){
                        showUpdateDialog(activity, result.substring(3), firebaseAnalytics);
                        Bundle params = new Bundle();
                        params.putString("m", android.os.Build.MODEL);
                        firebaseAnalytics.logEvent("up", params);
                    } else {
                        // Unlike the Bmob path, the message is only shown when the first locale
                        // language is Chinese.
                        if (DeviceUtils.isChineseLanguage()) {
                            TextView tx = activity.findViewById(R.id.g6);
                            tx.setText(result.substring(3));
                            tx.setSelected(true);
                        }
                    }
                }
            }
        };
        databaseReference.addValueEventListener(versionListener);
    }

    private static void showUpdateDialog(final Activity activity, String vs, final FirebaseAnalytics firebaseAnalytics){
        AlertDialog.Builder ad = new AlertDialog.Builder(activity);
        ad.setTitle(R.string.b9);
        ad.setMessage(vs);
        // Not cancelable, so the update button, which also finishes the activity, is the only way
        // out.
        ad.setCancelable(false);
        ad.setPositiveButton(R.string.b8, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                try {
                    // Targets the Play Store app directly; if no activity handles that, the catch
                    // opens the same listing over https, and up_click is logged only on the
                    // store-app path.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" +
                            activity.getPackageName()));
                    intent.setPackage("com.android.vending");
                    activity.startActivity(intent);
                    Bundle params = new Bundle();
                    params.putString("m", android.os.Build.MODEL);
                    firebaseAnalytics.logEvent("up_click", params);
                } catch (ActivityNotFoundException anfe) {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName())));
                }
                // Finishing after either launch leaves the outdated screen behind the store page.
                if (!activity.isFinishing()) {
                    activity.finish();
                }
            }
        });
        // Skips the prompt when the activity is already finishing, since its window may be gone.
        if (!activity.isFinishing()) {
            ad.create().show();
        }
    }

    /**
     * Imports server profiles from one Bmob Cfg object: the progress bar shows until the query
     * returns, each parsed profile is written through ProfileManager, and only a complete import
     * is recorded as loaded.
     */
    public static void loadConfigBmob(final ProgressBar progressBar, final View view, final FirebaseAnalytics firebaseAnalytics,
                                      final SharedPreferences.Editor editor, final FloatingActionButton fab, final Animation scaleAnim){
        progressBar.setVisibility(View.VISIBLE);
        BmobQuery<Cfg> configBmobQuery = new BmobQuery<>();
        configBmobQuery.getObject(App.instance.getString(R.string.bk), new QueryListener<Cfg>() {
            @Override
            public void done(Cfg cfg, BmobException e) {
                progressBar.setVisibility(View.GONE);
                if (e == null) {//如果查询成功
                    String ps = cfg.getCfg();
                    // findAll parses the whole config string into profiles; an empty result skips
                    // the loop and still counts as a successful load.
                    Iterator<Profile> iterator = Profile.Companion.findAll(ps).iterator();
                    while (iterator.hasNext()) {
                        Profile p = iterator.next();
                        // A SQLException on a profile shows a message and ends the load unmarked,
                        // so the next start loads again.
                        try {
                            ProfileManager.INSTANCE.createProfile(p);
                        } catch (SQLException exc) {
                            Snackbar.make(view, "加载失败!请切换为其他语言并重启App再试.", Snackbar.LENGTH_LONG)
                                    .show();
                            return;
                        }
                    }
                    // The id flag and the c timestamp in milliseconds record a finished import in
                    // the caller's preferences.
                    editor.putBoolean("id", true);
                    editor.putLong("c", System.currentTimeMillis());
                    editor.apply();
                    Snackbar.make(view, R.string.gu,
                            Snackbar.LENGTH_LONG).show();
                    fab.startAnimation(scaleAnim);
                    // Process-wide flag in DeviceUtils; unlike the editor values above it is not
                    // persisted.
                    DeviceUtils.configLoaded = true;
                    Bundle params = new Bundle();
                    params.putString("m", Build.MODEL);
                    firebaseAnalytics.logEvent("cfgcn", params);
                } else {//如果查询失败
                    Snackbar.make(view, "加载失败!请重启App再试.", Snackbar.LENGTH_LONG).show();
                }
            }
        });
    }

    /**
     * Firebase counterpart of loadConfigBmob with the same success bookkeeping, plus a cancel
     * handler and an analytics event carrying DeviceUtils.isChinaFlag.
     */
    public static void loadConfigFirebase(final ProgressBar progressBar, final View view, final FirebaseAnalytics firebaseAnalytics,
                                          final SharedPreferences.Editor editor, final FloatingActionButton fab, final Animation scaleAnim){
        progressBar.setVisibility(View.VISIBLE);
        DatabaseReference mFirebaseDatabaseReference = FirebaseDatabase.getInstance().getReference(App.instance.getString(R.string.bj));
        ValueEventListener configListener = new ValueEventListener() {
            @Override
            public void onCancelled(DatabaseError databaseError) {
                // Cancellation, such as denied read access, hides the progress bar and logs cfgErr
                // with no parameters.
                progressBar.setVisibility(View.GONE);
                Snackbar.make(view, "Loading error, please restart App and load again!", Snackbar.LENGTH_LONG).show();
                firebaseAnalytics.logEvent("cfgErr", null);
            }

            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                String dsString = dataSnapshot.getValue(String.class);
                final Bundle params = new Bundle();
                params.putString("m", Build.MODEL);
                // A null value means the node is absent; that is reported as an error rather than
                // treated as an empty import.
                if (dsString != null) {
                    Iterator<Profile> iterator = Profile.Companion.findAll(dsString).iterator();
                    while (iterator.hasNext()) {
                        Profile p = iterator.next();
                        // The progress bar is hidden inside the catch because this callback
                        // otherwise hides it only at its end, which the early return skips.
                        try {
                            ProfileManager.INSTANCE.createProfile(p);
                        } catch (SQLException exc) {
                            Snackbar.make(view, "Loading error, please restart App and load again!", Snackbar.LENGTH_LONG).show();
                            progressBar.setVisibility(View.GONE);
                            return;
                        }
                    }
                    editor.putBoolean("id", true);
                    editor.putLong("c", System.currentTimeMillis());
                    editor.apply();
                    Snackbar.make(view, R.string.gu,
                            Snackbar.LENGTH_LONG).show();
                    fab.startAnimation(scaleAnim);
                    DeviceUtils.configLoaded = true;
                    params.putBoolean("cn", DeviceUtils.isChinaFlag);
                    firebaseAnalytics.logEvent("cfg", params);
                } else {
                    Snackbar.make(view, "Loading error, please restart App and load again!", Snackbar.LENGTH_LONG).show();
                    firebaseAnalytics.logEvent("cfgNul", params);
                }
                // Reached on success and on the null branch; the SQLException branch already hid
                // the bar before returning.
                progressBar.setVisibility(View.GONE);
            }
        };
        // The listener stays attached, so a later change to the node runs onDataChange again and
        // imports the profiles once more.
        mFirebaseDatabaseReference.addValueEventListener(configListener);
    }

    public static boolean adsEnabled;
    public static boolean nbFlag;

    /**
     * Builds six smart banners from remote config keys B1 to B6, starts the sequential load at
     * index 0, and hands the ad unit ids to the banner as its page data.
     */
    public static void loadBannerAds(Activity activity, CustomBanner<String> customBanner){
        // Any list from an earlier call is cleared and replaced by a new one.
        if (bannerAdViews != null && bannerAdViews.size() > 0) {
            bannerAdViews.clear();
            bannerAdViews = null;
        }
        bannerAdViews = new ArrayList<>();
        FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        List<String> adUnitIds = new ArrayList<>();//广告单元id
        // The order of these keys fixes the page order.
        adUnitIds.add(remoteConfig.getString("B1"));
        adUnitIds.add(remoteConfig.getString("B2"));
        adUnitIds.add(remoteConfig.getString("B3"));
        adUnitIds.add(remoteConfig.getString("B4"));
        adUnitIds.add(remoteConfig.getString("B5"));
        adUnitIds.add(remoteConfig.getString("B6"));
        for (int i = 0; i < adUnitIds.size(); ++i) {
            AdView adView = new AdView(activity);
            adView.setAdUnitId(adUnitIds.get(i));
            adView.setAdSize(AdSize.SMART_BANNER);
            bannerAdViews.add(adView);
        }
        // Reset before starting so the chain walks the new list from its first view.
        adLoadCount = 0;
        loadBannerAd(0);
        customBanner.startTurning(2000);
        customBanner.setScrollDuration(500);
        customBanner.setPages(new CustomBanner.ViewCreator<String>() {
            @Override
            public void updateUI(Context context, View view, int position, String data) {

            }

            @Override
            public View createView(Context context, int position){
                // Position is taken modulo the list size, so position 7 with six views maps to
                // index 1 and the same AdView object serves several positions.
                return bannerAdViews.get(position % bannerAdViews.size());
            }
        }, adUnitIds);
    }

    public static String extraInfo;
    public static boolean afFirst;
    public static boolean afSecond;

    /**
     * Looks up the public IP, then on a new thread fills a Global record with OS, device, network,
     * install, screen, location and timezone details and saves it.
     */
    public static void reportDeviceInfo(final Activity activity){
        IpLookup.fetch(new IpLookup.Callback() {
            @Override
            public void onResult(final IPAPI ipapi){
                // The record is built on a separate thread so the lookup callback returns at once.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // A NullPointerException anywhere in this block abandons the report
                        // without saving.
                        try {
                            Global m = new Global();
                            m.setOS(Build.VERSION.RELEASE);
                            m.setM(Build.MANUFACTURER + "_" + Build.MODEL);
                            m.setABI(DeviceInfo.getAbi());
                            m.setL(DeviceInfo.getLanguage());
                            m.setNb(nbFlag);
                            m.setN(DeviceInfo.getNetworkType(activity));
                            m.setS(DeviceInfo.getSimOperator(activity));
                            m.setE(DeviceInfo.getEnvironment());
                            m.setB(DeviceInfo.getBuildInfo(activity));
                            // R is only set for right-to-left layouts; left-to-right leaves the
                            // field unset.
                            int directionality = activity.getResources().getConfiguration().getLayoutDirection();
                            if (directionality == View.LAYOUT_DIRECTION_RTL){
                                m.setR(true);
                            }
                            try {
                                PackageManager packageManager = activity.getPackageManager();
                                PackageInfo packageInfo = packageManager.getPackageInfo(
                                        activity.getPackageName(), 0);
                                m.setPkg(packageInfo.versionName);
                                m.setI(DeviceUtils.formatTimestamp(packageInfo.firstInstallTime));
                                // The update time is only recorded when the app has been updated
                                // since install, that is when the two timestamps differ; both are
                                // formatted in GMT+8.
                                if (packageInfo.firstInstallTime != packageInfo.lastUpdateTime) {
                                    m.setUp(DeviceUtils.formatTimestamp(packageInfo.lastUpdateTime));
                                }
                            } catch (PackageManager.NameNotFoundException nnfe) {
                            }

                            // 屏幕对角线尺寸(英寸)和分辨率
                            BigDecimal bi;
                            Point point = new Point();
                            activity.getWindowManager().getDefaultDisplay().getRealSize(point);
                            DisplayMetrics displayMetrics = activity.getResources().getDisplayMetrics();

                            // Diagonal in inches from real pixel size over per-axis dpi, rounded
                            // half up to two places: 1080*1920 at 420 dpi gives about 2.571 and
                            // 4.571 inches, sqrt(27.51) is about 5.245, so 5.25.
                            bi = new BigDecimal(Math.sqrt(Math.pow(point.x / displayMetrics.xdpi, 2)
                                    + Math.pow(point.y / displayMetrics.ydpi, 2))).setScale(2, BigDecimal.ROUND_HALF_UP);
                            double inch = 0;
                            if (bi != null) {
                                inch = bi.doubleValue();
                            }
                            if (DeviceInfo.isTablet(activity)) {
                                // The value reads like 5.25"1080*1920, with _TAB appended on
                                // tablets.
                                m.setD(inch + "\"" + point.x + "*" + point.y + "_TAB");
                            } else {
                                m.setD(inch + "\"" + point.x + "*" + point.y);
                            }
                            String tz;
                            // Without a lookup result only the local timezone is stored; with one
                            // the record gets country_city, a geo point built from longitude then
                            // latitude, the IP, and local=lookup timezones.
                            if (ipapi != null) {
                                m.setCt(ipapi.getCountry() + "_" + ipapi.getCity());
                                m.setGeo(
                                        new BmobGeoPoint(ipapi.getLon(),
                                                ipapi.getLat()));
                                m.setIp(ipapi.getIP());
                                tz = DeviceInfo.getTimeZone() + "=" + ipapi.getTimezone();
                            } else {
                                tz = DeviceInfo.getTimeZone();
                            }
                            m.setTz(tz);
                            m.setSub_af(afFirst + "_" + afSecond);
                            // The save is skipped while a tun0 or ppp0 interface is up, and also
                            // when isVpnActive cannot read the interfaces, since it returns true
                            // then.
                            if (!DeviceUtils.isVpnActive()) {
                                m.save();
                            }
                        } catch (NullPointerException nullException){
                        }
                    }
                }).start();
            }
        });
    }
}
