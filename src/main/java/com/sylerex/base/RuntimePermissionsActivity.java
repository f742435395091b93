/*
 * Base activity for screens that need runtime permissions. A subclass calls requestAppPermissions
 * with a request code and later receives onPermissionsGranted or onPermissionsDenied for that
 * code. The callback comes at once when nothing is missing, or after Android reports the user's
 * answer through onRequestPermissionsResult. The request code is the only link between a request
 * and its answer, so different requests in one subclass need distinct codes.
 */
package com.sylerex.base;

import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks for runtime permissions and reports the outcome per request code through
 * onPermissionsGranted or onPermissionsDenied.
 */
public abstract class RuntimePermissionsActivity extends AppCompatActivity {

    public abstract void onPermissionsGranted(int requestCode);

    public abstract void onPermissionsDenied(int requestCode);

    /**
     * Asks only for the permissions not yet held; with all of them held, reports a grant at once.
     * Where Android says a rationale is due, the rationale string shows first and its GRANT action
     * asks.
     */
    public void requestAppPermissions(final String[] permissions, int rationaleStringId, final int requestCode) {
        List<String> missing = new ArrayList<>();
        boolean showRationale = false;
        for (String permission : permissions) {
            if (ActivityCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
                // The rationale shows if any one missing permission asks for it. Once
                // showRationale is true, the || skips further rationale checks.
                showRationale = showRationale
                        || ActivityCompat.shouldShowRequestPermissionRationale(this, permission);
            }
        }
        if (missing.isEmpty()) {
            onPermissionsGranted(requestCode);
            return;
        }
        // Example: asking for camera and location with camera already held requests only location
        // under the same request code, so the result still maps back to this call.
        final String[] toRequest = missing.toArray(new String[0]);
        if (showRationale) {
            // The Snackbar stays until the user acts, and nothing is requested until GRANT is
            // tapped.
            Snackbar.make(findViewById(android.R.id.content), rationaleStringId, Snackbar.LENGTH_INDEFINITE)
                    .setAction("GRANT", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ActivityCompat.requestPermissions(RuntimePermissionsActivity.this, toRequest, requestCode);
                        }
                    }).show();
        } else {
            ActivityCompat.requestPermissions(this, toRequest, requestCode);
        }
    }

    /**
     * A grant needs every permission of the request; anything less, or a cancelled request, is a
     * denial.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Starting from length > 0 makes an empty array a denial. Example: results {GRANTED,
        // DENIED} end as false and call onPermissionsDenied.
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            granted = granted && result == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            onPermissionsGranted(requestCode);
        } else {
            onPermissionsDenied(requestCode);
        }
    }
}
