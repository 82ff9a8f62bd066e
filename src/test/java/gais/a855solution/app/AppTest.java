package gais.a855solution.app;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import gais.a855solution.app.database.AppDatabase;
import school.stub.SchoolServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: a fresh school server stand-in on the port of the app's base_url,
 * the app's singletons cleared between tests, and helpers to run the main looper until the
 * server's answer has been shown.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    public static final String CARD = "100001";
    public static final String PASSWORD = "1234";

    protected SchoolServer server;

    @Before
    public void startServer() throws Exception {
        shadowOf(app()).grantPermissions(android.Manifest.permission.READ_PHONE_STATE);
        server = SchoolServer.start(android.net.Uri.parse(app().getString(school.gz.app.R.string.base_url)).getPort());
    }

    @After
    public void stopServer() throws Exception {
        server.stop();
        AppDatabase.destroyInstance();
        for (String name : new String[]{"utils.AppLoginReference.mAppShareConstant",
                "utils.AppSharedpreferences.mAppShareConstant", "utils.DialogManager.mDailogManager",
                "utils.KeyboardAction.mKeyboardAction"}) {
            int dot = name.lastIndexOf('.');
            Field field = Class.forName("gais.a855solution.app." + name.substring(0, dot))
                    .getDeclaredField(name.substring(dot + 1));
            field.setAccessible(true);
            field.set(null, null);
        }
    }

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Runs the main looper until the condition holds, as answers come back from other threads. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        fail("condition not met in time");
    }

    /** Starts the activity the way Android does, with its intent, and brings it to the resumed state. */
    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        return controller.setup().get();
    }

    protected static <T extends Activity> T start(Class<T> type) {
        return start(type, new Intent(app(), type));
    }

    /** The activity the given one started last, started in its turn. */
    protected static Activity next(Activity from) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            fail("no activity started by " + from);
        }
        return start(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
    }

    /** Logs in through the login screen as a user does, and returns the dashboard it opens. */
    protected static Activity logIn(String card, String password) throws Exception {
        Activity login = start(gais.a855solution.app.login.LoginActivity.class);
        type(login, school.gz.app.R.id.familyCard, card);
        type(login, school.gz.app.R.id.password, password);
        login.findViewById(school.gz.app.R.id.btn_login).performClick();
        waitFor(login::isFinishing);
        return next(login);
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    protected static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
