package com.github.shadowsocks.cker.activities;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.view.View;

import global.vpn.europe.R;

public class ThemeUtils {

    /**
     * The back arrow that appcompat ships.
     */
    public static Drawable getNavigationIcon(Context context) {
        return ContextCompat.getDrawable(context, R.drawable.abc_ic_ab_back_material);
    }

    /**
     * Sets or clears the light-status-bar flag where the API has it (M and later).
     */
    public static void setLightStatusBar(View decorView, boolean light) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int flags = decorView.getSystemUiVisibility();
            if (light) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            decorView.setSystemUiVisibility(flags);
        }
    }
}
