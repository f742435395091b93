// Stand-in for Google Play services (play-services-tasks), which cannot run here: a task that is
// already complete, with only the member that the app calls.
package com.google.android.gms.tasks;

import android.os.Handler;
import android.os.Looper;

/**
 * A completed result. As with the real Task, listeners are called later on the main thread, never
 * inside addOnSuccessListener itself.
 */
public class Task<TResult> {

    private final TResult result;

    /**
     * Unlike the abstract Google Play services Task, which may fail or be cancelled, this task
     * always succeeds with the given result.
     */
    public Task(TResult result) {
        this.result = result;
    }

    public Task<TResult> addOnSuccessListener(final OnSuccessListener<? super TResult> listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onSuccess(result);
            }
        });
        return this;
    }
}
