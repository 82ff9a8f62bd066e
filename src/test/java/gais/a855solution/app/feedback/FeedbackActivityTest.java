/*
 * Tests for the feedback form behind dashboard tile 8. A filled form shows its progress bar, posts
 * familyid, title and description to the stub server, toasts success and finishes. An empty title
 * or message is told in a toast, and nothing is sent.
 */
package gais.a855solution.app.feedback;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.galdelix.westland.more.feedback.FeedbackActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import gais.a855solution.app.AppTest;
import school.gz.app.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class FeedbackActivityTest extends AppTest {

    @Test
    public void sendsTitleAndMessageForTheFamilyWithProgressShown() throws Exception {
        Activity feedback = openTile(logIn(CARD, PASSWORD), 8);
        assertTrue(feedback instanceof FeedbackActivity);
        type(feedback, R.id.edTitle, "Bus late");
        type(feedback, R.id.edMessage, "The bus was late twice this week.");
        View progress = feedback.findViewById(R.id.pBLoadingRequst);
        feedback.findViewById(R.id.btn_submit).performClick();
        // Runs the main looper task by task, so the bar is seen before the answer can hide it.
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        // Stopping on an idle looper keeps the loop from spinning when the bar is never shown.
        while (!main.isIdle() && progress.getVisibility() != View.VISIBLE) {
            main.runOneTask();
        }
        assertEquals(View.VISIBLE, progress.getVisibility());

        // The form finishes only after the server accepted the feedback.
        waitFor(feedback::isFinishing);
        assertEquals("Your feedback has send success", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, progress.getVisibility());
        assertEquals(1, server.feedbacks().size());
        Map<String, String> sent = server.feedbacks().get(0);
        // familyid comes from the family saved at login, which is "1" on the stub server.
        assertEquals("1", sent.get("familyid"));
        assertEquals("Bus late", sent.get("title"));
        assertEquals("The bus was late twice this week.", sent.get("description"));
    }

    @Test
    public void emptyTitleOrMessageIsToldAndNothingSent() throws Exception {
        Activity feedback = openTile(logIn(CARD, PASSWORD), 8);
        // With both fields empty, the title is checked first, so only the title message appears.
        click(feedback.findViewById(R.id.btn_submit));
        assertEquals("Feedback title is empty", ShadowToast.getTextOfLatestToast());

        type(feedback, R.id.edTitle, "Bus late");
        click(feedback.findViewById(R.id.btn_submit));
        assertEquals("Feedback message is empty", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, feedback.findViewById(R.id.pBLoadingRequst).getVisibility());
        assertFalse(feedback.isFinishing());
        // The pause gives any stray request time to reach the server before the test asserts that
        // none did.
        Thread.sleep(300);
        assertTrue(server.feedbacks().isEmpty());
    }
}
