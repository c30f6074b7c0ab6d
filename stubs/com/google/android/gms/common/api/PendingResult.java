// Stand-in for a Play Services pending call result.
package com.google.android.gms.common.api;

public interface PendingResult<R extends Result> {
}
