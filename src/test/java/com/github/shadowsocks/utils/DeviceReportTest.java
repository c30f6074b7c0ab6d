/*
 * Tests AppConfigHelper.reportDeviceInfo, which saves a Global record built from device details
 * and, when the IP lookup answers, location fields. A local HTTP server plays the lookup service.
 * A second test covers small helpers: bitrate formatting with worked values, the rapid-click
 * windows, proxy detection from system properties, and process name lookup.
 */
package com.github.shadowsocks.utils;

import static com.github.shadowsocks.TestSupport.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.content.res.Resources;
import cn.bmob.v3.BmobObject;
import com.github.shadowsocks.bean.Global;
import com.github.shadowsocks.info.DeviceInfo;
import com.github.shadowsocks.info.IpLookup;
import com.sun.net.httpserver.HttpServer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DeviceReportTest {
    @Before
    public void setUp() throws Exception {
        reset();
    }

    @After
    public void tearDown() {
        // The proxy check sets these JVM-wide properties, and clearing them keeps later tests from
        // seeing a proxy.
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }

    /**
     * Clears the store first so that the single record waited for is the one from this call.
     */
    private static Global report(Activity a) throws Exception {
        BmobObject.clearStore();
        AppConfigHelper.reportDeviceInfo(a);
        waitFor(() -> BmobObject.storedObjects(Global.class).size() == 1);
        return BmobObject.storedObjects(Global.class).get(0);
    }

    @Test
    public void reportWithAndWithoutLookup() throws Exception {
        HttpServer server = serve(("{\"country\":\"Italy\",\"city\":\"Rome\",\"lat\":41.9,\"lon\":12.5,"
                + "\"query\":\"1.2.3.4\",\"timezone\":\"Europe/Rome\"}").getBytes(), "application/json");
        IpLookup.address = url(server, "/json");
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        Global g;
        try {
            g = report(a);
        } finally {
            // Stopped right after the first report, so the second lookup finds nothing listening.
            server.stop(0);
        }
        // Country and city are joined by an underscore, and the timezone field pairs the device
        // zone with the looked-up zone using "=".
        assertEquals("Italy_Rome", g.getCt());
        assertEquals("1.2.3.4", g.getIp());
        assertEquals(DeviceInfo.getTimeZone() + "=Europe/Rome", g.getTz());
        assertEquals(41.9, g.getGeo().getLatitude(), 1e-9);
        assertEquals(12.5, g.getGeo().getLongitude(), 1e-9);

        // The lookup now fails, so every location field is null and the timezone is the device
        // zone alone.
        g = report(a);
        assertNull(g.getCt());
        assertNull(g.getIp());
        assertNull(g.getGeo());
        assertEquals(DeviceInfo.getTimeZone(), g.getTz());
    }

    @Test
    public void deviceUtils() throws Exception {
        Resources r = RuntimeEnvironment.getApplication().getResources();
        long[] bytes = {0, 100, 1000, 150_000, 1_000_000_000_000L};
        // Bytes become bits: 150000 bytes is 1200000 bit/s, shown as 1.2M or 1.20 Mbit/s. The
        // steps are powers of 1000 and G is the largest unit, so 8e12 bits stays at 8000.0G.
        String[] compressed = {"0b", "800b", "8.0K", "1.2M", "8000.0G"};
        String[] full = {"0.00 bit/s", "800.00 bit/s", "8.00 Kbit/s", "1.20 Mbit/s", "8000.00 Gbit/s"};
        for (int i = 0; i < bytes.length; i++) {
            assertEquals(compressed[i], DeviceUtils.formatBitrate(bytes[i], true, r));
            assertEquals(full[i], DeviceUtils.formatBitrate(bytes[i], false, r));
        }
        // Epoch zero is expected as 08:00, eight hours ahead of UTC, so this check depends on the
        // time zone the formatter uses.
        assertEquals("1970/01/01 08:00:00", DeviceUtils.formatTimestamp(0));

        assertFalse(DeviceUtils.isRapidClick());
        assertTrue(DeviceUtils.isRapidClick());
        assertTrue(DeviceUtils.isRapidAction());
        // A check three seconds ago falls outside the click window but inside the action window.
        // The time is set again before each call because a call may itself record a new time.
        setStatic(DeviceUtils.class, "lastCheckTime", System.currentTimeMillis() - 3000);
        assertFalse(DeviceUtils.isRapidClick());
        setStatic(DeviceUtils.class, "lastCheckTime", System.currentTimeMillis() - 3000);
        assertTrue(DeviceUtils.isRapidAction());

        assertFalse(DeviceUtils.isProxySet());
        System.setProperty("http.proxyHost", "10.0.0.1");
        // A host alone is not enough; the proxy only counts once both host and port are set.
        assertFalse(DeviceUtils.isProxySet());
        System.setProperty("http.proxyPort", "8080");
        assertTrue(DeviceUtils.isProxySet());

        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        assertEquals(a.getPackageName(), AppConfigHelper.getProcessNameByPid(a, android.os.Process.myPid()));
        // A pid with no running process gives null.
        assertNull(AppConfigHelper.getProcessNameByPid(a, -5));
    }
}
