/*
 * Tests for the payment screen behind dashboard tile 1 and its two tabs. The next-payment tab
 * (PaymentPageFragment) and the history tab (PaymentHistoryFragment) each group rows by payment
 * type, with one row per child. shownList finds a tab's list, waits until it has data and lays it
 * out tall enough that every row is bound. Tests that need other data replace the server's answers
 * with answerAll. Their latch is counted down at once, so the answer is not held.
 */
package gais.a855solution.app.payment;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

import gais.a855solution.app.AppTest;
import school.gz.app.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class PaymentActivityTest extends AppTest {

    @Test
    public void nextPaymentsListEachChildPerPaymentTypeAndTintTheUnpaid() throws Exception {
        PaymentActivity payments = openPayments();
        View page = shownList(payments, PaymentPageFragment.class);

        String in12 = server.today().plusDays(12).toString();
        assertEquals(Arrays.asList("Tuition Fee",
                "សុខ វណ្ណា(Sok Vanna)", in12, "Grade 7A",
                "សុខ ស្រីនាង(Sok Sreyneang)", server.today().minusDays(3).toString(), "Grade 4A",
                "School Bus", "សុខ វណ្ណា(Sok Vanna)", server.today().plusDays(5).toString(), "Grade 7A",
                "Lunch", "សុខ ស្រីនាង(Sok Sreyneang)", server.today().plusDays(2).toString(), "Grade 4A"), texts(page, false));
        // status 1 (Sok Vanna) keeps the layout's look, status 0 (Sok Sreyneang) is tinted
        assertNull(rowOf(page, "សុខ វណ្ណា(Sok Vanna)").getBackground());
        Drawable tint = rowOf(page, "សុខ ស្រីនាង(Sok Sreyneang)").getBackground();
        // The unpaid row's background is a ColorDrawable of exactly this ARGB value.
        assertEquals(0xFFFFCCBC, ((ColorDrawable) tint).getColor());
    }

    @Test
    public void paymentHistoryTabListsPaidAmountsInUsd() throws Exception {
        PaymentActivity payments = openPayments();
        TabLayout tabs = payments.findViewById(R.id.tabs_layout);
        // Selecting tab 1 brings up the history fragment, whose list is read below.
        tabs.getTabAt(1).select();
        View page = shownList(payments, PaymentHistoryFragment.class);

        String paid30 = server.today().minusDays(30).toString();
        assertEquals(Arrays.asList("Tuition Fee",
                "សុខ វណ្ណា(Sok Vanna)", paid30, "Grade 7A", "450.00 USD",
                "សុខ ស្រីនាង(Sok Sreyneang)", paid30, "Grade 4A", "380.00 USD",
                "School Bus", "សុខ វណ្ណា(Sok Vanna)", server.today().minusDays(25).toString(), "Grade 7A", "60.00 USD",
                "Lunch", "សុខ ស្រីនាង(Sok Sreyneang)", server.today().minusDays(28).toString(), "Grade 4A", "35.00 USD"),
                texts(page, false));
    }

    @Test
    public void aRefreshWithNoPaymentsLeavesNoneShown() throws Exception {
        PaymentActivity payments = openPayments();
        RecyclerView list = (RecyclerView) shownList(payments, PaymentPageFragment.class);
        // From here on, every request, including the refresh, gets an empty next_payment array.
        answerAll(200, "{\"next_payment\":[]}").countDown();
        ((SwipeRefreshLayout.OnRefreshListener) page(payments, PaymentPageFragment.class)).onRefresh();

        // The empty answer must clear the rows shown before and toast the no-data text.
        waitFor(() -> list.getAdapter().getItemCount() == 0);
        assertEquals("No data available", ShadowToast.getTextOfLatestToast());
    }

    /** A row reused for another item shows that item's label and tint, not the ones it showed before. */
    @Test
    public void reusedRowsShowTheirOwnItem() throws Exception {
        Activity dashboard = logIn(CARD, PASSWORD);
        // Each student object is left open after "status":, so appending "0}" or "1}" yields an
        // unpaid or a paid student.
        String student = "{\"studentNameKh\":\"A\",\"studentName\":\"B\",\"className\":\"C\",\"status\":";
        // Group 0 (Lunch) has no students; group 1 (Bus) has an unpaid and then a paid student.
        // Both tabs get the same groups.
        String groups = "[{\"payment_type\":\"Lunch\",\"data\":[]},"
                + "{\"payment_type\":\"Bus\",\"data\":[" + student + "0}," + student + "1}]}]";
        answerAll(200, "{\"next_payment\":" + groups + ",\"payment_history\":" + groups + "}").countDown();
        PaymentActivity payments = (PaymentActivity) openTile(dashboard, 1);
        TabLayout tabs = payments.findViewById(R.id.tabs_layout);
        tabs.getTabAt(1).select();

        for (Class<? extends Fragment> type : Arrays.asList(PaymentPageFragment.class, PaymentHistoryFragment.class)) {
            RecyclerView list = (RecyclerView) shownList(payments, type);
            // Row 0 is the empty Lunch group, whose mRecieptId view is hidden. Binding group 1,
            // which has students, into that same view must show it again.
            assertEquals(View.GONE, row(list, 0).findViewById(R.id.mRecieptId).getVisibility());
            assertEquals(View.VISIBLE, rebound(list, 0, list.getAdapter(), 1).findViewById(R.id.mRecieptId).getVisibility());
        }
        // The inner list of the Bus group: item 0 is the tinted unpaid student, item 1 the paid
        // one.
        RecyclerView bus = row((RecyclerView) shownList(payments, PaymentPageFragment.class), 1).findViewById(R.id.mPaymentContenRecylerView);
        // Binding the paid student into the tinted view must clear the background back to none.
        assertNull(rebound(bus, 0, bus.getAdapter(), 1).getBackground());
    }

    @Test
    public void leavingBeforeThePaymentsArriveKeepsTheAppRunning() throws Exception {
        // Tile 1 is the payment tile, as in openPayments.
        leaveBeforeTheAnswer(1);
    }

    /** Logs in and taps the payment tile (position 1) of the dashboard. */
    private static PaymentActivity openPayments() throws Exception {
        return (PaymentActivity) openTile(logIn(CARD, PASSWORD), 1);
    }

    /** The list of the page fragment of the given type, laid out once the server's answer is in. */
    static View shownList(PaymentActivity activity, Class<? extends Fragment> page) {
        // This is only usable once a list has data, because the wait below needs at least one
        // item. aRefreshWithNoPaymentsLeavesNoneShown therefore calls it before emptying the list.
        RecyclerView list = page(activity, page).getView().findViewById(R.id.mRecylerViewList);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        // At 5000 pixels tall, every row of these short lists is laid out and bound, so row views
        // and texts can be read.
        layOut(list, 1080, 5000);
        return list;
    }

    private static Fragment page(PaymentActivity activity, Class<? extends Fragment> page) {
        Fragment fragment = null;
        // If more than one fragment matches, the last one wins. With none, null is returned and
        // the caller's getView fails.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(f)) fragment = f;
        }
        return fragment;
    }

    /** The row whose first line is the given text. */
    private static View rowOf(View list, String text) {
        ArrayList<View> views = new ArrayList<>();
        list.findViewsWithText(views, text, View.FIND_VIEWS_WITH_TEXT);
        assertTrue(views.size() > 0);
        // The parent of the first matching view is taken as the row, so the label must sit
        // directly inside the row layout.
        return (View) views.get(0).getParent();
    }
}
