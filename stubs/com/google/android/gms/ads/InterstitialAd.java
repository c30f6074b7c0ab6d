// Stand-in for the mobile ads interstitial: shows nothing; loads are answered by AdRequest.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
    private String adUnitId;
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        AdRequest.load(adUnitId, listener, () -> loaded = true);
    }

    public boolean isLoaded() {
        return loaded;
    }

    // Uses up the loaded ad and reports it closed.
    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        final AdListener l = listener;
        if (l != null) {
            new Handler(Looper.getMainLooper()).post(l::onAdClosed);
        }
    }
}
