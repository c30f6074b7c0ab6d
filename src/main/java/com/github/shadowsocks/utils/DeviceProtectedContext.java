/*
 * Context whose storage calls go to device-protected storage, usable before the user unlocks;
 * getApplicationContext returns the wrapper so callers stay on it.
 */
package com.github.shadowsocks.utils;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;

@TargetApi(Build.VERSION_CODES.N)
public final class DeviceProtectedContext extends ContextWrapper {
    public DeviceProtectedContext(Context context) {
        super(context.createDeviceProtectedStorageContext());
    }

    @Override
    public Context getApplicationContext() {
        return this;
    }
}
