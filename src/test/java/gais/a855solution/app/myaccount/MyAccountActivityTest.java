/*
 * Tests for the account screen behind dashboard tile 0. It lists a header with the family name,
 * then one row per child. Pull to refresh must reload the same rows without adding to them. The
 * rows helper tells the header from child rows by whether the row has R.id.title.
 */
package gais.a855solution.app.myaccount;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import gais.a855solution.app.AppTest;
import school.gz.app.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class MyAccountActivityTest extends AppTest {

    @Test
    public void myAccountListsTheFamilyAndItsChildrenAndReloadsOnPull() throws Exception {
        Activity account = openTile(logIn(CARD, PASSWORD), 0);
        assertTrue(account instanceof MyAccountActivity);
        RecyclerView list = loaded(account);
        List<String> expected = new ArrayList<>();
        expected.add("Sok Dara");
        expected.add("Name: Sok Vanna | ID: ST-0101 | Class: Grade 7A");
        expected.add("Name: Sok Sreyneang | ID: ST-0102 | Class: Grade 4A");
        assertEquals(expected, rows(list));
        // The loader is hidden once the list is filled.
        assertEquals(View.GONE, account.findViewById(R.id.pBLoading).getVisibility());

        pullToRefresh(account);
        // Equal rows after the refresh mean the reload replaced the list rather than adding to it.
        assertEquals(expected, rows(list));
    }

    /** The text each row shows: the header's family name, or a child's name, card id and class. */
    private static List<String> rows(RecyclerView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = row(list, i);
            TextView title = row.findViewById(R.id.title);
            // Only the header layout has R.id.title; a child row is joined from name, card id and
            // class with " | ".
            rows.add(title != null ? title.getText().toString()
                    : text(row, R.id.mStudentTitle) + " | " + text(row, R.id.mStudentId) + " | " + text(row, R.id.mStudentClass));
        }
        return rows;
    }
}
