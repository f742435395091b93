/*
 * Exercises SalonDetailActivity and its three tab fragments against the mock server, with requests
 * routed by path instead of by arrival order. route installs a dispatcher that records each
 * request path in paths and answers with the next response queued for that path, or 404 once none
 * is left. open launches the activity for salon 7 and waits until a fragment fills the container.
 * The helpers walk the view tree for visible texts or the first view of a type. pick drives the
 * service-selection dialog that the menu opens.
 */
package com.sylerex.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RatingBar;
import android.widget.TextView;

import com.sylerex.R;
import com.sylerex.ServerTest;
import com.sylerex.adapter.ItemAdapter;
import com.sylerex.databinding.FragmentReviewsBinding;
import com.sylerex.databinding.FragmentServiceMenuBinding;
import com.sylerex.models.SalonServiceModel;
import com.sylerex.servicecart.SelectedServices;
import com.sylerex.ui.fragments.OverviewFragment;
import com.sylerex.ui.fragments.ReviewsFragment;
import com.sylerex.ui.fragments.ServiceMenuFragment;
import com.sylerex.ui.fragments.dialogs.SelectServiceDialogFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class SalonDetailTest extends ServerTest {

    /**
     * Hair holds Cut for Male, Shave with no gender and Blow-dry for "female" in lower case. Spa
     * holds Massage. With the female filter on, the tests expect only Blow-dry. The two image URLs
     * give two banner pages, holiday 1 is expected to read as Sunday, and the gender list as
     * "Male,Female".
     */
    private static final String DETAIL = "{\"salonDetail\":{\"id\":\"7\",\"name\":\"Glow\",\"address\":\"MG Road\",\"rating\":\"4.5\","
            + "\"openingTime\":\"0\",\"closingTime\":\"3600000\",\"weeklyHoliday\":[1],\"gender\":[\"Male\",\"Female\"],"
            + "\"amenities\":[\"AC\"],\"paymentMode\":[\"credit_card\"],"
            + "\"imagesUrl\":[\"http://127.0.0.1:8085/img/1.png\",\"http://127.0.0.1:8085/img/2.png\"]},"
            + "\"categories\":[{\"name\":\"Hair\",\"services\":[{\"serviceName\":\"Cut\",\"applicableFor\":\"Male\"},{\"serviceName\":\"Shave\"},"
            + "{\"serviceName\":\"Blow-dry\",\"applicableFor\":\"female\"}]},"
            + "{\"name\":\"Spa\",\"services\":[{\"serviceName\":\"Massage\"}]}]}";

    /** Answers by path, in order per path, so the banner images' requests don't take the API's answers. */
    private final Map<String, Queue<MockResponse>> answers = new ConcurrentHashMap<>();
    /**
     * Concurrent because the dispatcher writes from the server's thread while the test reads on
     * its own.
     */
    private final Queue<String> paths = new ConcurrentLinkedQueue<>();

    @Before
    public void route() {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Recorded before answering, so even requests that get a 404, such as the banner
                // images, appear in paths.
                paths.add(request.getPath());
                Queue<MockResponse> queue = answers.get(request.getPath());
                // poll removes the answer, so the next request for the same path gets the
                // following one. A path never answered, or one whose queue is used up, returns
                // 404.
                MockResponse answer = queue == null ? null : queue.poll();
                return answer != null ? answer : new MockResponse().setResponseCode(404);
            }
        });
    }

    private void answer(String path, MockResponse response) {
        // The queue is created on first use, and answers for one path are served in the order they
        // were added.
        answers.computeIfAbsent(path, p -> new ConcurrentLinkedQueue<>()).add(response);
    }

    private SalonDetailActivity open() throws Exception {
        Intent intent = new Intent().putExtra("saloonId", "7");
        final SalonDetailActivity activity = Robolectric.buildActivity(SalonDetailActivity.class, intent).setup().get();
        // The salon detail arrives asynchronously, and the container stays empty until it does.
        waitFor(() -> shown(activity) != null);
        return activity;
    }

    private static Fragment shown(SalonDetailActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private static void texts(View view, List<String> into) {
        // Only visible TextViews are collected, in depth-first order, so hidden labels do not
        // count.
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            into.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), into);
            }
        }
    }

    private static View findFirst(View view, Class<?> type) {
        // Depth-first preorder: the view itself wins over its children.
        if (type.isInstance(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findFirst(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Picks the rows in the open selection dialog, then taps done. */
    private static List<SalonServiceModel> pick(SalonDetailActivity activity, int... rows) {
        SelectServiceDialogFragment dialog = (SelectServiceDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("");
        RecyclerView list = dialog.getView().findViewById(R.id.rv_services);
        // Laying out the list makes it create view holders, so findViewHolderForAdapterPosition
        // returns rows.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        for (int row : rows) {
            ((ViewGroup) list.findViewHolderForAdapterPosition(row).itemView).getChildAt(0).performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
        for (int row : rows) {
            // Each picked row must show its checkbox ticked before the selection is confirmed.
            assertTrue(((CheckBox) findFirst(list.findViewHolderForAdapterPosition(row).itemView, CheckBox.class)).isChecked());
        }
        // The items are read before done closes the dialog, so the caller can compare them with
        // the cart's contents.
        List<SalonServiceModel> shownItems = ((ItemAdapter<SalonServiceModel>) list.getAdapter()).getItems();
        dialog.getView().findViewById(R.id.done).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shownItems;
    }

    @Test
    public void detailLoadsBannerAndSwitchesTabs() throws Exception {
        answer("/v1/salon/mobile/7", json(200, DETAIL));
        SalonDetailActivity activity = open();

        // The detail request is the very first one the activity makes.
        assertEquals("/v1/salon/mobile/7", paths.peek());
        assertTrue(shown(activity) instanceof ServiceMenuFragment);
        // Two image URLs give two pages and two dots, and the first dot starts selected.
        assertEquals(2, ((ViewPager) activity.findViewById(R.id.banner_pager)).getAdapter().getCount());
        assertEquals(2, ((ViewGroup) activity.findViewById(R.id.dots_view)).getChildCount());
        assertTrue(((ViewGroup) activity.findViewById(R.id.dots_view)).getChildAt(0).isSelected());
        // Banner images are fetched from the same server and get 404 from the dispatcher.
        waitFor(() -> paths.contains("/img/1.png"));

        activity.findViewById(R.id.myButton).performClick();
        // The cart button does nothing but warn while no service is picked.
        assertEquals("Please select atleast one service", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        activity.findViewById(R.id.tab_overview).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(activity) instanceof OverviewFragment);
        // The selected tab's text turns white.
        assertEquals(activity.getResources().getColor(R.color.white),
                ((TextView) activity.findViewById(R.id.tab_overview)).getCurrentTextColor());
    }

    @Test
    public void overviewTappedBeforeTheSalonLoadsShowsTheSalon() throws Exception {
        // Delaying the headers by 500 ms lets the tab click land before the salon data exists.
        answer("/v1/salon/mobile/7", json(200, DETAIL).setHeadersDelay(500, TimeUnit.MILLISECONDS));
        SalonDetailActivity activity = Robolectric.buildActivity(SalonDetailActivity.class,
                new Intent().putExtra("saloonId", "7")).setup().get();
        activity.findViewById(R.id.tab_overview).performClick();
        waitFor(() -> shown(activity) != null);
        assertTrue(shown(activity) instanceof OverviewFragment);

        View overview = shown(activity).getView();
        List<String> shownTexts = new ArrayList<>();
        texts(overview, shownTexts);
        // The overview shows name, address, the holiday as a day name and the genders joined by
        // commas.
        assertTrue(shownTexts.toString(), shownTexts.containsAll(Arrays.asList("Glow", "MG Road", "Sunday", "Male,Female")));
        // Opening and closing times are shown joined by " - ".
        assertTrue(shownTexts.toString(), shownTexts.toString().contains(" - "));
        // The rating string "4.5" becomes the bar's rating.
        assertEquals(4.5f, ((RatingBar) findFirst(overview, RatingBar.class)).getRating(), 0.01f);
    }

    @Test
    public void serviceMenuSelectionCountsInBadgeAndOpensCart() throws Exception {
        answer("/v1/salon/mobile/7", json(200, DETAIL));
        SalonDetailActivity activity = open();
        FragmentServiceMenuBinding menu = DataBindingUtil.getBinding(shown(activity).getView());
        TextView badge = activity.findViewById(R.id.badgeView);
        // One spinner entry per category, Hair and Spa.
        assertEquals(2, menu.categorySpinner.getAdapter().getCount());
        assertEquals("0", badge.getText().toString());

        menu.actionText.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Rows 0 and 1 of Hair are Cut and Shave, so the badge reads 2.
        List<SalonServiceModel> hair = pick(activity, 0, 1);
        assertEquals("2", badge.getText().toString());
        assertEquals("Cut,Shave", menu.actionText.getText().toString());
        // The cart holds the very objects the dialog listed, not copies.
        assertSame(hair.get(0), SelectedServices.getInstance().getServices().get(0));

        menu.categorySpinner.setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        menu.actionText.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        List<SalonServiceModel> spa = pick(activity, 0);
        assertEquals("Massage", spa.get(0).getServiceName());
        // The badge counts across categories (Cut, Shave, Massage), while actionText shows only
        // the current category's picks.
        assertEquals("3", badge.getText().toString());
        assertEquals("Massage", menu.actionText.getText().toString());

        View female = menu.getRoot().findViewById(R.id.layout_female);
        female.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Tapping female shows its second child and hides the male one's, so the two act as a
        // single choice.
        assertEquals(View.VISIBLE, ((ViewGroup) female).getChildAt(1).getVisibility());
        assertEquals(View.GONE, ((ViewGroup) menu.getRoot().findViewById(R.id.layout_male)).getChildAt(1).getVisibility());

        // Female ticked: the Hair dialog lists only the female service, and a pick still counts.
        menu.categorySpinner.setSelection(0);
        shadowOf(Looper.getMainLooper()).idle();
        menu.actionText.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        List<SalonServiceModel> femaleServices = pick(activity, 0);
        assertEquals(1, femaleServices.size());
        assertEquals("Blow-dry", femaleServices.get(0).getServiceName());
        // Cut, Shave, Massage and Blow-dry bring the count to 4.
        assertEquals("4", badge.getText().toString());

        activity.findViewById(R.id.myButton).performClick();
        Intent cart = shadowOf(activity).getNextStartedActivity();
        assertEquals(CartActivity.class.getName(), cart.getComponent().getClassName());
        // The cart is opened for the same salon, passed under "salonId".
        assertEquals("7", cart.getStringExtra("salonId"));
    }

    @Test
    public void reviewsTabShowsListCountsAverageOrNoReviewYet() throws Exception {
        answer("/v1/salon/mobile/7", json(200, DETAIL));
        // The first reviews request gets two ratings and the second gets an empty list. The
        // average is (5 + 4) / 2 = 4.5.
        answer("/v1/salon/7/ratings", json(200, "[{\"ratingValue\":\"5\",\"userName\":\"Asha\"},{\"ratingValue\":\"4\",\"userName\":\"Ravi\"}]"));
        answer("/v1/salon/7/ratings", json(200, "[]"));
        final SalonDetailActivity activity = open();

        activity.findViewById(R.id.tab_reviews).performClick();
        // The fragment, its request and the bound count all arrive at different times, so the test
        // waits until all three hold.
        waitFor(() -> shown(activity) instanceof ReviewsFragment && paths.contains("/v1/salon/7/ratings")
                && ((FragmentReviewsBinding) DataBindingUtil.getBinding(shown(activity).getView())).totalReviewsText.getText().toString().equals("2"));
        FragmentReviewsBinding reviews = DataBindingUtil.getBinding(shown(activity).getView());
        assertEquals("2", reviews.totalRatingsText.getText().toString());
        assertEquals(4.5f, reviews.avgRatingBar.getRating(), 0.01f);
        assertEquals(2, reviews.ratingsRecyclerView.getAdapter().getItemCount());
        assertEquals(View.GONE, reviews.noReviewYetText.getVisibility());

        // Clicking the tab again fetches the ratings anew and receives the empty list.
        activity.findViewById(R.id.tab_reviews).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        final FragmentReviewsBinding empty = DataBindingUtil.getBinding(shown(activity).getView());
        waitFor(() -> empty.noReviewYetText.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, empty.ratingsRecyclerView.getVisibility());
    }

    private static String alert() {
        android.app.AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // A ProgressDialog is also an AlertDialog, so it is skipped to keep a loading spinner from
        // being read as an error.
        return dialog == null || dialog instanceof android.app.ProgressDialog ? null
                : String.valueOf(shadowOf(dialog).getMessage());
    }

    /** SalonInteractor and ReviewApi both read the server's text under "reply"; anything else shows the failure message. */
    @Test
    public void errorsShowTheReplyElseTheFailureMessage() throws Exception {
        // The three detail answers are used by the three activities below, in order: a reply text,
        // a body without one, then success.
        answer("/v1/salon/mobile/7", json(404, "{\"reply\":\"Salon closed\"}"));
        answer("/v1/salon/mobile/7", json(500, "{\"Exception\":\"boom\"}"));
        answer("/v1/salon/mobile/7", json(200, DETAIL));
        answer("/v1/salon/7/ratings", json(400, "{\"reply\":\"No ratings\"}"));
        Intent intent = new Intent().putExtra("saloonId", "7");

        // Each activity makes its own detail request and takes the next queued answer for that
        // path.
        Robolectric.buildActivity(SalonDetailActivity.class, intent).setup();
        waitFor(() -> "Salon closed".equals(alert()));

        SalonDetailActivity failed = Robolectric.buildActivity(SalonDetailActivity.class, intent).setup().get();
        waitFor(() -> failed.getString(R.string.failure_message).equals(alert()));

        SalonDetailActivity loaded = open();
        loaded.findViewById(R.id.tab_reviews).performClick();
        // The ratings error's reply text is shown as the alert.
        waitFor(() -> "No ratings".equals(alert()));
    }
}
