package gais.a855solution.app;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import com.sun.net.httpserver.HttpServer;

import gais.a855solution.app.database.AppDatabase;
import gais.a855solution.app.service.RestApiClient;
import okhttp3.OkHttpClient;
import school.gz.app.R;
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
    private HttpServer fixedAnswers;
    private final CountDownLatch gate = new CountDownLatch(1);

    @Before
    public void startServer() throws Exception {
        shadowOf(app()).grantPermissions(android.Manifest.permission.READ_PHONE_STATE);
        server = SchoolServer.start(port());
    }

    @After
    public void stopServer() throws Exception {
        gate.countDown();
        if (fixedAnswers != null) fixedAnswers.stop(0); else server.stop();
        AppDatabase.destroyInstance();
        for (String name : new String[]{"utils.AppLoginReference.mAppShareConstant",
                "utils.AppSharedpreferences.mAppShareConstant", "utils.DialogManager.mDailogManager",
                "utils.KeyboardAction.mKeyboardAction"}) {
            int dot = name.lastIndexOf('.');
            field(Class.forName("gais.a855solution.app." + name.substring(0, dot)), name.substring(dot + 1)).set(null, null);
        }
    }

    private static int port() {
        return android.net.Uri.parse(app().getString(R.string.base_url)).getPort();
    }

    /**
     * From now on every request gets this status and body in place of the server's answer, once
     * the returned gate is opened; with status 0 the connection drops without an answer.
     */
    protected CountDownLatch answerAll(int status, String body) throws IOException {
        server.stop();
        fixedAnswers = HttpServer.create(new InetSocketAddress("localhost", port()), 0);
        fixedAnswers.setExecutor(Executors.newCachedThreadPool());
        fixedAnswers.createContext("/", exchange -> {
            try {
                gate.await();
            } catch (InterruptedException e) {
                throw new IOException(e);
            }
            if (status > 0) {
                byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
                exchange.getResponseHeaders().set("Content-Type", "application/json");
                exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
                exchange.getResponseBody().write(bytes);
            }
            exchange.close();
        });
        fixedAnswers.start();
        return gate;
    }

    /**
     * Logs in and taps the dashboard's tile, then opens the screen it asks for while the server
     * holds its answers, leaves it, and lets the requests fail.
     */
    protected void leaveBeforeTheAnswer(int tile) throws Exception {
        Activity dashboard = logIn(CARD, PASSWORD);
        click(tile(dashboard, tile).findViewById(R.id.mSelectedListener));
        Intent intent = shadowOf(dashboard).getNextStartedActivity();
        answerAll(0, "");
        Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                .setup().pause().stop().destroy();
        gate.countDown();
        OkHttpClient client = (OkHttpClient) RestApiClient.getClient().callFactory();
        waitFor(() -> client.dispatcher().runningCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The row at the position, bound again to the item at another, as the list does when it reuses a row. */
    @SuppressWarnings("unchecked")
    protected static View rebound(RecyclerView list, int from, RecyclerView.Adapter adapter, int to) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(from);
        adapter.bindViewHolder(holder, to);
        return holder.itemView;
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

    /** Starts the activity the intent names, with that intent. */
    protected static Activity start(Intent intent) throws Exception {
        return start(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
    }

    /** The activity the given one started last, started in its turn. */
    protected static Activity next(Activity from) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            fail("no activity started by " + from);
        }
        return start(intent);
    }

    /** Logs in through the login screen as a user does, and returns the dashboard it opens. */
    protected static Activity logIn(String card, String password) throws Exception {
        Activity login = start(gais.a855solution.app.login.LoginActivity.class);
        type(login, R.id.familyCard, card);
        type(login, R.id.password, password);
        login.findViewById(R.id.btn_login).performClick();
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

    /** Measures and lays the view out at this size in pixels, as a screen of that size would. */
    protected static void layOut(View view, int width, int height) {
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
    }

    /** The row at the position, after laying the list out on a screen tall enough for all its rows. */
    protected static View row(RecyclerView list, int position) {
        layOut(list, 1080, 20000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The screen's list once the server's rows are in it, laid out. */
    protected static RecyclerView loaded(Activity screen) {
        RecyclerView list = screen.findViewById(R.id.mRecylerViewList);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        layOut(list, 1080, 20000);
        return list;
    }

    /** The dashboard's tile at a menu position (the banner header comes first), laid out. */
    protected static View tile(Activity dashboard, int position) {
        return row(dashboard.findViewById(R.id.mRcylerView), position + 1);
    }

    /** Taps the dashboard's tile at the position as a user does and starts the screen it opens. */
    protected static Activity openTile(Activity dashboard, int position) throws Exception {
        click(tile(dashboard, position).findViewById(R.id.mSelectedListener));
        return next(dashboard);
    }

    /** Logs in, opens the dashboard tile, waits for the students and taps the one at the index. */
    protected static Activity openStudent(int tile, int index) throws Exception {
        Activity list = openTile(logIn(CARD, PASSWORD), tile);
        click(row(loaded(list), index));
        return next(list);
    }

    /** The text of the TextView of that id in the view. */
    protected static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The text of the TextView of that id on the screen. */
    protected static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The text each row shows in the view of that id (null for a row without it). */
    protected static List<String> texts(RecyclerView list, int id) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            TextView text = row(list, i).findViewById(id);
            out.add(text == null ? null : text.getText().toString());
        }
        return out;
    }

    /** The texts the user sees, in screen order, trimmed of surrounding white space or not. */
    protected static List<String> texts(View view, boolean trim) {
        List<String> out = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) return out;
        if (view instanceof TextView) {
            String text = ((TextView) view).getText().toString();
            out.add(trim ? text.trim() : text);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i), trim));
        }
        return out;
    }

    /** A pull to refresh: the spinner shows, the layout calls the listener it holds; waits for the spinner to go. */
    protected static void pullToRefresh(Activity screen) throws Exception {
        SwipeRefreshLayout swipe = screen.findViewById(R.id.mSwapRefresh);
        swipe.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) field(SwipeRefreshLayout.class, "mListener").get(swipe)).onRefresh();
        waitFor(() -> !swipe.isRefreshing());
    }

    /** The declared field of that name, made accessible. */
    protected static Field field(Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }
}
