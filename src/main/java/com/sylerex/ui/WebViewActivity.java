/*
 * Hosts a payment page in a WebView. The intent's "list" extra, a JSON map from names to value
 * lists, becomes hidden form inputs spliced into the bundled payment.html asset, which is then
 * loaded. After each page finishes loading, handlePageUrl checks its URL. A payment-processing
 * path on the booking site's domain or one of its subdomains sends the user home with the task
 * cleared. Back is ignored, and the close button asks for confirmation before leaving.
 */
package com.sylerex.ui;

import android.databinding.DataBindingUtil;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sylerex.R;
import com.sylerex.base.BaseActivity;
import com.sylerex.databinding.ActivityWebViewBinding;

import java.io.InputStream;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class WebViewActivity extends BaseActivity {
    ActivityWebViewBinding binding;
    String hiddenInputs = "";
    LinkedHashMap<String, List<String>> pageParams;
    WebViewClient paymentWebViewClient = new WebViewClient() {
        @Override
        public void onPageFinished(WebView view, String url) {
            handlePageUrl(url);
        }
    };

    private void handlePageUrl(String url) {
        if (url == null) {
            return;
        }
        Log.d("hydrated", "onUrlChange" + url);
        Uri uri = Uri.parse(url);
        String host = uri.getHost();
        String path = uri.getPath();
        // Host and path must both be present. The host must equal the domain or end with a dot
        // plus the domain, so a host that only contains the name elsewhere does not match.
        if (host != null && path != null && path.contains("order/process/payment")
                && (host.equalsIgnoreCase("bookingsite.example")
                || host.toLowerCase().endsWith(".bookingsite.example"))) {
            showToast("Youer booking has been marked sucessfully");
            navigateToHomeAfterPayment();
        }
    }

    private void navigateToHomeAfterPayment() {
        Intent intent = new Intent(this, HomeActivity.class);
        // finishAffinity closes this activity and those below it in the task before Home starts.
        // The pay extra tells Home the payment step completed.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("pay", true);
        ActivityCompat.finishAffinity(this);
        startActivity(intent);

        finish();
    }

    private void showCancelDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // The dialog is not cancelable, so it closes only through Yes, which leaves the payment
        // screen, or No, which keeps it.
        builder.setMessage(getResources().getString(R.string.cancel_message))
                .setCancelable(false)
                .setPositiveButton(getResources().getString(R.string.yes_), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                        finish();
                    }
                })
                .setNegativeButton(getResources().getString(R.string.no_), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    public void closeClick(View v) {
        showCancelDialog();
    }

    @Override
    public void onBackPressed() {
        // Back navigation is disabled on the payment page
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_web_view);
        binding.setActivity(this);
        if (getIntent() != null && getIntent().hasExtra("list")) {
            String listJson = getIntent().getStringExtra("list");
            // A TypeToken is needed because the map's generic type is erased at runtime.
            // LinkedHashMap keeps the keys in JSON order, so the inputs appear in that order.
            pageParams = new Gson().fromJson(listJson,
                    new TypeToken<LinkedHashMap<String, List<String>>>() {
                    }.getType());
        }
        for (Map.Entry<String, List<String>> entry : pageParams.entrySet()) {
            // Only the first value of each key is used. Keys and values are trimmed and
            // HTML-escaped, so a quote stays inside the attribute: a"b becomes a&quot;b.
            hiddenInputs = hiddenInputs + "<input type=\"hidden\" name=\"" + TextUtils.htmlEncode(entry.getKey().trim()) + "\" value=\"" + TextUtils.htmlEncode(entry.getValue().get(0).trim()) + "\" />";
        }
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.getSettings().setBuiltInZoomControls(true);
        binding.webView.setWebViewClient(paymentWebViewClient);
        loadPaymentPage();
    }

    public void loadPaymentPage() {
        try {
            InputStream is = getAssets().open("payment.html");

            int size = is.available();

            byte[] buffer = new byte[size];

            is.read(buffer);

            is.close();

            String str = new String(buffer);
            // The asset marks where the inputs go with this placeholder text, and each occurrence
            // of it is replaced.
            str = str.replace("add-here-my-data", hiddenInputs);
            // The base URL becomes the page's origin, so relative URLs in the page resolve against
            // it.
            binding.webView.loadDataWithBaseURL(
                    "https://zaakpaystaging.centralindia.cloudapp.azure.com:8080/api/paymentTransact/V7",
                    str, "text/html", "utf-8", "");

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Calls from page JavaScript, once this bridge is registered, go through the same URL check as
     * finished page loads. Such calls arrive on a WebView background thread rather than the UI
     * thread.
     */
    class PaymentUrlBridge {
        @JavascriptInterface
        public void onUrlChange(String url) {
            handlePageUrl(url);
        }
    }

}
