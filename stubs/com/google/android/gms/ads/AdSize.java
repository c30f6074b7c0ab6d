// Stand-in for the mobile ads size.
package com.google.android.gms.ads;

public class AdSize {
    // Full width, height to suit.
    public static final AdSize SMART_BANNER = new AdSize(-1, -2);

    final int width;
    final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
