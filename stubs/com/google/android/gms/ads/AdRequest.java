// Stand-in for the mobile ads request: no ad service here, so a load is filled only by an ad a test gave.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class AdRequest {
    private static final List<String> ADS = new ArrayList<>();
    private static final List<String> LOADS = new ArrayList<>();

    // Test hook: gives one ad that fills the next load of this ad unit id.
    public static void addAd(String adUnitId) {
        ADS.add(adUnitId);
    }

    // Test hook: the ad unit ids of all loads so far, in order.
    public static List<String> loadedAdUnitIds() {
        return new ArrayList<>(LOADS);
    }

    // Test hook: forgets the given ads and the recorded loads.
    public static void reset() {
        ADS.clear();
        LOADS.clear();
    }

    // Records a load and answers on the main thread: loaded (after onFill) when an ad was given, else no fill (3).
    static void load(String adUnitId, final AdListener listener, final Runnable onFill) {
        LOADS.add(adUnitId);
        final boolean filled = ADS.remove(adUnitId);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (filled && onFill != null) {
                onFill.run();
            }
            if (listener == null) {
                return;
            }
            if (filled) {
                listener.onAdLoaded();
            } else {
                listener.onAdFailedToLoad(3);
            }
        });
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
