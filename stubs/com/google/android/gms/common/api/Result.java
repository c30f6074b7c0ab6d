// Stand-in for a Play Services call result.
package com.google.android.gms.common.api;

public interface Result {
}
