/*
 * Follows the score screens from dashboard tile 7: the student list, a student's report list and a
 * report's page in a WebView. Each screen's list is read through loaded. The screen started by a
 * row click is taken with next. openStudent(7, 0) yields the report list the WebView test starts
 * from.
 */
package gais.a855solution.app.studentscore;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.ImageView;

import org.junit.Test;

import java.util.Arrays;

import gais.a855solution.app.AppTest;
import school.gz.app.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StudentScoresTest extends AppTest {

    @Test
    public void scoreTileListsTheStudentsAndTheTappedOnesReportsWhichRefresh() throws Exception {
        Activity list = openTile(logIn(CARD, PASSWORD), 7);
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
        // Reports are listed newest month first.
        assertEquals(Arrays.asList("Monthly Report - Month 2", "Monthly Report - Month 1"), texts(reports, R.id.tvTeachName));
        assertEquals(Arrays.asList("General Education", "General Education"), texts(reports, R.id.ieyc_unit));
        assertEquals("Score Report", text(scores, R.id.general_title_toolbar));

        pullToRefresh(scores);
        // After a refresh the list still has two rows, so refreshed rows must replace the old ones
        // rather than be added to them.
        assertEquals(2, texts(reports, R.id.tvTeachName).size());
    }

    @Test
    public void studentListOpensWithoutASelection() throws Exception {
        logIn(CARD, PASSWORD);
        // Started with no extras, the list still loads both students.
        assertEquals(2, loaded(start(StudentListActivity.class)).getAdapter().getItemCount());
    }

    @Test
    public void aTappedReportShowsItsScoresInTheWebView() throws Exception {
        Activity scores = openStudent(7, 0);
        click(row(loaded(scores), 0));
        Activity report = next(scores);
        assertTrue(report instanceof ReportScoreViewActivity);
        assertEquals("Monthly Report - Month 2", text(report, R.id.general_title_toolbar));

        WebView web = report.findViewById(R.id.web_view);
        // Waits until the page HTML has been handed to loadDataWithBaseURL. Each check below also
        // uses that HTML as its failure message.
        waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        String html = shadowOf(web).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("<h3>Monthly Report - Month 2</h3>"));
        assertTrue(html, html.contains("<td>Mathematics</td><td>88</td>"));
        assertTrue(html, html.contains("Keep reading every day."));
    }
}
