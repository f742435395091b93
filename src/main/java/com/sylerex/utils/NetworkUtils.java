/*
 * Asks the system ConnectivityManager whether an active network is connected, and shows the short
 * no-internet toast that callers pair with a false result.
 */
package com.sylerex.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

import com.sylerex.R;

/**
 * The connectivity check that screens make before a request, and the message they show without a
 * connection.
 */
public class NetworkUtils {

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // When the connectivity service is missing, the device counts as offline instead of the
        // method throwing.
        if (manager == null) {
            return false;
        }
        NetworkInfo networkInfo = manager.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when there is no default network, for example in
        // airplane mode, and that also yields false.
        return networkInfo != null && networkInfo.isConnected();
    }

    public static void showNoNetworkMessage(Context context) {
        Toast.makeText(context, context.getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
    }
}
