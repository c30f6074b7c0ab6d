// Stand-in for the Play Services connection failure report (no connection fails here, so none is made).
package com.google.android.gms.common;

public final class ConnectionResult {
}
