package com.github.shadowsocks.widget.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A banner that shows one page at a time and turns to the next one on a timer, wrapping around
 * after the last. The change of page is a cross-fade lasting the scroll duration.
 */
public class CustomBanner<T> extends FrameLayout {

    public interface ViewCreator<T> {
        View createView(Context context, int position);

        void updateUI(Context context, View view, int position, T data);
    }

    private final List<View> pages = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int current;
    private long turnInterval;
    private int scrollDuration = 250;

    private final Runnable turner = new Runnable() {
        @Override
        public void run() {
            if (pages.size() > 1) {
                showPage((current + 1) % pages.size());
            }
            handler.postDelayed(this, turnInterval);
        }
    };

    public CustomBanner(Context context) {
        super(context);
    }

    public CustomBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomBanner<T> setPages(ViewCreator<T> creator, List<T> data) {
        removeAllViews();
        pages.clear();
        current = 0;
        for (int i = 0; i < data.size(); i++) {
            View view = creator.createView(getContext(), i);
            creator.updateUI(getContext(), view, i, data.get(i));
            // The creator may hand back a view that already sits in another parent.
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            view.setVisibility(i == 0 ? VISIBLE : GONE);
            view.setAlpha(1f);
            addView(view);
            pages.add(view);
        }
        return this;
    }

    /** Turns the page every {@code ms} milliseconds; pages set later are turned too. */
    public CustomBanner<T> startTurning(long ms) {
        turnInterval = ms;
        handler.removeCallbacks(turner);
        handler.postDelayed(turner, ms);
        return this;
    }

    public CustomBanner<T> setScrollDuration(int ms) {
        scrollDuration = ms;
        return this;
    }

    /** Position of the page now shown. */
    public int getCurrentItem() {
        return current;
    }

    private void showPage(int position) {
        final View old = pages.get(current);
        View next = pages.get(position);
        current = position;
        old.animate().cancel();
        next.animate().cancel();
        old.animate().alpha(0f).setDuration(scrollDuration).withEndAction(new Runnable() {
            @Override
            public void run() {
                old.setVisibility(GONE);
                old.setAlpha(1f);
            }
        });
        next.setAlpha(0f);
        next.setVisibility(VISIBLE);
        next.animate().alpha(1f).setDuration(scrollDuration);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (turnInterval > 0) {
            startTurning(turnInterval);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the timer with the screen; attaching again restarts it.
        handler.removeCallbacks(turner);
        super.onDetachedFromWindow();
    }
}
