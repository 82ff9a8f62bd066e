package gais.a855solution.app.studentscore;

import android.app.Activity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import gais.a855solution.app.AppTest;
import school.gz.app.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StudentScoresTest extends AppTest {

    @Test
    public void scoreTileListsTheStudentsAndTheTappedOnesReportsWhichRefresh() throws Exception {
        Activity list = tapTile(logIn(CARD, PASSWORD), 7);
        assertTrue(list instanceof StudentListActivity);
        RecyclerView students = loaded(list);
        assertEquals(Arrays.asList("Sok Vanna", "Sok Sreyneang"), texts(students, R.id.tvStudentName));
        assertEquals(Arrays.asList("Grade 7A", "Grade 4A"), texts(students, R.id.tvStudentClass));
        ImageView photo = row(students, 0).findViewById(R.id.profile_image);
        // Glide puts the server's picture in place of the layout's placeholder.
        waitFor(() -> photo.getDrawable() != null && shadowOf(photo.getDrawable()).getCreatedFromResId() != R.drawable.account);

        click(row(students, 0));
        Activity scores = next(list);
        assertTrue(scores instanceof StudentScoreActivity);
        RecyclerView reports = loaded(scores);
        assertEquals(Arrays.asList("Monthly Report - Month 2", "Monthly Report - Month 1"), texts(reports, R.id.tvTeachName));
        assertEquals(Arrays.asList("General Education", "General Education"), texts(reports, R.id.ieyc_unit));
        assertEquals("Score Report", title(scores));

        // A pull to refresh: the spinner shows and the layout calls the listener it holds.
        SwipeRefreshLayout swipe = scores.findViewById(R.id.mSwapRefresh);
        Field pulled = SwipeRefreshLayout.class.getDeclaredField("mListener");
        pulled.setAccessible(true);
        swipe.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) pulled.get(swipe)).onRefresh();
        waitFor(() -> !swipe.isRefreshing());
        assertEquals(2, texts(reports, R.id.tvTeachName).size());
    }

    @Test
    public void aTappedReportShowsItsScoresInTheWebView() throws Exception {
        Activity scores = openStudent(7, 0);
        click(row(loaded(scores), 0));
        Activity report = next(scores);
        assertTrue(report instanceof ReportScoreViewActivity);
        assertEquals("Monthly Report - Month 2", title(report));

        WebView web = report.findViewById(R.id.web_view);
        waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        String html = shadowOf(web).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("<h3>Monthly Report - Month 2</h3>"));
        assertTrue(html, html.contains("<td>Mathematics</td><td>88</td>"));
        assertTrue(html, html.contains("Keep reading every day."));
    }

    /** Logs in, taps the dashboard tile, waits for the students and taps the one at the index. */
    public static Activity openStudent(int tile, int index) throws Exception {
        Activity list = tapTile(logIn(CARD, PASSWORD), tile);
        click(row(loaded(list), index));
        return next(list);
    }

    /** Taps the dashboard's tile at the position as a user does; the banner header comes first. */
    public static Activity tapTile(Activity dashboard, int position) throws Exception {
        click(row(dashboard.findViewById(a855solution.gais.app.R.id.mRcylerView), position + 1)
                .findViewById(R.id.mSelectedListener));
        return next(dashboard);
    }

    /** The screen's list once the server's rows are in it. */
    public static RecyclerView loaded(Activity activity) {
        RecyclerView list = activity.findViewById(R.id.mRecylerViewList);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        return list;
    }

    /** Lays the list out the given height tall, as the screen would. */
    public static void layout(RecyclerView list, int height) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, height);
    }

    public static View row(RecyclerView list, int position) {
        layout(list, 20000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The text each row shows in the view of that id (null for a row without it). */
    public static List<String> texts(RecyclerView list, int id) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            TextView text = row(list, i).findViewById(id);
            out.add(text == null ? null : text.getText().toString());
        }
        return out;
    }

    public static String title(Activity activity) {
        return ((TextView) activity.findViewById(R.id.general_title_toolbar)).getText().toString();
    }
}
