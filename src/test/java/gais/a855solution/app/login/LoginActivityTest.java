/*
 * Tests for the login screen against the stub server: the launcher start, a successful login, a
 * rejected one, an error status, the device info format and the empty-field alerts. logIn and
 * start come from AppTest. answerAll makes the server answer every request with a given status and
 * body. The answer is held until its latch is counted down, which lets a test see the waiting
 * state first.
 */
package gais.a855solution.app.login;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.google.gson.stream.JsonReader;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import gais.a855solution.app.AppTest;
import gais.a855solution.app.activity.BaseActivity;
import gais.a855solution.app.activity.DashbardActivity;
import gais.a855solution.app.appication.ApplicationId;
import gais.a855solution.app.utils.AppLoginReference;
import school.gz.app.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginActivityTest extends AppTest {

    @Test
    public void startsAsAndroidDoesOnTheLoginForm() throws Exception {
        assertTrue(app() instanceof ApplicationId);
        // The launch intent is resolved from the manifest, as a launcher would, rather than naming
        // LoginActivity directly.
        Intent launch = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        Activity first = start(launch);

        assertTrue(first instanceof LoginActivity);
        assertNotNull((EditText) first.findViewById(R.id.familyCard));
        assertNotNull((EditText) first.findViewById(R.id.password));
        assertNotNull((Button) first.findViewById(R.id.btn_login));
    }

    @Test
    public void logInOpensTheDashboardAndSavesTheFamily() throws Exception {
        Activity dashboard = logIn(CARD, PASSWORD);

        assertTrue(dashboard instanceof DashbardActivity);
        AppLoginReference prefs = AppLoginReference.getConstant(app());
        assertEquals("Sok Dara", prefs.getFamilyName());
        // isLoginOut reads true once a login has saved the family, and stays false after a
        // rejected one.
        assertTrue(prefs.isLoginOut());
    }

    @Test
    public void wrongPasswordShowsTheServersMessageAndStays() {
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.familyCard, CARD);
        type(login, R.id.password, "wrong");
        click(login.findViewById(R.id.btn_login));

        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Invalid card or password", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        // A rejected login starts no other activity.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(AppLoginReference.getConstant(app()).isLoginOut());
    }

    @Test
    public void anErrorStatusEndsTheWaitOnTheLoginScreen() throws Exception {
        // Every request gets status 500 with an empty body, held back until the latch is released.
        CountDownLatch answer = answerAll(500, "");
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.familyCard, CARD);
        type(login, R.id.password, PASSWORD);
        click(login.findViewById(R.id.btn_login));
        // The progress view is checked while the answer is still held, so it cannot already be
        // hidden.
        assertEquals(View.VISIBLE, login.findViewById(R.id.mViewProgressBarRelative).getVisibility());
        // Releasing the latch lets the held error answer through.
        answer.countDown();
        waitFor(() -> login.findViewById(R.id.mViewProgressBarRelative).getVisibility() == View.GONE);
        assertFalse(login.isFinishing());
    }

    @Test
    public void deviceInfoSentWithTheLoginIsJson() throws Exception {
        LoginActivity login = start(LoginActivity.class);
        // read as strict JSON, in which every text value is quoted
        JsonReader info = new JsonReader(new StringReader(BaseActivity.getDeviceInfo(login, login)));
        List<String> names = new ArrayList<>();
        info.beginObject();
        // Every value is read with nextString, so a nested object or array in the device info also
        // fails the test.
        while (info.hasNext()) {
            names.add(info.nextName());
            info.nextString();
        }
        info.endObject();
        assertTrue(names.contains("DeviceSSID"));
    }

    @Test
    public void emptyFieldsShowTheAlertAndSendNothing() {
        LoginActivity login = start(LoginActivity.class);
        // With both fields empty, the combined message is shown.
        click(login.findViewById(R.id.btn_login));
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Family card and password is empty.", shadowOf(alert).getMessage().toString());

        type(login, R.id.familyCard, CARD);
        // With only the password empty, the password message replaces it.
        click(login.findViewById(R.id.btn_login));
        assertEquals("Password card is empty.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertNull(shadowOf(login).getNextStartedActivity());
    }
}
