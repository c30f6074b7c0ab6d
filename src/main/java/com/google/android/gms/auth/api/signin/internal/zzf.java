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
     * Starts with zero permits; each onComplete() call adds one.
     */
    private Semaphore semaphore = new Semaphore(0);
    private Set<GoogleApiClient> apiClients;

    public zzf(Context context, Set<GoogleApiClient> clients) {
          super(context);
        this.apiClients = clients;
    }

    // Waits up to five seconds for every client that started a sign-in connection
    private final Void waitForSignIns(){
        // Waits only for clients whose maybeSignIn(this) returns true. With none, the count is 0 and
        // tryAcquire returns at once.
        int clientsPending = 0;
        for(GoogleApiClient client : apiClients){
            if(client.maybeSignIn(this)){
                clientsPending++;
            }
        }

        try {
            // The tryAcquire result is ignored, so a timeout returns just like success.
            this.semaphore.tryAcquire(clientsPending, 5L, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Log.i("GACSignInLoader", "Unexpected InterruptedException", e);
            // Sets the interrupt flag again, because catching the exception cleared it.
            Thread.currentThread().interrupt();
        }
        return null;
    }

    @Override
    public final Object loadInBackground() {
        return this.waitForSignIns();
    }

    @Override
    protected final void onStartLoading() {
        // Drops permits left from an earlier load so they do not count toward this one.
        this.semaphore.drainPermits();
        this.forceLoad();
    }

    @Override
    public final void onComplete() {
        this.semaphore.release();
    }
}
