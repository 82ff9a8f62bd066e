/*
 * Feeds pushes into the app the way OneSignal would and checks three results: the notifications
 * shown, the rows stored for the dashboard's tile badges, and the screen each push opens. Received
 * pushes go through receive. It builds the app's WestlandNotificationExtender service and calls
 * onNotificationProcessing with a payload made by OneSignal's own private parser. Opened pushes go
 * through the handler the app registered with OneSignal, read out by reflection. Push type picks
 * the screen and the tile: 1 announcements, 2 and 3 attendance, 4 payment, 5 balance.
 */
package gais.a855solution.app.utils;

import android.app.Activity;
import android.app.Instrumentation;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.onesignal.NotificationExtenderService;
import com.onesignal.OSNotificationOpenResult;
import com.onesignal.OSNotificationPayload;
import com.onesignal.OSNotificationReceivedResult;
import com.onesignal.OneSignal;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.lang.reflect.Method;
import java.util.List;
import java.util.UUID;

import gais.a855solution.app.AppTest;
import gais.a855solution.app.announcement.AnnouncementActivity;
import gais.a855solution.app.balance.BalanceTransaction;
import gais.a855solution.app.database.AppDatabase;
import gais.a855solution.app.payment.PaymentActivity;
import gais.a855solution.app.studentattends.AttendActivity;
import school.gz.app.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** J25 receive a push (badges), J26 open a push, driven as OneSignal calls the app's handlers. */
public class PushNotificationTest extends AppTest {

    @Test
    public void pushInFocusIsShownStoredAndCountedOnTheTiles() throws Exception {
        Activity dashboard = logIn(CARD, PASSWORD);
        // One push of each type, all received while the app is in focus.
        for (String type : new String[]{"1", "2", "3", "4", "5"}) {
            receive(type, true);
        }

        List<Notification> shown = shown();
        assertEquals(5, shown.size());
        // Only the first notification's look is checked: launcher icon, the push's title and
        // default priority.
        assertEquals(R.mipmap.ic_launcher, shown.get(0).getSmallIcon().getResId());
        assertEquals("School", shown.get(0).extras.getString(Notification.EXTRA_TITLE));
        assertEquals(Notification.PRIORITY_DEFAULT, shown.get(0).priority);
        // Tile indexes map types to badges: tile 5 counts type 1, tile 3 both attendance types,
        // tile 1 type 4 and tile 4 type 5.
        assertEquals("1", badge(dashboard, 5));  // announcements
        assertEquals("2", badge(dashboard, 3));  // attendance: present (2) and absent (3)
        assertEquals("1", badge(dashboard, 1));  // payment
        assertEquals("1", badge(dashboard, 4));  // balance
    }

    @Test
    public void pushInTheBackgroundIsShownButNotCounted() throws Exception {
        Activity dashboard = logIn(CARD, PASSWORD);
        receive("1", false);

        assertEquals(Notification.PRIORITY_MAX, shown().get(0).priority);  // heads-up in the background
        // A background push is not stored, so the stored count is 0 and no tile shows a badge.
        assertEquals(0, AppDatabase.getAppDatabase(app()).queryNotification().CountNotification());
        assertEquals("", badge(dashboard, 5));
    }

    /** Opening a tile's screen clears its own count only (attendance once wiped announcements). */
    @Test
    public void openingATileClearsOnlyItsOwnCount() throws Exception {
        Activity dashboard = logIn(CARD, PASSWORD);
        receive("1", true);
        receive("2", true);
        receive("4", true);

        // Attendance (tile 3) and payment (tile 1) are opened in turn. The pause and resume calls
        // run the dashboard's callbacks before its badges are read. The type 1 push is never
        // opened, so the announcement badge must stay.
        for (int tile : new int[]{3, 1}) {
            openTile(dashboard, tile);
            new Instrumentation().callActivityOnPause(dashboard);  // back on the dashboard
            new Instrumentation().callActivityOnResume(dashboard);
            assertEquals("", badge(dashboard, tile));
        }
        assertEquals("1", badge(dashboard, 5));
        // No push counted toward tiles 0 or 4, so both badges are empty and so is their
        // concatenation.
        assertEquals("", badge(dashboard, 0) + badge(dashboard, 4));  // no count left on other tiles
    }

