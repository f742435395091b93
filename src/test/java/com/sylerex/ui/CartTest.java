/*
 * Drives CartActivity under Robolectric against the mock server inherited from ServerTest,
 * covering totals, slot loading, the order of checkout guards, both booking paths, token refresh
 * and error alerts. Each test starts from the two-service cart that fillCart puts into the
 * SelectedServices singleton, which the activity reads. Tests that change the cart either do so
 * before open or edit that same list afterwards. readyCart sets up the session, picks a slot and
 * ticks the terms so that checkout reaches the network. Responses queued with server.enqueue are
 * served in order, and takeRequest reads the requests back in the order they were sent.
 */
package com.sylerex.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.widget.TextView;

import com.sylerex.R;
import com.sylerex.ServerTest;
import com.sylerex.models.SalonServiceModel;
import com.sylerex.models.SlotModel;
import com.sylerex.servicecart.SelectedServices;
import com.sylerex.utils.SessionPrefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;

import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class CartTest extends ServerTest {

    /**
     * Application context, used for SessionPrefs and for looking up the expected strings.
     */
    private Context context;

    @Before
    public void fillCart() {
        // Runs before every test and replaces the shared singleton's list, so a cart emptied or
        // shortened by an earlier test does not carry over.
        context = RuntimeEnvironment.getApplication();
        ArrayList<SalonServiceModel> services = new ArrayList<>();
        // The two services add up to a cost of 200 + 100 = 300 and a time of 45 + 30 = 75 minutes.
        // The tests expect these as the 300 total, "1 Hr 15 Mins" and totalServiceTime=75.
        services.add(service(11, "Haircut", "200", "45"));
        services.add(service(12, "Shave", "100", "30"));
        SelectedServices.getInstance().setServices(services);
    }

    private static SalonServiceModel service(long id, String name, String amount, String minutes) {
        // Amount and minutes are passed as strings, as the constructor takes them.
        SalonServiceModel model = new SalonServiceModel(name, amount, minutes);
        model.setId(id);
        // Salon 7 matches the "salonId" extra "7" that open passes and the salon id in the slots
        // request path.
        model.setSalonId(7);
        return model;
    }

    private static CartActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CartActivity.class).putExtra("salonId", "7");
        // setup() takes the activity through create, start and resume, so its views exist before
        // the test touches them.
        return Robolectric.buildActivity(CartActivity.class, intent).setup().get();
    }

    /** A logged-in user with a slot and the terms accepted, ready to check out. */
    private CartActivity readyCart(boolean payAtSalon) {
        SessionPrefs.setLoggedIn(context, true);
        // "A1" is the bearer token and "R1" the refresh token that the booking and refresh tests
        // later expect in request headers.
        SessionPrefs.setAccessToken(context, "A1");
        SessionPrefs.setRefreshToken(context, "R1");
        SessionPrefs.saveUserId(context, "u1");
        CartActivity activity = open();
        // Calls the slot callback directly instead of going through the slot dialog.
        activity.onSlotSelected("2024-05-01", slot("10:00:00"));
        // performClick toggles the checkbox, so a second click on the same box would untick it
        // again.
        activity.findViewById(R.id.cb_tnc).performClick();
        if (payAtSalon) {
            // Ticking pay-at-salon switches checkout to the cash endpoint. Leaving it unticked
            // takes the online-payment path.
            activity.findViewById(R.id.cb_pay_at_salon).performClick();
        }
        return activity;
    }

    private static SlotModel slot(String time) {
        SlotModel slot = new SlotModel();
        slot.setTime(time);
        return slot;
    }

    private static void checkout(CartActivity activity) {
        // Calls the checkout handler directly with a null view, skipping the button.
        activity.onCheckout(null);
    }

    private static String text(CartActivity activity, int id) {
        // Throws ClassCastException if the id is not a TextView.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Drags the row's view left past half the list's width, as a finger would. */
    private static void swipeLeft(RecyclerView list, int row) {
        // Five pixels below the row's top, so the whole gesture lands inside that row rather than
        // on its neighbour.
        float y = list.getChildAt(row).getTop() + 5;
        long t = SystemClock.uptimeMillis();
        // All events share the down time t. The gesture starts at x = 900 of the 1000-pixel width
        // that the test lays the list out to.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 900, y, 0));
        // Moves in 50-pixel steps from 850 to 100, which is 16 moves. The total travel is 900 -
        // 100 = 800 pixels, well past half of 1000.
        for (int x = 850; x >= 100; x -= 50) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, 100, y, 0));
        // Advances the main looper by two seconds so the swipe-out animation and the removal
        // callbacks finish before the assertions.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    @Test
    public void totalsFollowSwipeRemoveAndUndo() {
        CartActivity activity = open();
        // Cost 200 + 100 and time 45 + 30 = 75 minutes, shown as one hour and fifteen minutes.
        assertEquals("\u20B9300", text(activity, R.id.total_cost));
        assertEquals("1 Hr 15 Mins", text(activity, R.id.total_time));

        RecyclerView list = activity.findViewById(R.id.rv_cart);
        // Measuring and laying out gives the list a 1000 × 2000 size. Without this, getChildAt
        // would return no rows, and the swipe distance would have no width to compare against.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        // Row 1 is the Shave row. Removing it leaves Haircut alone, so the totals drop to 200 and
        // 45 minutes.
        swipeLeft(list, 1);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("\u20B9200", text(activity, R.id.total_cost));
        assertEquals("45 Mins", text(activity, R.id.total_time));

        // Clicks the snackbar's action, which restores the removed service.
        activity.findViewById(android.support.design.R.id.snackbar_action).performClick();
        assertEquals(2, list.getAdapter().getItemCount());
        // Undo puts Shave back at its old index 1, not at the end.
        assertEquals("Shave", SelectedServices.getInstance().getServices().get(1).getServiceName());
        assertEquals("\u20B9300", text(activity, R.id.total_cost));
    }

    @Test
    public void termsShowTheBundledPageAndTheSlotDialogLoadsTodaysSlots() throws Exception {
        CartActivity activity = open();
        // Opens the terms dialog. The check only needs the heading text to appear in its message
        // view.
        activity.findViewById(R.id.t_n_c).performClick();
        Dialog terms = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) terms.findViewById(R.id.message)).getText().toString().contains("Terms and conditions"));
        terms.dismiss();

        // Two slots for the slot sheet to list. The request for them is what the later assertions
        // inspect.
        server.enqueue(json(200, "[{\"time\":\"10:00:00\"},{\"time\":\"14:30:00\"}]"));
        activity.findViewById(R.id.slot_info).performClick();
        // Runs the posted work so the bottom-sheet dialog is shown before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog sheet = ShadowDialog.getLatestDialog();
        final RecyclerView slots = sheet.findViewById(R.id.rv_slots);
        // The slot response arrives off the main thread, so the test waits until the adapter holds
        // both entries.
        waitFor(() -> slots.getAdapter().getItemCount() == 2);

        RecordedRequest request = server.takeRequest();
        assertTrue(request.getPath(), request.getPath().startsWith("/v1/salon/mobile/7/slots?date="));
        // 75 is the cart's total of 45 + 30 minutes, sent so the server can offer slots long
        // enough for it.
        assertTrue(request.getPath(), request.getPath().contains("totalServiceTime=75"));
        slots.measure(0, 0);
        slots.layout(0, 0, 1000, 1000);
        // Position 1 is the 14:30:00 slot.
        slots.findViewHolderForAdapterPosition(1).itemView.performClick();
        ((android.view.ViewGroup) slots.getParent()).getChildAt(2).performClick(); // Confirm
        shadowOf(Looper.getMainLooper()).idle();
        // The chosen 14:30:00 is shown in 12-hour form with a leading zero, inside parentheses at
        // the end of the slot text.
        assertTrue(text(activity, R.id.slot_info), text(activity, R.id.slot_info).endsWith("(02:30 PM)"));
    }

    @Test
    public void overlappingLoadsLeaveNoProgressShowing() {
        CartActivity activity = open();
        // Two overlapping show calls followed by a single hide must still leave no dialog showing.
        // A second show must not strand a dialog that the hide never reaches.
        activity.showProgress();
        activity.showProgress();
        activity.hideProgress();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertFalse(dialog.isShowing());
        }
    }

    @Test
    public void checkoutChecksCartThenSlotThenTermsThenLoginThenNetwork() {
        // Emptied before open so the activity starts with no services.
        SelectedServices.getInstance().getServices().clear();
        CartActivity activity = open();
        checkout(activity);
        assertEquals(context.getString(R.string.cart_is_empty), ShadowToast.getTextOfLatestToast());

        // Adds to the same singleton list the activity uses, so the next checkout passes the
        // empty-cart check without reopening the activity.
        SelectedServices.getInstance().getServices().add(service(11, "Haircut", "200", "45"));
        checkout(activity);
        assertEquals(context.getString(R.string.please_select_slot), ShadowToast.getTextOfLatestToast());

        activity.onSlotSelected("2024-05-01", slot("10:00:00"));
        checkout(activity);
        assertEquals(context.getString(R.string.please_select_tnc), ShadowToast.getTextOfLatestToast());

        // With the terms ticked and no login, checkout sends the user to LoginActivity instead of
        // booking.
        activity.findViewById(R.id.cb_tnc).performClick();
        checkout(activity);
        assertEquals(LoginActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        SessionPrefs.setLoggedIn(context, true);
        // Clearing the active network makes the last guard fail with the no-internet toast.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        checkout(activity);
        assertEquals(context.getString(R.string.no_internet), ShadowToast.getTextOfLatestToast());
        // No guard let a request through: the server saw nothing in the whole sequence.
        assertEquals(0, server.getRequestCount());
    }

    @Test
    public void payAtSalonBooksAndOpensHomeOnBookings() throws Exception {
        // The cash endpoint's reply is a bare JSON string.
        server.enqueue(json(200, "\"booked\""));
        final CartActivity activity = readyCart(true);
        checkout(activity);
        // peekNextStartedActivity does not consume the intent, so getNextStartedActivity can still
        // read it below.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);

        RecordedRequest request = server.takeRequest();
        assertEquals("/v1/protected/order/save/cod", request.getPath());
        assertEquals("Bearer A1", request.getHeader("Authorization"));
        String body = request.getBody().readUtf8();
        // The order carries the 300 total as a string, PLACED and COD statuses, and id 12, the
        // Shave service, showing that every cart service is sent.
        assertTrue(body, body.contains("\"totalAmount\":\"300\"") && body.contains("\"status\":\"PLACED\"")
                && body.contains("\"paymentStatus\":\"COD\"") && body.contains("\"id\":12"));
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        // The "pay" extra tells HomeActivity to open on bookings. The cart then finishes itself.
        assertTrue(home.getBooleanExtra("pay", false));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void onlinePaymentOpensThePaymentPageWithTheFields() throws Exception {
        // Payment fields come back as arrays of strings.
        server.enqueue(json(200, "{\"merchantIdentifier\":[\"m1\"],\"amount\":[\"30000\"]}"));
        final CartActivity activity = readyCart(false);
        checkout(activity);
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);

        RecordedRequest request = server.takeRequest();
        assertEquals("/v1/protected/order/save", request.getPath());
        // Online orders are saved as CREATED, not PLACED, and go to the plain save endpoint.
        assertTrue(request.getBody().readUtf8().contains("\"status\":\"CREATED\""));
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        // The raw response body is handed over unchanged as the "list" extra, which the payment
        // page turns into form fields.
        assertEquals("{\"merchantIdentifier\":[\"m1\"],\"amount\":[\"30000\"]}", page.getStringExtra("list"));
    }

    @Test
    public void unauthorizedRefreshesTheTokenPairAndRepeatsWithTheNewBearer() throws Exception {
        // The three responses are served in order: 401 to the first save, a new token pair to the
        // refresh call, and payment fields to the repeated save.
        server.enqueue(json(401, "{}"));
        server.enqueue(json(200, "{\"access_token\":\"A2\",\"refresh_token\":\"R2\"}"));
        server.enqueue(json(200, "{\"amount\":[\"30000\"]}"));
        final CartActivity activity = readyCart(false);
        checkout(activity);
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);

        assertEquals("Bearer A1", server.takeRequest().getHeader("Authorization"));
        RecordedRequest refresh = server.takeRequest();
        assertEquals("/v1/user/generate/token", refresh.getPath());
        // The refresh call sends the stored refresh token in a "refresh_token" header, not as a
        // bearer token.
        assertEquals("R1", refresh.getHeader("refresh_token"));
        RecordedRequest repeat = server.takeRequest();
        assertEquals("/v1/protected/order/save", repeat.getPath());
        // The repeated save carries the new access token.
        assertEquals("Bearer A2", repeat.getHeader("Authorization"));
        // Both new tokens are saved, so later calls use A2 and R2.
        assertEquals("A2", SessionPrefs.getAccessToken(context));
        assertEquals("R2", SessionPrefs.getRefreshToken(context));
    }

    @Test
    public void bookingErrorsShowErrorDescriptionElseTheGenericMessage() throws Exception {
        // A 409 with error_description shows that text. A 500 without it falls back to
        // failure_message.
        server.enqueue(json(409, "{\"error_description\":\"Slot is full\"}"));
        server.enqueue(json(500, "{\"reply\":\"x\"}"));
        CartActivity activity = readyCart(true);
        checkout(activity);
        waitFor(() -> "Slot is full".equals(latestAlert()));

        // Checkout is tried again on the same activity, which must allow a retry after a failed
        // booking.
        checkout(activity);
        waitFor(() -> context.getString(R.string.failure_message).equals(latestAlert()));
    }

    private static String latestAlert() {
        // String.valueOf turns the dialog's message into a String so it can be compared with
        // equals.
        return String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
    }
}
