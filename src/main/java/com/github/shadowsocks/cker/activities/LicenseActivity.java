/*
 * Shows a license screen whose colors, status-bar style and body all come from the launching
 * intent's extras. onCreate sets layout a3 first, so the later findViewById calls can find their
 * views. It then calls readIntentExtras to fill the fields, applyTheme to color the toolbar and
 * status bar from them, and inflateContent to place either a text view or a caller-supplied layout
 * into frame d1. The extras must be read before the other two steps run, because both depend on
 * those fields.
 */
package com.github.shadowsocks.cker.activities;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import global.vpn.europe.R;

public class LicenseActivity extends AppCompatActivity {

    /**
     * These fields are set only by readIntentExtras; when the activity has no intent they stay at
     * false, null and 0.
     */
    private boolean lightStatusBar;
    private String content;
    private int primaryColor;
    private int primaryDarkColor;
    private int layoutXml;

    /**
     * Use the custom theme specified by intent extras
     */
    private void applyTheme() {
        Toolbar toolbar = findViewById(R.id.fv);
        // Without toolbar fv, the action bar steps are skipped, but the status bar below is still
        // colored.
        if (toolbar != null) {
            toolbar.setBackgroundColor(ContextCompat.getColor(this, primaryColor));
            setSupportActionBar(toolbar);
            if (getSupportActionBar() != null) {
                getSupportActionBar().setHomeAsUpIndicator(ThemeUtils.getNavigationIcon(this));
            }
        }

        // setStatusBarColor exists only from API 21 (Lollipop), so older devices keep their
        // default status bar color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.setStatusBarColor(ContextCompat.getColor(this, primaryDarkColor));
        }

        ThemeUtils.setLightStatusBar(getWindow().getDecorView(), lightStatusBar);
    }

    private void readIntentExtras() {
        if (getIntent() != null) {
            // This is null when the extra is absent, and it is shown only when no custom layout is
            // given.
            content = getIntent().getStringExtra("content");
            // The colors are resource ids, resolved in applyTheme()
            primaryColor = getIntent().getIntExtra("colorPrimary", R.color.ak);
            primaryDarkColor = getIntent().getIntExtra("colorPrimaryDark", R.color.al);
            lightStatusBar = getIntent().getBooleanExtra("withLightStatusBar", false);
            // -1 means no custom layout, which makes inflateContent fall back to a4 with the
            // content text.
            layoutXml = getIntent().getIntExtra("layoutXML", -1);
        }
    }

    private void inflateContent() {
        FrameLayout frameLayout = findViewById(R.id.d1);
        View contentView;
        LayoutInflater layoutInflater = LayoutInflater.from(this);

        if (layoutXml == -1) {
            // Layout a4 must contain TextView dt, or setText fails on a null view.
            contentView = layoutInflater.inflate(R.layout.a4, null);
            TextView textView = contentView.findViewById(R.id.dt);
            textView.setText(content);
        } else {
            // With a custom layout, the content extra is not used.
            contentView = layoutInflater.inflate(layoutXml, null);
        }

        frameLayout.addView(contentView);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.a3);

        readIntentExtras();
        applyTheme();
        inflateContent();
    }
}