    @Test
    public void openingAPushOpensItsScreen() throws Exception {
        Object[][] routes = {{"1", AnnouncementActivity.class}, {"2", AttendActivity.class},
                {"3", AttendActivity.class}, {"4", PaymentActivity.class}, {"5", BalanceTransaction.class}};
        // The opened-handler ApplicationId gave OneSignal, and the result OneSignal builds on a tap.
        Object builder = field(OneSignal.class, "mInitBuilder").get(null);
        OneSignal.NotificationOpenedHandler handler = (OneSignal.NotificationOpenedHandler)
                field(builder.getClass(), "mNotificationOpenedHandler").get(builder);
        // generateOsNotificationOpenResult is private and static, so it is made accessible and
        // invoked with a null receiver.
        Method openResult = OneSignal.class.getDeclaredMethod("generateOsNotificationOpenResult", JSONArray.class, boolean.class, boolean.class);
        openResult.setAccessible(true);
        Intent opened = null;
        for (Object[] route : routes) {
            // Each route's push is for student 102. The activity the handler starts is read from
            // the application's shadow.
            handler.notificationOpened((OSNotificationOpenResult) openResult.invoke(null,
                    new JSONArray().put(gcmJson((String) route[0], "102")), true, false));
            opened = shadowOf(app()).getNextStartedActivity();
            assertEquals(((Class<?>) route[1]).getName(), opened.getComponent().getClassName());
            if (route[1] == AttendActivity.class) {
                // Attendance pushes set attd to type minus 2: type 2 opens page 0 (present) and
                // type 3 page 1 (absent).
                assertEquals(Integer.parseInt((String) route[0]) - 2, opened.getIntExtra("attd", -1));
            }
        }
        JSONObject noData = gcmJson("1", "102");
        // Replacing custom with one that holds only an id drops the additional data, so opening
        // this push must start nothing.
        noData.put("custom", new JSONObject().put("i", UUID.randomUUID().toString()).toString());
        handler.notificationOpened((OSNotificationOpenResult) openResult.invoke(null, new JSONArray().put(noData), true, false));
        assertNull(shadowOf(app()).getNextStartedActivity());

        // Type 5 lists the transactions of the payload's student: 102 has two dates.
        BalanceTransaction balance = start(BalanceTransaction.class, opened);
        assertEquals(2, loaded(balance).getAdapter().getItemCount());
    }

    /** A OneSignal push as it arrives (its JSON), with additionalData {type, id}. */
    private static JSONObject gcmJson(String type, String id) throws Exception {
        // custom is itself a JSON string. Its i is a fresh random id for each push, and its a
        // holds the type and the student id.
        return new JSONObject().put("alert", "News from the school").put("title", "School")
                .put("custom", new JSONObject().put("i", UUID.randomUUID().toString())
                        .put("a", new JSONObject().put("type", type).put("id", id)).toString());
    }

    /**
     * Hands a push to the app's extender as OneSignal's processJsonObject does: the service holds
     * the push's JSON (needed by displayNotification) and gets the result OneSignal builds from it.
     */
    private static void receive(String type, boolean inFocus) throws Exception {
        // Received pushes are all for student 101.
        JSONObject json = gcmJson(type, "101");
        WestlandNotificationExtender service = Robolectric.buildService(WestlandNotificationExtender.class).create().get();
        // currentJsonPayload is private in NotificationExtenderService, so it is set on the new
        // service by reflection.
        field(NotificationExtenderService.class, "currentJsonPayload").set(service, json);
        Method payloadFrom = Class.forName("com.onesignal.NotificationBundleProcessor")
                .getDeclaredMethod("OSNotificationPayloadFrom", JSONObject.class);
        payloadFrom.setAccessible(true);
        OSNotificationReceivedResult result = new OSNotificationReceivedResult();
        // OSNotificationPayloadFrom is OneSignal's private static parser, so the payload is built
        // from the JSON by OneSignal's own code.
        result.payload = (OSNotificationPayload) payloadFrom.invoke(null, json);
        result.isAppInFocus = inFocus;
        service.onNotificationProcessing(result);
        waitFor(() -> true);
    }

    /** The app's notifications shown, without the summary OneSignal adds to a group of them. */
    private static List<Notification> shown() {
        List<Notification> all = shadowOf((NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        // Group summaries carry FLAG_GROUP_SUMMARY and are dropped, so each remaining entry stands
        // for one push.
        all.removeIf(n -> (n.flags & Notification.FLAG_GROUP_SUMMARY) != 0);
        return all;
    }

    /** The count the tile shows, "" when it shows none. */
    private static String badge(Activity dashboard, int tile) {
        View view = tile(dashboard, tile);
        // A badge background that is not VISIBLE counts as no badge and yields an empty string.
        return view.findViewById(R.id.mBackgoundNotification).getVisibility() == View.VISIBLE
                ? text(view, R.id.mNumberNotificationTextView) : "";
    }
}
