/*
 * Gathers static device facts, each as a string or flag built from Build, the default locale and
 * time zone, resources and the system connectivity and telephony services. Every method is
 * stateless and independent, so callers may use them in any order. getEnvironment combines three
 * DeviceUtils tests into one value.
 */
package com.github.shadowsocks.info;

import android.content.Context;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.github.shadowsocks.utils.DeviceUtils;

import java.util.Locale;
import java.util.TimeZone;

/**
 * Device facts for the device report.
 */
public class DeviceInfo {

    public static String getAbi() {
        // The first entry of SUPPORTED_ABIS, which is the device's most preferred ABI.
        return Build.SUPPORTED_ABIS[0];
    }

    public static String getLanguage() {
        // Locale's toString form, for example en_US, or just en when there is no country.
        return Locale.getDefault().toString();
    }

    /**
     * The active network's type name, such as "WIFI" or "MOBILE", or "none".
     */
    public static String getNetworkType(Context context) {
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connectivity.getActiveNetworkInfo();
        // A null active network means there is no connection, which is reported as "none" rather
        // than null.
        return info == null ? "none" : info.getTypeName();
    }

    public static String getSimOperator(Context context) {
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return telephony.getSimOperatorName();
    }

    /**
     * Whether the device is rooted, has a proxy set or a VPN up, as "root_proxy_vpn" flags.
     */
    public static String getEnvironment() {
        return DeviceUtils.isRooted() + "_" + DeviceUtils.isProxySet() + "_" + DeviceUtils.isVpnActive();
    }

    public static String getBuildInfo(Context context) {
        // For example, a device of brand X and device name Y on API 28 at 420 dpi gives
        // "X_Y_28_420dpi".
        return Build.BRAND + "_" + Build.DEVICE + "_" + Build.VERSION.SDK_INT + "_"
                + context.getResources().getDisplayMetrics().densityDpi + "dpi";
    }

    public static boolean isTablet(Context context) {
        // Masks out the size bits of screenLayout. Large and xlarge both count as tablets because
        // their constants are at or above SCREENLAYOUT_SIZE_LARGE.
        return (context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public static String getTimeZone() {
        // The zone ID, such as Europe/Berlin, not its offset.
        return TimeZone.getDefault().getID();
    }
}
