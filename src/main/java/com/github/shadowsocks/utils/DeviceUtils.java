/*
 * Device, network and locale checks plus two process-wide flags; the only state used inside the
 * methods is lastCheckTime, which isRapidClick and isRapidAction both read and update.
 */
package com.github.shadowsocks.utils;

import android.content.Context;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.LocaleList;
import android.text.TextUtils;

import global.vpn.europe.R;

import java.io.File;
import java.net.NetworkInterface;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 包含网络判断、语言地区、手机环境等, 用于其他func
 */

public class DeviceUtils {

    public static boolean isChinaFlag;

    /**
     * @param mis: milliseconds.
     * @return like 2017/03/07 16:09:23, utc+8, GMT+0800!
     */
    public static String formatTimestamp(long mis) {
        // The fixed GMT+8 zone and CHINA locale make the output independent of device settings: 0
        // ms formats as 1970/01/01 08:00:00.
        SimpleDateFormat df = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.CHINA);
        df.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        return df.format(mis);
    }

    public static String formatBitrate(long bpsLong, boolean needCompress,
                                       Resources resources) {
        // Input is bytes per second; multiplying by 8 gives bits.
        double bps = bpsLong * 8L;

        // The unit index is the base-1000 order of magnitude clamped to 0..3: 1,500,000 bytes/s is
        // 12,000,000 bps, log1000 is about 2.36, index 2, and bpsF is 12.0. For 0, log gives
        // negative infinity, the int cast gives Integer.MIN_VALUE and the clamp yields 0.
        final int valueIndex = Math.max(0, Math.min((int) (Math.log(bps) / Math.log(1000)), 3));
        final float bpsF = (float) (bps / Math.pow(1000, valueIndex));
        int resId;
        Object[] formatArgs;
        // Each magnitude has a compact and a full string resource, and each gets the scaled value
        // as its single format argument.
        if (needCompress) {
            switch (valueIndex) {
                case 0:
                    resId = R.string.bc;
                    formatArgs = new Object[]{bpsF};
                    break;
                case 1:
                    resId = R.string.dd;
                    formatArgs = new Object[]{bpsF};
                    break;
                case 2:
                    resId = R.string.dq;
                    formatArgs = new Object[]{bpsF};
                    break;
                default:
                    resId = R.string.d3;
                    formatArgs = new Object[]{bpsF};
            }
        } else {
            switch (valueIndex) {
                case 0:
                    resId = R.string.gl;
                    formatArgs = new Object[]{bpsF};
                    break;
                case 1:
                    resId = R.string.gn;
                    formatArgs = new Object[]{bpsF};
                    break;
                case 2:
                    resId = R.string.go;
                    formatArgs = new Object[]{bpsF};
                    break;
                default:
                    resId = R.string.gm;
                    formatArgs = new Object[]{bpsF};
            }
        }
        return resources.getString(resId, formatArgs);
    }

    private static long lastCheckTime;

    /**
     * Returns true for calls within 2500 ms of the last accepted one; a rejected call does not
     * move the window, so repeated taps cannot extend it.
     */
    public static boolean isRapidClick() {
        long curTime = System.currentTimeMillis();
        if (curTime - lastCheckTime < 2500L) {
            return true;
        }
        lastCheckTime = curTime;
        return false;
    }

    /**
     * Both conditions must hold: an active network that reports available and connected; a missing
     * service or no active network gives false.
     */
    public static boolean isNetworkAvailable(Context appContext) {
        ConnectivityManager connectivity = (ConnectivityManager) appContext.getApplicationContext().getSystemService(
                Context.CONNECTIVITY_SERVICE);
        if (connectivity == null) {
            return false;
        } else {
            NetworkInfo info = connectivity.getActiveNetworkInfo();
            if (info == null || !info.isAvailable() || !info.isConnected()) {
                return false;
            } else {
                return true;
            }
        }
    }

    public static boolean configLoaded;

    /**
     * Same mechanism as isRapidClick with a 5000 ms window over the same lastCheckTime, so an
     * accepted call to either method starts the window for both.
     */
    public static boolean isRapidAction() {
        long curTime = System.currentTimeMillis();
        if (curTime - lastCheckTime < 5000L) {
            return true;
        }
        lastCheckTime = curTime;
        return false;
    }

    /**
     * From API 24 the first entry of the user's locale list decides; older releases use the
     * default Locale; only the language code zh counts.
     */
    public static boolean isChineseLanguage() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N){
            LocaleList localeList = LocaleList.getDefault();
            return localeList.size() > 0 && "zh".equals(localeList.get(0).getLanguage());
        } else {
            return java.util.Locale.getDefault() != null && "zh".equals(
                    java.util.Locale.getDefault().getLanguage());
        }
    }

    /**
     * Same lookup as isChineseLanguage, comparing the country code with CN instead.
     */
    public static boolean isChinaRegion(){
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N){
            LocaleList localeList = LocaleList.getDefault();
            return localeList.size() > 0 && "CN".equals(localeList.get(0).getCountry());
        } else {
            return java.util.Locale.getDefault() != null && "CN".equals(
                    java.util.Locale.getDefault().getCountry());
        }
    }

    /**
     * Looks for an su file in eight fixed directories; its existence alone is enough, permissions
     * are not checked.
     */
    public static boolean isRooted(){
        String binPath = "/system/bin/";
        String xBinPath = "/system/xbin/";
        String sBinPath = "/sbin/";
        String sdXBinPath = "/system/sd/xbin/";
        String failsafePath = "/system/bin/failsafe/";
        String rootBinPath = "/data/local/xbin/";
        String localBinPath = "/data/local/bin/";
        String localSuPath = "/data/local/";
        String[] paths = {binPath, xBinPath, sBinPath, sdXBinPath, failsafePath, rootBinPath, localBinPath, localSuPath};
        for (String p : paths){
            File f = new File(p + "su");
            if (f.exists()) {
                return true;
            }
        }
        return false;
    }

    /**
     * 存在已启用且带地址的 tun0 或 ppp0 接口时视为 vpn 在使用; 读取网络接口出错时同样返回 true.
     */
    public static boolean isVpnActive(){
        boolean vpnInUse = true;
        try {
            Enumeration<NetworkInterface> ifs = NetworkInterface.getNetworkInterfaces();
            if (ifs != null) {
                for (NetworkInterface networkInterface : Collections.list(ifs)) {
                    if (networkInterface.isUp()) {//确保接口已启用
                        if (networkInterface.getInterfaceAddresses().size() != 0) {
                            // filter for vpn usage that set up a "tun0" or "ppp0" interface
                            if ("tun0".equals(networkInterface.getName()) || "ppp0".equals(networkInterface.getName())) {
                                return true;
                            }
                        }
                    }
                }
            }
            // Reached only after the loop finds no matching interface, including when
            // getNetworkInterfaces returns null.
            vpnInUse = false;
        } catch (Throwable t) {

        }
        return vpnInUse;
    }

    /**
     * A proxy counts as set only when http.proxyHost is non-empty and http.proxyPort is present; a
     * missing port maps to -1 and yields false.
     */
    public static boolean isProxySet(){
        String host = System.getProperty("http.proxyHost");
        if (TextUtils.isEmpty(host)) {
            return false;
        } else {
            String portStr = System.getProperty("http.proxyPort");
            int port = Integer.parseInt(portStr != null ? portStr : "-1");
            return port != -1;
        }
    }
}
