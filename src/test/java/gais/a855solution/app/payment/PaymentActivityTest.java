package gais.a855solution.app.payment;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.Test;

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
        assertEquals(0xFFFFCCBC, ((ColorDrawable) tint).getColor());
    }

    @Test
    public void paymentHistoryTabListsPaidAmountsInUsd() throws Exception {
        PaymentActivity payments = openPayments();
        TabLayout tabs = payments.findViewById(R.id.tabs_layout);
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

    /** Logs in and taps the payment tile (position 1) of the dashboard. */
    private static PaymentActivity openPayments() throws Exception {
        return (PaymentActivity) openTile(logIn(CARD, PASSWORD), 1);
    }

    /** The list of the page fragment of the given type, laid out once the server's answer is in. */
    static View shownList(PaymentActivity activity, Class<? extends Fragment> page) {
        Fragment fragment = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(f)) fragment = f;
        }
        RecyclerView list = fragment.getView().findViewById(R.id.mRecylerViewList);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        layOut(list, 1080, 5000);
        return list;
    }

    /** The row whose first line is the given text. */
    private static View rowOf(View list, String text) {
        ArrayList<View> views = new ArrayList<>();
        list.findViewsWithText(views, text, View.FIND_VIEWS_WITH_TEXT);
        assertTrue(views.size() > 0);
        return (View) views.get(0).getParent();
    }
}
