package com.github.shadowsocks;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.bmob.v3.BmobObject;

import com.github.shadowsocks.info.IpLookup;
import com.github.shadowsocks.utils.AppConfigHelper;
import com.github.shadowsocks.utils.DeviceUtils;
import com.google.android.gms.ads.AdRequest;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Shared by the tests: the main looper, a local HTTP server, and the process-wide state that
 * Robolectric keeps from one test to the next.
 */
public final class TestSupport {

    /** Clears the stand-ins' stores and the app's static fields, private ones included. */
    public static void reset() throws Exception {
        FirebaseDatabase.reset();
        FirebaseAuth.getInstance().signOut();
        FirebaseAnalytics.loggedEventNames().clear();
        AdRequest.reset();
        BmobObject.clearStore();
        AppConfigHelper.extraInfo = null;
        AppConfigHelper.exitOnBackAd = true;
        AppConfigHelper.afSecond = false;
        setStatic(AppConfigHelper.class, "interstitialRetryCount", 0);
        setStatic(DeviceUtils.class, "lastCheckTime", 0L);
        // No lookups leave the machine: a closed port here, unless a test serves one.
        IpLookup.address = "http://127.0.0.1:9/";
    }

    public static void setStatic(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    /** Runs the main-thread tasks that are due. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Moves the clock on, running the main-thread tasks that fall due. */
    public static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Idles the main thread until the condition holds, for work done on other threads. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.nanoTime() + 10_000_000_000L;
        while (!condition.getAsBoolean()) {
            if (System.nanoTime() > end) throw new AssertionError("timed out");
            Thread.sleep(20);
            idle();
        }
    }

    /** A server on this machine answering every request with the body. */
    public static HttpServer serve(byte[] body, String contentType) throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            exchange.getResponseHeaders().set("Content-Type", contentType);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return server;
    }

    public static String url(HttpServer server, String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    /** The texts of every TextView under the view, in layout order. */
    public static String texts(View view) {
        StringBuilder out = new StringBuilder();
        if (view instanceof TextView) out.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }
}
