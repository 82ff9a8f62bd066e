/*
 * Tests for the homework list opened from a student's screen (openStudent(9, 0)) and for the
 * homework detail. The list pages as it is scrolled. Page one has five items. Reaching the end
 * adds a loading row, then page two's three items. The empty page three only removes the loading
 * row. The detail is checked against a server restarted one day later, so its content must come
 * from a fetch by id.
 */
package gais.a855solution.app.homework;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import gais.a855solution.app.AppTest;
import school.gz.app.R;
import school.stub.SchoolServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class HomeworkTest extends AppTest {

    @Test
    public void homeworkTileListsPage1AndScrollingToTheEndAppendsPage2() throws Exception {
        Activity homework = openStudent(9, 0);
        assertTrue(homework instanceof HomeworkActivity);
        RecyclerView list = loaded(homework);
        List<String> titles = new ArrayList<>(Arrays.asList("English: extra reading", "Mathematics: exercises 3.1-3.4",
                "Khmer: read chapter 5", "Mathematics: test corrections", "English: my family"));
        assertEquals(titles, texts(list, R.id.tvHomeworkTitle));
        View first = row(list, 0);
        assertEquals("Read pages 1-10 and note new words.", text(first, R.id.tvHomeworkDesciption));
        // tvTeacherName shows the due date, three days after the server's today.
        assertEquals(server.today().plusDays(3).toString(), text(first, R.id.tvTeacherName));

        scrollToEnd(list);
        // Right after the scroll, the five items plus one loading row make 6, before page two has
        // answered.
        assertEquals(6, list.getAdapter().getItemCount());
        // Page two brings three more items: 5 + 3 = 8, with the loading row gone.
        waitFor(() -> list.getAdapter().getItemCount() != 6);
        titles.addAll(Arrays.asList("Science: the water cycle", "History: Angkor timeline", "Mathematics: fractions worksheet"));
        assertEquals(titles, texts(list, R.id.tvHomeworkTitle));

        scrollToEnd(list); // page 3 is empty: the loading row goes, nothing more comes
        // Page three's scroll first shows 8 + 1 loading row = 9. The empty answer removes that row
        // again, so the list settles at the same eight titles.
        waitFor(() -> list.getAdapter().getItemCount() != 9);
        assertEquals(titles, texts(list, R.id.tvHomeworkTitle));
    }

    @Test
    public void aTappedHomeworkShowsItsDetailRefreshedByItsId() throws Exception {
        Activity homework = openStudent(9, 0);
        click(row(loaded(homework), 1));
        // The server moves on a day, so the copy asked for by id has other dates than the tapped one.
        int port = server.port();
        LocalDate today = server.today();
        server.stop();
        // The server restarts on the same port, so the app's base URL still reaches it, but with
        // its date moved one day on.
        server = SchoolServer.start(port, today.plusDays(1));
        Activity detail = next(homework);
        assertTrue(detail instanceof HomeworkDetail);
        View page = detail.getWindow().getDecorView();
        assertEquals("Mathematics: exercises 3.1-3.4", text(page, R.id.tvHomeworkTitle));
        assertEquals("Show your working for every exercise.", text(page, R.id.tvHomeworkComment));
        // The due date line is filled by the answer fetched by id, so it is polled rather than
        // read at once.
        waitFor(() -> text(page, R.id.tvHomeworkDueDate).equals("Due date: " + today.plusDays(3)));
        assertEquals("Date: " + today, text(page, R.id.tvHomeworkDate));
        TextView file = page.findViewById(R.id.tvHomeworkFile);
        assertEquals(View.VISIBLE, file.getVisibility());
        // The file line gives the file type and the full image URL on the stub server's port.
        assertEquals("File (image): http://localhost:" + port + "/images/hw_math.png", file.getText().toString());
    }

    /** Drags the list, shown a few rows tall, down to its last row. */
    private static void scrollToEnd(RecyclerView list) {
        // At 150 pixels only a few rows are laid out, so a long scroll really reaches the last row
        // and can trigger the next page.
        layOut(list, 720, 150);
        list.scrollBy(0, 100000);
    }
}
