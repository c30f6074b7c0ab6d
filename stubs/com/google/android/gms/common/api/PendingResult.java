// Stand-in for a Play Services pending call result.
package com.google.android.gms.common.api;

public interface PendingResult<R extends Result> {
    // waits for the result (for tests; the project's code does not wait)
    R await();
}
