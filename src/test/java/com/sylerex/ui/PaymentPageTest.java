/*
 * Tests WebViewActivity, which turns the "list" JSON extra into a page of hidden form inputs,
 * returns home only on the payment-done address, and asks before closing. open passes two fields.
 * One has surrounding spaces and a quote, so both trimming and escaping show up in the generated
 * HTML. The shadow WebView records the last loadDataWithBaseURL call, so the page can be read back
 * without rendering it.
 */
package com.sylerex.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.sylerex.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PaymentPageTest {

    private static WebViewActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("list", "{\"merchantIdentifier\":[\"m1\"],\"returnUrl\":[\" a\\\"b \"]}");
        return Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
    }

    @Test
    public void paymentFieldsBecomeHiddenInputsInThePage() {
        WebView web = open().findViewById(R.id.web);
        String page = shadowOf(web).getLastLoadDataWithBaseURL().data;
        // The page is loaded with a secure base URL so the form posts from an https origin.
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().baseUrl.startsWith("https://"));

        // The template's placeholder must be fully replaced by the inputs.
        assertFalse(page.contains("add-here-my-data"));
        // Inputs appear in the JSON's key order, each value taken from the first element of its
        // array.
        assertTrue(page, page.contains("<input type=\"hidden\" name=\"merchantIdentifier\" value=\"m1\" />"
                + "<input type=\"hidden\" name=\"returnUrl\" value=\"a&quot;b\" />"));
        assertTrue(page.contains("<form id=\"payment-form\""));
    }

    @Test
    public void onlyThePaymentDoneUrlOfTheSiteReturnsHome() {
        WebViewActivity activity = open();
        WebView web = activity.findViewById(R.id.web);

        // A host that merely contains the site's name, and the right host on another path, must
        // both be ignored.
        shadowOf(web).getWebViewClient().onPageFinished(web, "https://evilbookingsite.example/order/process/payment");
        shadowOf(web).getWebViewClient().onPageFinished(web, "https://pay.bookingsite.example/order/cancel");
        assertNull(shadowOf(activity).getNextStartedActivity());

        // A query string after the payment path still counts as done.
        shadowOf(web).getWebViewClient().onPageFinished(web, "https://pay.bookingsite.example/order/process/payment?id=1");
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(home.getBooleanExtra("pay", false));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void closeAsksAndOnlyYesLeaves() {
        WebViewActivity activity = open();
        // The close control is the first child of the web view's parent.
        View close = ((ViewGroup) activity.findViewById(R.id.web).getParent()).getChildAt(0);

        close.performClick();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        // "No" only dismisses the question. The page stays open.
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ask.isShowing());
        assertFalse(activity.isFinishing());

        close.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
