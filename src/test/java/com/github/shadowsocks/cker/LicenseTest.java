/*
 * Exercises the license check and its screen. One test installs a listed store package so that
 * LicenseChecker reports it through the callback. It then removes the package and expects the
 * other path to save the "m" preference once AppConfigHelper.handleCheckerResult is involved. The
 * other test builds LicenseActivity twice: once with text and colours taken from its extras, and
 * once with a whole layout passed as a resource. Together the two builds show which extras take
 * effect.
 */
package com.github.shadowsocks.cker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.graphics.drawable.ColorDrawable;
import android.preference.PreferenceManager;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.github.shadowsocks.cker.activities.LicenseActivity;
import com.github.shadowsocks.cker.license.License;
import com.github.shadowsocks.cker.license.LicenseCallback;
import com.github.shadowsocks.cker.license.LicenseHost;
import com.github.shadowsocks.cker.license.LicenseType;
import com.github.shadowsocks.utils.AppConfigHelper;

import global.vpn.europe.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LicenseTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void installedListedAppIsPresentedElseDismissStoresM() {
        // Records the callbacks in the order they arrive, so the test can check both which ones
        // ran and that attach comes before present.
        final List<Object> calls = new ArrayList<>();
        LicenseChecker checker = new LicenseChecker(app);
        checker.setCallback(new LicenseCallback() {
            @Override
            public void attach(LicenseHost host) {
                calls.add(host);
            }

            @Override
            public void present(LicenseHost host, License license) {
                calls.add(license);
            }

            @Override
            public void dismiss() {
                calls.add("dismiss");
            }
        });
        PackageInfo store = new PackageInfo();
        store.packageName = "cm.aptoide.pt";
        // Robolectric's package manager only knows packages installed through its shadow, so this
        // is what lets the checker find a listed app.
        shadowOf(app.getPackageManager()).installPackage(store);
        checker.start();
        // There are exactly two calls: attach with the checker itself as the host, then present.
        // Dismiss is not expected while the listed package is installed.
        assertEquals(2, calls.size());
        assertSame(checker, calls.get(0));
        License license = (License) calls.get(1);
        assertEquals("Aptoide", license.getName());
        assertEquals(LicenseType.STORE, license.getType());

        shadowOf(app.getPackageManager()).deletePackage("cm.aptoide.pt");
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(app);
        // This runs before the second start so that, with the package now removed, the test can
        // expect "m" to be saved as true.
        AppConfigHelper.handleCheckerResult(checker, preferences.edit());
        checker.start();
        assertTrue(preferences.getBoolean("m", false));
    }

    @Test
    public void licenceScreenShowsContentOrLayoutThemedByExtras() {
        // colorPrimary carries a color resource id, not a color value, which is why the check
        // below resolves it with ContextCompat.getColor.
        Activity text = Robolectric.buildActivity(LicenseActivity.class, new Intent(app, LicenseActivity.class)
                .putExtra("content", "Licence text").putExtra("colorPrimary", R.color.accent)
                .putExtra("withLightStatusBar", true)).setup().get();
        assertEquals("Licence text", ((TextView) text.findViewById(R.id.dt)).getText().toString());
        assertEquals(ContextCompat.getColor(app, R.color.accent),
                ((ColorDrawable) text.findViewById(R.id.fv).getBackground()).getColor());
        assertTrue((text.getWindow().getDecorView().getSystemUiVisibility()
                & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) != 0);

        // When layoutXML is given, the content extra has no visible effect: the text view of the
        // default layout is absent and a view from the passed layout is present.
        Activity layout = Robolectric.buildActivity(LicenseActivity.class, new Intent(app, LicenseActivity.class)
                .putExtra("content", "unused").putExtra("layoutXML", R.layout.bz)).setup().get();
        assertNull(layout.findViewById(R.id.dt));
        assertFalse(layout.findViewById(R.id.c1) == null);
        // This intent has no withLightStatusBar extra, so the light status bar flag stays clear.
        assertEquals(0, layout.getWindow().getDecorView().getSystemUiVisibility()
                & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
