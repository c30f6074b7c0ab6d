// Stand-in for the Play Services listener told when a sign-in connection completes.
package com.google.android.gms.common.api.internal;

public interface SignInConnectionListener {
    void onComplete();
}
