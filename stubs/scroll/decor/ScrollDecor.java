// Stand-in for the over-scroll decor library: only turns off the platform's over-scroll glow.
package scroll.decor;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class ScrollDecor {
    public static void attach(RecyclerView view, Orientation orientation) {
        view.setOverScrollMode(View.OVER_SCROLL_NEVER);
    }
}
