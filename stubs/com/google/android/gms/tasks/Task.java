// Stand-in for the Play Services task: an already finished outcome whose listeners run on the main thread.
// A listener tied to an activity is dropped when that activity is finishing, as a stopped activity's are.
package com.google.android.gms.tasks;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class Task<T> {
    private final Exception error;

    // Used by the other stand-ins: a task that succeeded, or failed with error when it is not null.
    public Task(Exception error) {
        this.error = error;
    }

    public boolean isSuccessful() {
        return error == null;
    }

    public Task<T> addOnCompleteListener(final Activity activity, final OnCompleteListener<T> listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!activity.isFinishing()) listener.onComplete(this);
        });
        return this;
    }

    public Task<T> addOnCompleteListener(final OnCompleteListener<T> listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onComplete(this));
        return this;
    }
}
