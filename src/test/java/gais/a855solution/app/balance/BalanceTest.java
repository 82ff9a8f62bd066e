/*
 * Tests for the family balance screen and for the per-student transaction history. The history is
 * reached either by tapping a child on the balance list (dashboard tile 4) or from a type 5
 * OneSignal push handed to onOpenRecieve. The history nests one inner list (rcItemDetail) per
 * date. Tapping an inner row opens a dialog fragment tagged "dialog", which fetches the
 * transaction's detail. Dates are compared as offsets from the stub server's today through day.
 */
package gais.a855solution.app.balance;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.onesignal.OSNotification;
import com.onesignal.OSNotificationOpenResult;
import com.onesignal.OSNotificationPayload;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import gais.a855solution.app.AppTest;
import gais.a855solution.app.model.respone.BalanceResponse;
import gais.a855solution.app.utils.onOpenRecieve;
import school.gz.app.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

public class BalanceTest extends AppTest {

    @Test
    public void balanceShowsTheFamilyTotalThenEachChildsCard() throws Exception {
        MyBalanceActivity balance = openBalance();
        RecyclerView list = balance.findViewById(R.id.mRecylerViewList);

        // Row 0 is the family total, the sum of both children: 29.25 + 17.00 = 46.25 USD. Each
        // child row follows with its Khmer and Latin name, card id, balance and class.
        assertEquals(Arrays.asList("46.25 USD", "Total in USD",
                "សុខ វណ្ណា(Sok Vanna)", "ST-0101", "29.25 USD", "Grade 7A",
                "សុខ ស្រីនាង(Sok Sreyneang)", "ST-0102", "17.00 USD", "Grade 4A"), texts(list, true));
        // Child 0 of the list is the total, so index 2 is the second child, whose serialized
        // Balance carries student id 102.
        click(list.getChildAt(2));
        // getNextStartedActivity only reads the started intent; the transaction screen itself is
        // not created here.
        Intent opened = shadowOf(balance).getNextStartedActivity();
        assertEquals(BalanceTransaction.class.getName(), opened.getComponent().getClassName());
        assertEquals("102", ((BalanceResponse.Balance) opened.getSerializableExtra("data")).getStudentid());
    }

    @Test
    public void tappingAChildListsItsTransactionsByDate() throws Exception {
        MyBalanceActivity balance = openBalance();
        click(((RecyclerView) balance.findViewById(R.id.mRecylerViewList)).getChildAt(1));
        RecyclerView list = loaded(next(balance));

        // Transactions are grouped under one date header each, newest first. Day -8 holds two Cash
        // Out entries under a single header.
        assertEquals(Arrays.asList(day(0), "Cash Out", "-2.00 USD", day(-3), "Paid", "-15.00 USD",
                day(-8), "Cash Out", "-2.50 USD", "Cash Out", "-1.25 USD", day(-10), "Cash In", "50.00 USD"), texts(list, true));
        // Each transaction shows the icon of its type: cash out, paid or cash in, in the same
        // order as the amounts above.
        assertEquals(Arrays.asList(R.drawable.ic_cash_out, R.drawable.ic_paid_amount, R.drawable.ic_cash_out,
                R.drawable.ic_cash_out, R.drawable.ic_cash_in), icons(list));
    }

    @Test
    public void balancePushOpensTheStudentsTransactionsFromItsIdAlone() throws Exception {
        // The push carries only the student id, yet the screen still loads that student's own
        // transactions.
        RecyclerView list = loaded(openFromPush("102"));

        assertEquals(Arrays.asList(day(-2), "Cash Out", "-3.00 USD", day(-9), "Cash In", "20.00 USD"), texts(list, true));
    }

    @Test
    public void tappingATransactionShowsItsDetail() throws Exception {
        BalanceTransaction history = openFromPush("101");
        RecyclerView list = loaded(history);
        // the screen drops taps in the first second of the clock, as after a double tap
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Outer row 1 is the day -3 group, and its first inner row is the Paid transaction
        // TRX-5004.
        click(((RecyclerView) list.getChildAt(1).findViewById(R.id.rcItemDetail)).getChildAt(0));

        DialogFragment dialog = (DialogFragment) history.getSupportFragmentManager().findFragmentByTag("dialog");
        View content = dialog.getView().findViewById(R.id.lnContent);
        // The dialog fetches the detail itself and only shows lnContent once the answer is in.
        waitFor(() -> content.getVisibility() == View.VISIBLE);
        assertEquals(Arrays.asList(day(-3), "TRX-5004", "Paid", "Paid: field trip fee.", "-15.00 USD"), texts(content, true));
    }

