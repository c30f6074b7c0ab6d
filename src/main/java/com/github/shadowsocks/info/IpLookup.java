package com.github.shadowsocks.info;

import com.github.shadowsocks.bean.IPAPI;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Looks up where the device's public address is.
 */
public class IpLookup {

    public interface Callback {
        /**
         * Called on the lookup's own thread, with null on any failure.
         */
        void onResult(IPAPI ipapi);
    }

    /**
     * The lookup service; a setting, so that tests can point it at a server of their own.
     */
    public static String address = "http://ip-api.com/json/";

    public static void fetch(final Callback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                IPAPI result = null;
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
                    connection.setConnectTimeout(10000);
                    connection.setReadTimeout(10000);
                    InputStream in = connection.getInputStream();
                    ByteArrayOutputStream body = new ByteArrayOutputStream();
                    byte[] buffer = new byte[4096];
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        body.write(buffer, 0, n);
                    }
                    connection.disconnect();
                    JSONObject json = new JSONObject(body.toString("UTF-8"));
                    result = new IPAPI(json.getString("country"), json.getString("city"),
                            json.getDouble("lat"), json.getDouble("lon"),
                            json.getString("query"), json.getString("timezone"));
                } catch (Exception e) {
                }
                callback.onResult(result);
            }
        }).start();
    }
}
