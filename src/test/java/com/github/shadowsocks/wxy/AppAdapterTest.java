/*
 * Puts AppAdapter into a RecyclerView inside an activity and checks three things: each App becomes
 * a row with its name, icons are fetched from their URLs, and row clicks reach the listener. Icons
 * come from a local HTTP server that answers every path with the same small PNG, so no request
 * leaves the machine.
 */
package com.github.shadowsocks.wxy;

import static com.github.shadowsocks.TestSupport.*;
import static java.util.Arrays.asList;
import static org.junit.Assert.*;

import android.app.Activity;
import android.graphics.Bitmap;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import com.github.shadowsocks.bean.App;
import com.github.shadowsocks.widget.MyImageView;
import com.sun.net.httpserver.HttpServer;
import global.vpn.europe.R;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppAdapterTest {
    @Before
    public void setUp() throws Exception {
        reset();
    }

    @Test
    public void rowsIconsAndClicks() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // Compressing a 4 by 4 bitmap to PNG gives the server an image body that a bitmap decoder
        // can read.
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        HttpServer server = serve(png.toByteArray(), "image/png");
        try {
            Activity a = Robolectric.buildActivity(Activity.class).setup().get();
            RecyclerView list = new RecyclerView(a);
            list.setLayoutManager(new LinearLayoutManager(a));
            AppAdapter adapter = new AppAdapter();
            List<String> clicks = new ArrayList<>();
            adapter.setOnAppClickListener((pkg, site) -> clicks.add(pkg + " " + site));
            adapter.setApps(asList(new App("Alpha", url(server, "/a.png"), "p.a", "s.a"),
                    new App("Beta", url(server, "/b.png"), "p.b", "s.b")), a);
            list.setAdapter(adapter);
            a.setContentView(list);
            // Binding and layout run on idle, creating one child per app.
            idle();
            assertEquals(2, list.getChildCount());
            View first = list.getChildAt(0), second = list.getChildAt(1);
            assertEquals("Alpha", ((TextView) first.findViewById(R.id.g7)).getText().toString());
            assertEquals("Beta", ((TextView) second.findViewById(R.id.g7)).getText().toString());
            MyImageView icon = second.findViewById(R.id.cp);
            // Icons load off the main thread; waitFor idles until the drawable is set, for up to
            // ten seconds.
            waitFor(() -> icon.getDrawable() != null);

            second.performClick();
            // The listener receives the package and site strings of the clicked row.
            assertEquals(asList("p.b s.b"), clicks);
            first.performClick();
            // The test waits only for the second row's icon, and the first row's click is expected
            // to show a toast instead of reaching the listener.
            assertEquals(1, clicks.size());
            assertEquals(a.getString(R.string.bp), ShadowToast.getTextOfLatestToast());
        } finally {
            // Stopped in finally so that a failing assertion does not leave the server running.
            server.stop(0);
        }
    }
}
