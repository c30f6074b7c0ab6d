// Stand-in for the mobile ads listener: empty callbacks that the callers override.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdFailedToLoad(int errorCode) {
    }

    // The ad loaded.
    public void O000000o() {
    }

    // The ad closed.
    public void O00000o0() {
    }
}
