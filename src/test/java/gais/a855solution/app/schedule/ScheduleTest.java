/*
 * Drives the schedule screens through the AppTest helpers. The first test logs in, opens the
 * schedule tile, checks the children list and the intent its rows start. The second starts
 * ScheduleActivity directly with a child and reads each day's tab. The third calls ScheduleRequest
 * directly to check that two overlapping requests both reach the callback. The day helper ties the
 * tab checks together: it selects a tab, finds that page's fragment and waits until its loading
 * spinner is gone before the list is read.
 */
package gais.a855solution.app.schedule;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.Test;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import gais.a855solution.app.AppTest;
import gais.a855solution.app.childrends.ChildrendActivity;
import gais.a855solution.app.model.request.ScheduleRequest;
import gais.a855solution.app.model.respone.ChildrendModelRespone;
import gais.a855solution.app.model.respone.SheduleResponse;
import school.gz.app.R;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class ScheduleTest extends AppTest {

    @Test
    public void scheduleTileListsTheChildrenAndATapOpensThatChildsSchedule() throws Exception {
        // Tile index 2 opens the children list, as the next assertion checks. Rows are read only
        // after the adapter reports two items, so the checks never see an empty list.
        Activity children = openTile(logIn(CARD, PASSWORD), 2);
        assertEquals(ChildrendActivity.class, children.getClass());
        RecyclerView list = children.findViewById(R.id.mRecylerViewList);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("Name: Sok Vanna", text(row(list, 0), R.id.mStudentTitle));
        assertEquals("Class: Grade 4A", text(row(list, 1), R.id.mStudentClass));

        click(row(list, 1));
        Intent intent = shadowOf(children).getNextStartedActivity();
        assertEquals(ScheduleActivity.class.getName(), intent.getComponent().getClassName());
        // Row 1 is the second child, so the model passed under the extra key data must carry
        // student id 102.
        assertEquals("102", ((ChildrendModelRespone.Lists) intent.getSerializableExtra("data")).getStudentid());
    }

    @Test
    public void scheduleHasSevenDaysFromMondayOnTodayAndEachDaysLessons() {
        // Lists is an inner class, so it needs an enclosing ChildrendModelRespone instance. Only
        // the student id is set before the model goes into the data extra.
        ChildrendModelRespone.Lists child = new ChildrendModelRespone().new Lists();
        child.setStudentid("101");
        ScheduleActivity schedule = start(ScheduleActivity.class,
                new Intent(app(), ScheduleActivity.class).putExtra("data", child));
        TabLayout tabs = schedule.findViewById(R.id.tabs_layout);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) titles.add(tabs.getTabAt(i).getText().toString());
        assertEquals(List.of("Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday", "Sunday"), titles);
        ViewPager pager = schedule.findViewById(R.id.pager);
        // DayOfWeek.getValue runs from 1 for Monday to 7 for Sunday. On a Wednesday (3) the pager
        // must therefore open on tab 2, matching the Monday-first titles above.
        assertEquals(LocalDate.now().getDayOfWeek().getValue() - 1, pager.getCurrentItem());

        RecyclerView monday = day(schedule, tabs, 0);
        assertEquals(3, monday.getAdapter().getItemCount());
        View first = row(monday, 0);
        assertEquals("Grade 7A", text(first, R.id.mStudentClass));
        assertEquals("Khmer", text(first, R.id.mStudentSubject));
        assertEquals("07:00 - 08:00", text(first, R.id.mStudyTime));
        assertEquals("English", text(row(monday, 2), R.id.mStudentSubject));

        // Tab 6 is Sunday, whose list must be empty once loaded.
        assertEquals(0, day(schedule, tabs, 6).getAdapter().getItemCount());
    }

    @Test
    public void aSecondScheduleRequestBeforeTheFirstReplyStillGetsItsReply() throws Exception {
        List<SheduleResponse> replies = new ArrayList<>();
        ScheduleInterface.Model model = new ScheduleInterface.Model() {
            @Override
            public void responeSuccess(SheduleResponse response) {
                replies.add(response);
            }

            @Override
            public void responseError(Object error) {
                // An error reply fails the test instead of being counted, so replies holds
                // successes only.
                throw new AssertionError(error);
            }
        };
        ScheduleRequest request = new ScheduleRequest();
        // Draining the main looper first leaves it idle, so the wait loop below reacts only to the
        // first request's reply. It sleeps while nothing is queued and stops once that reply is
        // posted or after 10 seconds.
        shadowOf(Looper.getMainLooper()).idle();
        request.onGetStudentList("101", "1", model);
        // the second request goes out while the first reply waits on the main thread
        long end = System.currentTimeMillis() + 10000;
        while (shadowOf(Looper.getMainLooper()).isIdle() && System.currentTimeMillis() < end) Thread.sleep(10);
        request.onGetStudentList("101", "2", model);

        // Passes only when the callback has run for both day requests.
        waitFor(() -> replies.size() == 2);
    }

    /** Taps the day's tab and returns its list once the server's answer is shown. */
    private static RecyclerView day(AppCompatActivity schedule, TabLayout tabs, int position) {
        tabs.getTabAt(position).select();
        // FragmentPagerAdapter tags its pages as android:switcher:<pager id>:<position>, so this
        // finds the page of the selected tab.
        Fragment page = schedule.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":" + position);
        // The spinner turning GONE marks the end of loading; the list is read only after that.
        waitFor(() -> page.getView().findViewById(R.id.pBLoading).getVisibility() == View.GONE);
        return page.getView().findViewById(R.id.mRecylerViewList);
    }
}
