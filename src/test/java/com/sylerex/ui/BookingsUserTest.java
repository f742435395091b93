/*
 * Runs the Home screen as a logged-in user, with SessionPrefs seeded before each test, and checks
 * the booking list, payment, rating, feedback and the You tab menu against the mock server.
 * bookingsTab waits until both queued bookings are in the adapter and then lays out the list, so
 * that row can find view holders. Each expired-token case queues a 401, a token reply and the
 * retried call's reply in that order. The test then checks that the refresh token was sent and
 * that the request went out again with the new access token. Dialog fragments are looked up by tag
 * after the looper has been idled.
 */
package com.sylerex.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.sylerex.R;
import com.sylerex.ServerTest;
import com.sylerex.utils.SessionPrefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class BookingsUserTest extends ServerTest {

    /**
     * The first booking is created and unpaid, with one service and a total; the second is
     * completed and paid, with no services. The two rows therefore show different actions.
     */
    private static final String BOOKINGS = "[{\"id\":5,\"status\":\"Created\",\"paymentStatus\":\"Pending\",\"totalAmount\":500.0,"
            + "\"salonDto\":{\"id\":\"S1\",\"name\":\"Glow\"},\"services\":[{\"id\":11,\"serviceName\":\"Cut\"}]},"
            + "{\"id\":6,\"status\":\"Completed\",\"paymentStatus\":\"Paid\",\"salonDto\":{\"id\":\"S2\",\"name\":\"Shine\"},\"services\":[]}]";
    /**
     * This refresh reply replaces both tokens: OLD becomes NEW and R1 becomes R2.
     */
    private static final String TOKENS = "{\"access_token\":\"NEW\",\"refresh_token\":\"R2\"}";

    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void logIn() {
        SessionPrefs.setAccessToken(app, "OLD");
        SessionPrefs.setRefreshToken(app, "R1");
        SessionPrefs.setLoggedIn(app, true);
        SessionPrefs.saveUserId(app, "U7");
        SessionPrefs.saveUserName(app, "Asha");
    }

    /** Home opened on the Booking tab, as after a pay-at-salon booking, once its two bookings have loaded. */
    private HomeActivity bookingsTab() throws Exception {
        // The pay extra set to true is what starts Home on the bookings page in these tests.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, new Intent().putExtra("pay", true)).setup().get();
        final RecyclerView list = home.findViewById(R.id.rv_ratings);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        // A RecyclerView that has never been laid out has no attached holders, so
        // findViewHolderForAdapterPosition would return null. An explicit 1000x2000 layout binds
        // both rows.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return home;
    }

    private static View row(HomeActivity home, int position, int id) {
        RecyclerView list = home.findViewById(R.id.rv_ratings);
        // Works only after bookingsTab's layout, since a row that has not been laid out has no
        // holder.
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    private DialogFragment dialog(HomeActivity home, String tag) {
        // Showing a DialogFragment commits a transaction that runs only when the main looper is
        // idled, so the tag lookup has to come after the idle.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return (DialogFragment) home.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** The dialog fragments' submit text is the last view of their layout. */
    private static View submit(DialogFragment dialog) {
        ViewGroup root = (ViewGroup) dialog.getView();
        return root.getChildAt(root.getChildCount() - 1);
    }

    @Test
    public void historyAfterExpiredTokenRefreshesAndLoadsAgain() throws Exception {
        // Three replies for the history load: a 401, the refresh, then the retried history.
        server.enqueue(json(401, "{\"error\":\"invalid_token\"}"));
        server.enqueue(json(200, TOKENS));
        server.enqueue(json(200, BOOKINGS));

        HomeActivity home = bookingsTab();

        // Each takeRequest returns the next request in the order sent: the history with the old
        // token, the refresh, then the retry.
        RecordedRequest first = server.takeRequest();
        assertEquals("/v1/protected/order/history", first.getPath());
        assertEquals("Bearer OLD", first.getHeader("Authorization"));
        RecordedRequest refresh = server.takeRequest();
        assertEquals("/v1/user/generate/token", refresh.getPath());
        assertEquals("R1", refresh.getHeader("refresh_token"));
        assertEquals("Bearer NEW", server.takeRequest().getHeader("Authorization"));
        assertEquals("NEW", SessionPrefs.getAccessToken(app));
        assertEquals("R2", SessionPrefs.getRefreshToken(app));
        // The Created and Pending booking shows Pay now and hides the review link; the Completed
        // booking shows the review link.
        assertEquals(View.VISIBLE, row(home, 0, R.id.pay_now).getVisibility());
        assertEquals(View.GONE, row(home, 0, R.id.write_review).getVisibility());
        assertEquals(View.VISIBLE, row(home, 1, R.id.write_review).getVisibility());
    }

    @Test
    public void payNowSavesTheBookingAndOpensThePaymentPage() throws Exception {
        server.enqueue(json(200, BOOKINGS));
        // The second reply answers the save call; its body becomes the payment screen's extra.
        server.enqueue(json(200, "{\"hash\":[\"h1\"]}"));
        final HomeActivity home = bookingsTab();
        // Takes the history request off the queue so that the next takeRequest is the save.
        server.takeRequest();

        row(home, 0, R.id.pay_now).performClick();
        // The location permission request that Home starts at create has no component.
        waitFor(() -> shadowOf(home).peekNextStartedActivity().getComponent() != null);

        RecordedRequest save = server.takeRequest();
        assertEquals("/v1/protected/order/save", save.getPath());
        assertEquals("Bearer OLD", save.getHeader("Authorization"));
        String body = save.getBody().readUtf8();
        // The body carries the salon id from salonDto, service id 11, the user id from the
        // session, and the total written as the string 500.0.
        assertTrue(body, body.contains("\"id\":\"S1\"") && body.contains("\"id\":11")
                && body.contains("\"user\":{\"id\":\"U7\"}") && body.contains("\"totalAmount\":\"500.0\""));
        Intent payment = shadowOf(home).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), payment.getComponent().getClassName());
        // The whole save reply body, not only the hash, is passed on as the list extra.
        assertEquals("{\"hash\":[\"h1\"]}", payment.getStringExtra("list"));
    }

    @Test
    public void writeReviewRatesTheSalonAgainAfterRefreshAndCloses() throws Exception {
        server.enqueue(json(200, BOOKINGS));
        // After the history reply, the rating call gets a 401, then the refresh tokens, then the
        // reply for the retried rating.
        server.enqueue(json(401, "{}"));
        server.enqueue(json(200, TOKENS));
        server.enqueue(json(200, "saved"));
        HomeActivity home = bookingsTab();
        server.takeRequest();

        // Row 1 is the Completed booking, the one that shows the review link.
        row(home, 1, R.id.write_review).performClick();
        // The lookups below depend on the dialog's layout order: the comment field is child 2 of
        // the root and submit is its last child.
        final DialogFragment rating = dialog(home, "RatingDialog");
        ((RatingBar) rating.getView().findViewById(R.id.rating_bar)).setRating(4);
        ((EditText) ((ViewGroup) rating.getView()).getChildAt(2)).setText("Lovely");
        submit(rating).performClick();
        // getDialog turns null once the fragment is dismissed, which here follows the successful
        // retry.
        waitFor(() -> rating.getDialog() == null);

        RecordedRequest first = server.takeRequest();
        // The rating goes to the salon of the clicked booking, S2.
        assertEquals("/v1/salon/S2/rating", first.getPath());
        assertEquals("Bearer OLD", first.getHeader("Authorization"));
        assertEquals("R1", server.takeRequest().getHeader("refresh_token"));
        RecordedRequest again = server.takeRequest();
        assertEquals("Bearer NEW", again.getHeader("Authorization"));
        String body = again.getBody().readUtf8();
        // A rating of 4 is sent as the string 4.0, and the user id and name come from the seeded
        // session.
        assertTrue(body, body.contains("\"ratingValue\":\"4.0\"") && body.contains("\"ratingComment\":\"Lovely\"")
                && body.contains("\"userid\":\"U7\"") && body.contains("\"userName\":\"Asha\""));
        assertEquals(home.getString(R.string.thanks_for_rating), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void feedbackDialogSendsTheMessageAndCloses() throws Exception {
        server.enqueue(json(200, "ok"));
        // No pay extra here; the pager is moved to page 2 by hand, where the feedback entry is.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((ViewPager) home.findViewById(R.id.viewpager)).setCurrentItem(2);
        shadowOf(android.os.Looper.getMainLooper()).idle();

        home.findViewById(R.id.feedback).performClick();
        final DialogFragment feedback = dialog(home, "FeedbackDialog");
        // Submitting an empty message shows the enter_feedback toast and leaves the dialog open,
        // so the same fragment takes the second submit.
        submit(feedback).performClick();
        assertEquals(home.getString(R.string.enter_feedback), ShadowToast.getTextOfLatestToast());
        ((EditText) ((ViewGroup) feedback.getView()).getChildAt(1)).setText("Great app");
        submit(feedback).performClick();
        waitFor(() -> feedback.getDialog() == null);

        RecordedRequest request = server.takeRequest();
        assertEquals("/v1/protected/feedback", request.getPath());
        assertEquals("Bearer OLD", request.getHeader("Authorization"));
        // The whole body is compared, so any extra field would fail the test.
        assertEquals("{\"feedback\":\"Great app\"}", request.getBody().readUtf8());
        assertEquals(home.getString(R.string.thanks_for_feedback), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void youTabMenuLogsInShowsDialogsCallsAndLogsOut() throws Exception {
        // Starts logged out, so the auth entry reads Login and history is refused.
        SessionPrefs.clearSession(app);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ViewPager pager = home.findViewById(R.id.viewpager);
        pager.setCurrentItem(2);
        shadowOf(android.os.Looper.getMainLooper()).idle();

        TextView auth = home.findViewById(R.id.tv_login);
        assertEquals(home.getString(R.string.login), auth.getText().toString());
        auth.performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // While logged out, history shows the login_to_view toast instead of loading.
        home.findViewById(R.id.history).performClick();
        assertEquals(home.getString(R.string.login_to_view), ShadowToast.getTextOfLatestToast());

        home.findViewById(R.id.faq).performClick();
        Dialog faq = ShadowDialog.getLatestDialog();
        assertTrue(faq.isShowing());
        assertEquals(home.getString(R.string.static_msg), ((TextView) faq.findViewById(R.id.message)).getText().toString());
        // ACTION_DIAL only opens the dialer with the number filled in, so it needs no call
        // permission.
        home.findViewById(R.id.call).performClick();
        Intent dial = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:5550100000", dial.getDataString());

        // The session is seeded again without rebuilding Home; the next clicks act on the new
        // logged-in state.
        logIn();
        // With a session, history switches the pager to page 1 and loads the list; this empty-list
        // reply answers the one request expected.
        server.enqueue(json(200, "[]"));
        home.findViewById(R.id.history).performClick();
        assertEquals(1, pager.getCurrentItem());
        waitFor(() -> server.getRequestCount() == 1);

        // With a session present, the auth entry asks for confirmation, and its positive button
        // clears the session and finishes Home.
        auth.performClick();
        AlertDialog logout = (AlertDialog) ShadowDialog.getLatestDialog();
        logout.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets the work behind the click run before the session is checked.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(SessionPrefs.isLoggedIn(app));
        assertNull(SessionPrefs.getAccessToken(app));
        assertTrue(home.isFinishing());
    }
}
