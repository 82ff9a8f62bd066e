package gais.a855solution.app.myaccount;

import android.app.Activity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import gais.a855solution.app.AppTest;
import school.gz.app.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class MyAccountActivityTest extends AppTest {

    @Test
    public void myAccountListsTheFamilyAndItsChildrenAndReloadsOnPull() throws Exception {
        Activity dashboard = logIn(CARD, PASSWORD);
        RecyclerView grid = dashboard.findViewById(R.id.mRcylerView);
        layOut(grid);
        click(grid.findViewHolderForAdapterPosition(1).itemView);
        Activity account = next(dashboard);
        assertTrue(account instanceof MyAccountActivity);
        RecyclerView list = account.findViewById(R.id.mRecylerViewList);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        List<String> expected = new ArrayList<>();
        expected.add("Sok Dara");
        expected.add("Name: Sok Vanna | ID: ST-0101 | Class: Grade 7A");
        expected.add("Name: Sok Sreyneang | ID: ST-0102 | Class: Grade 4A");
        assertEquals(expected, rows(list));
        assertEquals(View.GONE, account.findViewById(R.id.pBLoading).getVisibility());

        SwipeRefreshLayout swipe = account.findViewById(R.id.mSwapRefresh);
        swipe.setRefreshing(true);
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        waitFor(() -> !swipe.isRefreshing());
        assertEquals(expected, rows(list));
    }

    /** The text each row shows: the header's family name, or a child's name, card id and class. */
    private static List<String> rows(RecyclerView list) {
        layOut(list);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            TextView title = row.findViewById(R.id.title);
            rows.add(title != null ? title.getText().toString()
                    : text(row, R.id.mStudentTitle) + " | " + text(row, R.id.mStudentId) + " | " + text(row, R.id.mStudentClass));
        }
        return rows;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static void layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 4000);
    }
}