    @Test
    public void transactionDetailThatCannotBeFetchedEndsTheWaitWithAMessage() throws Exception {
        BalanceTransaction history = openFromPush("101");
        RecyclerView list = loaded(history);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // With the server stopped, the dialog's detail request fails.
        server.stop();
        click(((RecyclerView) list.getChildAt(0).findViewById(R.id.rcItemDetail)).getChildAt(0));

        View dialog = ((DialogFragment) history.getSupportFragmentManager().findFragmentByTag("dialog")).getView();
        // The failure must still hide the dialog's loader, toast the no-connection message and
        // leave the content hidden.
        waitFor(() -> dialog.findViewById(R.id.pBLoading).getVisibility() == View.GONE);
        assertEquals(app().getString(R.string.no_internet_connection), ShadowToast.getTextOfLatestToast());
        assertNotEquals(View.VISIBLE, dialog.findViewById(R.id.lnContent).getVisibility());
    }

    /** A row that showed a negative amount in red, reused for a positive one, shows it in the plain color. */
    @Test
    public void reusedTransactionRowShowsAPositiveAmountPlain() throws Exception {
        RecyclerView list = loaded(openFromPush("101"));
        // Row 0 is today's group with a negative Cash Out; row 3 is the day -10 group whose only
        // entry is Cash In 50.00.
        RecyclerView today = row(list, 0).findViewById(R.id.rcItemDetail);
        RecyclerView cashIn = row(list, 3).findViewById(R.id.rcItemDetail);
        TextView amount = row(today, 0).findViewById(R.id.tvAmountCash);
        // A negative amount is drawn in color_read.
        assertEquals(app().getColor(R.color.color_read), amount.getCurrentTextColor());

        // Binds item 0 of the cash-in list into the view that showed today's first item, so the
        // same TextView is checked after reuse.
        View reused = rebound(today, 0, cashIn.getAdapter(), 0);
        assertEquals("50.00 USD", amount.getText().toString());
        // The plain color is taken from the cash type label of the same reused row.
        assertEquals(((TextView) reused.findViewById(R.id.tvCashType)).getCurrentTextColor(), amount.getCurrentTextColor());
    }

    private static MyBalanceActivity openBalance() throws Exception {
        // Dashboard tile 4 opens the balance screen; loaded waits until its list is filled.
        MyBalanceActivity balance = (MyBalanceActivity) openTile(logIn(CARD, PASSWORD), 4);
        loaded(balance);
        return balance;
    }

    /** Opens a type 5 push as OneSignal hands it to the app's handler. */
    private static BalanceTransaction openFromPush(String studentId) throws Exception {
        OSNotificationOpenResult result = new OSNotificationOpenResult();
        result.notification = new OSNotification();
        result.notification.payload = new OSNotificationPayload();
        // The additional data carries the push type "5" and the student id as strings.
        result.notification.payload.additionalData = new JSONObject().put("type", "5").put("id", studentId);
        new onOpenRecieve(app()).notificationOpened(result);
        // The handler starts the history from the application context. Its intent is taken here
        // and started under Robolectric, so the activity sees exactly the extras the handler set.
        Intent intent = shadowOf(app()).getNextStartedActivity();
        return start(BalanceTransaction.class, intent);
    }

    private String day(int offset) {
        // For example, offset -3 gives the ISO date three days before the stub server's today.
        return server.today().plusDays(offset).toString();
    }

    /** The drawables shown by the transaction icons, in screen order. */
    private static List<Integer> icons(View view) {
        List<Integer> out = new ArrayList<>();
        // The shadow remembers the resource id each drawable was created from, so icons are
        // compared as drawable ids.
        if (view instanceof ImageView) out.add(shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId());
        // The walk goes depth first in child order, so the ids come out in on-screen order.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(icons(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }
}
