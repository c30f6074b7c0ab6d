// Stand-in for the theme-mode library: night mode kept through AppCompatDelegate.
package theme.mode.core;

import android.support.v7.app.AppCompatDelegate;

public class ThemeMode {
    public static boolean isEnabled() {
        return AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES;
    }

    // 1 is night, 0 is day.
    public static void setMode(int mode) {
        AppCompatDelegate.setDefaultNightMode(mode == 1
                ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO);
    }
}
