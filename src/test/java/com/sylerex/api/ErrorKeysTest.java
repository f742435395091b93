/*
 * Queues a 400 reply that carries a different text under each of three keys, fires one api call at
 * a time, and waits for a new alert; the text that shows up tells which key that api reads. A
 * single recorder implements all six callback interfaces, so every api can report to it. The
 * message count is taken before each call, so a call that raises no alert times out in waitFor
 * instead of returning an older message.
 */
package com.sylerex.api;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.sylerex.HexaSalon;
import com.sylerex.R;
import com.sylerex.ServerTest;
import com.sylerex.models.BookingModel;
import com.sylerex.models.RegisterResponse;
import com.sylerex.models.UserData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Each api class shows the error text under its own key: the user calls read "Exception", the
 * account, booking and checkout calls read "error_description"; an unreadable body shows the
 * generic message.
 */
@RunWith(RobolectricTestRunner.class)
public class ErrorKeysTest extends ServerTest {

    /**
     * Each key holds a different text, so the alert proves which key was read. "reply" matches
     * none of the expected alerts.
     */
    private static final String ERROR = "{\"Exception\":\"from Exception\",\"error_description\":\"from error_description\",\"reply\":\"from reply\"}";

    private final Alerts alerts = new Alerts();

    /**
     * The reply is queued before the call so it is waiting when the request arrives. The message
     * at index before is the first one this call produced, even if more arrive later.
     */
    private String alertAfter(Runnable call, String body) throws Exception {
        server.enqueue(json(400, body));
        int before = alerts.messages.size();
        call.run();
        waitFor(() -> alerts.messages.size() > before);
        return alerts.messages.get(before);
    }

    @Test
    public void eachApiReadsItsOwnErrorKey() throws Exception {
        // The three user-side calls, login OTP, register OTP and login, all expect the Exception
        // key.
        assertEquals("from Exception", alertAfter(() -> new DetailsApi().sendLoginOtp(alerts, "9876543210"), ERROR));
        assertEquals("from Exception", alertAfter(() -> new SessionApi().sendRegisterOtp(alerts, "9876543210"), ERROR));
        assertEquals("from Exception", alertAfter(() -> new UserApi().login(alerts, "YTox", "9876543210"), ERROR));
        // The account, booking and checkout calls expect error_description, even though Exception
        // is in the same body.
        assertEquals("from error_description", alertAfter(() -> new AccountApi().loadBookings(alerts, "t", "u", 1), ERROR));
        assertEquals("from error_description", alertAfter(() -> new BookingApi().rateSalon(alerts, "t", "S1", "4.0", "ok", "u", "n"), ERROR));
        assertEquals("from error_description", alertAfter(() -> new CheckoutApi().submitFeedback(alerts, "t", "hello"), ERROR));
        // A body that is not JSON cannot be read under any key, so the failure_message string
        // resource is shown instead.
        assertEquals(alerts.getContext().getString(R.string.failure_message),
                alertAfter(() -> new AccountApi().loadBookings(alerts, "t", "u", 1), "not json"));
    }

    /** Records the alerts; the other callbacks are not reached on these paths. */
    private static class Alerts implements DetailsApi.DetailsCallback, SessionApi.SessionCallback, UserApi.UserCallback,
            AccountApi.AccountCallback, BookingApi.BookingCallback, CheckoutApi.CheckoutCallback {
        /**
         * Messages are read by index, so their order is the order in which the alerts were shown.
         */
        final List<String> messages = new ArrayList<>();

        @Override public void showAlert(String message) { messages.add(message); }
        @Override public void showProgress() { }
        @Override public void hideProgress() { }
        @Override public HexaSalon getApp() { return (HexaSalon) RuntimeEnvironment.getApplication(); }
        /**
         * The context is the same application, so resource lookups such as failure_message use the
         * app's own strings.
         */
        @Override public Context getContext() { return getApp(); }
        @Override public void onLoginOtpSent(String checksum) { }
        @Override public void onRegisterOtpSent(String checksum) { }
        @Override public void onUserLoaded(UserData model) { }
        @Override public void onLoggedIn(RegisterResponse model) { }
        @Override public void onRegistered(RegisterResponse model) { }
        /**
         * Two onTokenRefreshed and two onUnauthorized overloads are needed because different
         * callback interfaces declare them with different parameters.
         */
        @Override public void onTokenRefreshed(RegisterResponse model, int requestCode) { }
        @Override public void onBookingsLoaded(List<BookingModel> list) { }
        @Override public void onBookingSaved(LinkedHashMap<String, List<String>> map) { }
        @Override public void onUnauthorized(int requestCode) { }
        @Override public void onSalonRated(String status) { }
        @Override public void onUnauthorized() { }
        @Override public void onTokenRefreshed(RegisterResponse model) { }
        @Override public void onFeedbackSubmitted(String status) { }
    }
}
