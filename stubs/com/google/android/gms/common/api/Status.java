// Stand-in for a Play Services call status: code 0 is success.
package com.google.android.gms.common.api;

public final class Status implements Result {
    private final int code;

    public Status(int code) {
        this.code = code;
    }

    public boolean isSuccess() {
        return code <= 0;
    }
}
