// Stand-in for Google Play services (play-services-tasks), which cannot run here: only the member
// that the app calls.
package com.google.android.gms.tasks;

/**
 * Receives the result of a Task that completed successfully.
 */
public interface OnSuccessListener<TResult> {
    void onSuccess(TResult result);
}
