/*
 * Checks the attendance screen, reached through dashboard tile 3 or through an intent like the one
 * an absence push sends. Each test reads a tab's list through shown, which finds the tab's
 * fragment and waits for its spinner to go. rows flattens each row to a name|status|date string,
 * so one list equality checks every row. pick changes the date the way a user does, through the
 * toolbar's calendar item and its date picker, after which the same fragments show that date's
 * records. Expected dates come from the test server's today, not the device clock.
 */
package gais.a855solution.app.studentattends;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.codetroopers.betterpickers.calendardatepicker.CalendarDatePickerDialogFragment;

import org.junit.Test;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import gais.a855solution.app.AppTest;
import gais.a855solution.app.recylerview.AttendentAdapter;
import school.gz.app.R;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class AttendanceTest extends AppTest {

    @Test
    public void attendanceTileShowsWhoIsPresentTodayAndOnAPickedDate() throws Exception {
        AttendActivity attend = (AttendActivity) openTile(logIn(CARD, PASSWORD), 3);
        LocalDate today = server.today();
        // The calendar label shows the date in LocalDate's ISO year-month-day form.
        assertEquals(today.toString(), text(attend, R.id.general_tv_celandar));
        // Page 0 is the present tab.
        assertEquals(0, ((ViewPager) attend.findViewById(R.id.pager)).getCurrentItem());
        assertEquals(List.of("Name: Sok Vanna|Check in 07:02|Date: " + today), rows(shown(attend, PresentFagment.class)));

        pick(attend, today.minusDays(1));
        assertEquals(today.minusDays(1).toString(), text(attend, R.id.general_tv_celandar));
        // Yesterday has two present rows, with the late check-in marked in its status.
        assertEquals(List.of("Name: Sok Vanna|Check in 07:21 (late)|Date: " + today.minusDays(1),
                "Name: Sok Sreyneang|Check in 06:55|Date: " + today.minusDays(1)), rows(shown(attend, PresentFagment.class)));

        pick(attend, today.minusDays(5));
        // Five days back has no present records, so the list must be empty rather than keep the
        // earlier date's rows.
        assertEquals(List.of(), rows(shown(attend, PresentFagment.class)));
    }

    @Test
    public void absentTabShowsWhoIsAbsentTodayAndOnAPickedDate() throws Exception {
        AttendActivity attend = (AttendActivity) openTile(logIn(CARD, PASSWORD), 3);
        ((TabLayout) attend.findViewById(R.id.tabs_layout)).getTabAt(1).select();
        LocalDate today = server.today();
        assertEquals(List.of("Name: Sok Sreyneang|Absent with permission: fever|Date: " + today), rows(shown(attend, AbsenFagment.class)));

        pick(attend, today.minusDays(9));
        assertEquals(List.of("Name: Sok Sreyneang|Absent without permission|Date: " + today.minusDays(9)),
                rows(shown(attend, AbsenFagment.class)));
    }

    @Test
    public void absencePushOpensTheAbsentTab() throws Exception {
        logIn(CARD, PASSWORD);
        // An attd extra of 1 selects the absent page, the value PushNotificationTest expects for
        // type 3 pushes. FLAG_ACTIVITY_NEW_TASK is what a start from outside an activity needs.
        AttendActivity attend = start(AttendActivity.class, new Intent(app(), AttendActivity.class).putExtra("attd", 1)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT));
        assertEquals(1, ((ViewPager) attend.findViewById(R.id.pager)).getCurrentItem());
        assertEquals(1, rows(shown(attend, AbsenFagment.class)).size());
    }

    @Test
    public void listHandedBackToTheAdapterKeepsItsRows() throws Exception {
        AttendActivity attend = (AttendActivity) openTile(logIn(CARD, PASSWORD), 3);
        AttendentAdapter adapter = (AttendentAdapter) shown(attend, PresentFagment.class).getAdapter();
        // The argument is the adapter's own list object, so the row count must survive an update
        // whose source and target are the same list.
        adapter.onUpdateData(adapter.getMDataList());
        assertEquals(1, adapter.getItemCount());
    }

    @Test
    public void leavingBeforeTheAttendanceArrivesKeepsTheAppRunning() throws Exception {
        // Tile 3 is the attendance tile used above.
        leaveBeforeTheAnswer(3);
    }

    /** Picks the date in the calendar menu item's picker and taps OK, as the user does. */
    private static void pick(AttendActivity attend, LocalDate date) {
        // The calendar menu item opens the picker. Idling the main looper lets its fragment be
        // added before it is looked up by tag.
        shadowOf(attend).clickMenuItem(R.id.action_celandar);
        shadowOf(Looper.getMainLooper()).idle();
        CalendarDatePickerDialogFragment picker = (CalendarDatePickerDialogFragment)
                attend.getSupportFragmentManager().findFragmentByTag("fragment_date_picker_name");
        // The picker takes a 0-based month, so March (monthValue 3) is passed as 2.
        picker.onDayOfMonthSelected(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
        // Tapping the done button applies the date as the user would, rather than setting it on
        // the activity.
        click(picker.getView().findViewById(com.codetroopers.betterpickers.R.id.done_button));
    }

    /** The tab's list once the server's answer is shown. */
    private static RecyclerView shown(AttendActivity attend, Class<? extends Fragment> tab) {
        for (Fragment f : attend.getSupportFragmentManager().getFragments()) {
            // The first fragment of the tab's class is used. If none is attached, the
            // AssertionError below fails the test.
            if (tab.isInstance(f)) {
                // Rows are read only after the spinner is gone, so they reflect the answer for the
                // current date.
                waitFor(() -> f.getView().findViewById(R.id.pBLoading).getVisibility() == View.GONE);
                return f.getView().findViewById(R.id.mRecylerViewList);
            }
        }
        throw new AssertionError(tab + " not shown");
    }

    /** Each row as "name|status|date". */
    private static List<String> rows(RecyclerView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = row(list, i);
            // Three TextViews joined with |, so a whole row compares as one string.
            rows.add(text(row, R.id.mStudentTitle) + "|" + text(row, R.id.mCheckTime) + "|" + text(row, R.id.mAttenceDate));
        }
        return rows;
    }
}
