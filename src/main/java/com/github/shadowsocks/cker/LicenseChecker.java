/*
 * Walks a resource list of candidate apps in order and reports the first one the package manager
 * finds installed through a callback, or dismisses when none is. setCallback must come before
 * start, because start calls attach on the callback first, then exactly one of present or dismiss.
 */
package com.github.shadowsocks.cker;

import android.content.Context;
import android.content.pm.PackageManager;

import com.github.shadowsocks.cker.license.License;
import com.github.shadowsocks.cker.license.LicenseCallback;
import com.github.shadowsocks.cker.license.LicenseHost;
import com.github.shadowsocks.cker.license.LicenseType;

import global.vpn.europe.R;

/**
 * Looks for the installed apps of the list R.array.licenses, whose items read
 * "name|package part|...|type".
 */
public class LicenseChecker implements LicenseHost {
    private final Context context;
    private LicenseCallback callback;

    public LicenseChecker(Context context) {
        this.context = context;
    }

    public void setCallback(LicenseCallback callback) {
        this.callback = callback;
    }

    /**
     * The first listed app that is installed goes to present; when none is, dismiss.
     */
    public void start() {
        callback.attach(this);
        PackageManager packageManager = context.getPackageManager();
        for (String item : context.getResources().getStringArray(R.array.licenses)) {
            // For example, "A|p1|p2|T" splits into four fields: the name is A, the parts are p1
            // and p2 (every field between the first and last), and the type is T, which must name
            // a LicenseType constant or valueOf throws.
            String[] fields = item.split("\\|");
            String[] parts = new String[fields.length - 2];
            System.arraycopy(fields, 1, parts, 0, parts.length);
            License license = new License(fields[0], parts,
                    LicenseType.valueOf(fields[fields.length - 1]));
            try {
                // Only NameNotFoundException counts as not installed. The package asked for is the
                // licence's getContent value, and the first match returns at once, so later items
                // are never checked.
                packageManager.getPackageInfo(license.getContent(), 0);
                callback.present(this, license);
                return;
            } catch (PackageManager.NameNotFoundException notInstalled) {
            }
        }
        callback.dismiss();
    }
}
