package com.google.android.gms.auth.api.signin.internal;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.internal.SignInConnectionListener;

import java.util.Set;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

/**
 * Loader that waits until each client that accepted this as a sign-in listener reports back, or
 * until five seconds pass.
 */
public final class zzf extends android.support.v4.content.AsyncTaskLoader implements SignInConnectionListener {
    /**
     * Starts with zero permits; each O0000oo0() call adds one.
     */
    private Semaphore O0000o0O = new Semaphore(0);
    private Set<GoogleApiClient> O0000o0o;

    public zzf(Context context, Set<GoogleApiClient> clients) {
          super(context);
        this.O0000o0o = clients;
    }

    // Waits up to five seconds for every client that started a sign-in connection
    private final Void O0000oo(){
        // Waits only for clients whose O000000o(this) returns true. With none, the count is 0 and
        // tryAcquire returns at once.
        int clientsPending = 0;
        for(GoogleApiClient client : O0000o0o){
            if(client.O000000o(this)){
                clientsPending++;
            }
        }

        try {
            // The tryAcquire result is ignored, so a timeout returns just like success.
            this.O0000o0O.tryAcquire(clientsPending, 5L, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Log.i("GACSignInLoader", "Unexpected InterruptedException", e);
            // Sets the interrupt flag again, because catching the exception cleared it.
            Thread.currentThread().interrupt();
        }
        return null;
    }

    @Override
    public final Object loadInBackground() {
        return this.O0000oo();
    }

    @Override
    protected final void onStartLoading() {
        // Drops permits left from an earlier load so they do not count toward this one.
        this.O0000o0O.drainPermits();
        this.forceLoad();
    }

    @Override
    public final void O0000oo0() {
        this.O0000o0O.release();
    }
}
