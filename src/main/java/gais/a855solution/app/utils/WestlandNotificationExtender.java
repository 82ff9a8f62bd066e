/*
 * Intercepts each incoming OneSignal push, restyles it before display, updates the launcher badge
 * from the stored notification count, and then shows it. When the app is in the foreground and the
 * payload carries a "type" value, it also stores a row in the local notification table for the
 * known types "1" to "5". It then tells in-app listeners through a local broadcast that carries
 * the Android notification id. The extender callback and the processing method share the mBuilder
 * field. The badge count is read before any new row is inserted.
 */
package gais.a855solution.app.utils;

import android.content.Intent;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import com.onesignal.NotificationExtenderService;
import com.onesignal.OSNotificationDisplayedResult;
import com.onesignal.OSNotificationReceivedResult;

import gais.a855solution.app.database.AppDatabase;
import gais.a855solution.app.database.DatabaseInitializer;
import gais.a855solution.app.database.NotificationDatabase;

import me.leolin.shortcutbadger.ShortcutBadger;

import org.json.JSONException;
import org.json.JSONObject;

import school.gz.app.R;

public class WestlandNotificationExtender extends NotificationExtenderService {

    /**
     * Holds the builder last passed to the extender. It is overwritten on every push and not read
     * anywhere else in this class.
     */
    private NotificationCompat.Builder mBuilder = null;
    private String TAG = WestlandNotificationExtender.class.getSimpleName();

    // list PUSH
    public final static String NotificationAnnouncement = "1";
    /**
     * Like the announcement value above, these strings are compared exactly against the payload's
     * "type" field.
     */
    public final static String NotificationAttendence = "2";
    public final static String NotificationAttendence_absent = "3";
    public final static String NotificationPayment = "4";
    public final static String NotificationBalance_Transaction = "5";



    @Override
    protected boolean onNotificationProcessing(final OSNotificationReceivedResult receivedResult) {
        OverrideSettings overrideSettings = new OverrideSettings();
        overrideSettings.extender = new NotificationCompat.Extender() {
            @Override
            public NotificationCompat.Builder extend(NotificationCompat.Builder builder) {
                mBuilder = builder;
                mBuilder.setSmallIcon(R.mipmap.ic_launcher);
                // Priority is raised to maximum only when the app is in the background, so
                // foreground pushes keep the builder's existing priority.
                if (!receivedResult.isAppInFocus) {
                    mBuilder.setPriority(NotificationCompat.PRIORITY_MAX);
                }
                // Applies the default sound, vibration and lights to every notification this
                // extender styles.
                mBuilder.setDefaults(NotificationCompat.DEFAULT_ALL);
                return mBuilder;
            }
        };

        // The badge uses the count stored before this push is recorded. For example, 4 stored rows
        // give a badge of 4, even if this foreground push goes on to add a fifth row.
        if (ShortcutBadger.isBadgeCounterSupported(getApplicationContext())) {
            int counts = AppDatabase.getAppDatabase(WestlandNotificationExtender.this).queryNotification().CountNotification();
            ShortcutBadger.applyCount(getApplicationContext(), counts);
        }

        // The notification is displayed whether or not the app is in focus. The returned id links
        // the stored row and the broadcast to it.
        OSNotificationDisplayedResult displayedResult = displayNotification(overrideSettings);
        // Rows and broadcasts happen only in the foreground. A background push is shown and badged
        // but not stored here.
        if (receivedResult.isAppInFocus) {
            JSONObject additionalData = receivedResult.payload.additionalData;
            Log.d(WestlandNotificationExtender.class.getCanonicalName(), displayedResult.androidNotificationId + "");
            // A missing or JSON-null type skips both the stored row and the broadcast.
            if (additionalData != null && !additionalData.isNull("type")) {
                try {
                    // A type outside "1" to "5" matches no case, so nothing is stored, yet the
                    // broadcast below is still sent.
                    switch (additionalData.getString("type")) {
                        case NotificationAnnouncement: {
                            NotificationDatabase noti = new NotificationDatabase();
                            noti.setType(NotificationAnnouncement);
                            noti.setAndroidNotificationId(displayedResult.androidNotificationId);
                            noti.setTypeName("Notification announcement");
                            AppDatabase.getAppDatabase(this).queryNotification().insertAll(noti);

                            Log.v(TAG, DatabaseInitializer.GetCountNotification(AppDatabase.getAppDatabase(this), NotificationAnnouncement));
                            break;
                        }
                        case NotificationAttendence: {
                            NotificationDatabase noti = new NotificationDatabase();
                            noti.setType(NotificationAttendence);
                            noti.setAndroidNotificationId(displayedResult.androidNotificationId);
                            noti.setTypeName("Notification Attd");
                            AppDatabase.getAppDatabase(this).queryNotification().insertAll(noti);

                            Log.v(TAG, DatabaseInitializer.GetCountNotification(AppDatabase.getAppDatabase(this), NotificationAttendence));
                            break;
                        }
                        case NotificationAttendence_absent: {
                            NotificationDatabase noti = new NotificationDatabase();
                            // Absence pushes are stored under the attendance code "2". They are
                            // therefore counted together with attendance rows, and only the type
                            // name tells them apart.
                            noti.setType(NotificationAttendence);
                            noti.setAndroidNotificationId(displayedResult.androidNotificationId);
                            noti.setTypeName("Notification Absence");
                            AppDatabase.getAppDatabase(this).queryNotification().insertAll(noti);

                            Log.v(TAG, DatabaseInitializer.GetCountNotification(AppDatabase.getAppDatabase(this), NotificationAttendence));
                            break;
                        }
                        case NotificationPayment: {
                            NotificationDatabase noti = new NotificationDatabase();
                            noti.setType(NotificationPayment);
                            noti.setAndroidNotificationId(displayedResult.androidNotificationId);
                            // Payment pushes are stored under code "4" with the name "Notification
                            // Balance". Balance transactions use code "5".
                            noti.setTypeName("Notification Balance");
                            AppDatabase.getAppDatabase(this).queryNotification().insertAll(noti);

                            Log.v(TAG, DatabaseInitializer.GetCountNotification(AppDatabase.getAppDatabase(this), NotificationPayment));
                            break;
                        }
                        case NotificationBalance_Transaction: {
                            NotificationDatabase noti = new NotificationDatabase();
                            noti.setType(NotificationBalance_Transaction);
                            noti.setAndroidNotificationId(displayedResult.androidNotificationId);
                            noti.setTypeName("Balance Transaction");
                            AppDatabase.getAppDatabase(this).queryNotification().insertAll(noti);

                            Log.v(TAG, DatabaseInitializer.GetCountNotification(AppDatabase.getAppDatabase(this), NotificationBalance_Transaction));
                            break;
                        }
                    }

                } catch (JSONException e) {
                    // A failed read of the type is only printed, and control still reaches the
                    // broadcast.
                    e.printStackTrace();
                }

                Intent stickyIntent;
                // A local-only broadcast named "pushNotification". Receivers read the Android
                // notification id from the "message" extra.
                stickyIntent = new Intent("pushNotification");
                stickyIntent.putExtra("message", displayedResult.androidNotificationId);
                LocalBroadcastManager.getInstance(WestlandNotificationExtender.this).sendBroadcast(stickyIntent);

                // All three exits return false, whatever was stored or broadcast.
                return false;
            } else {
                return false;
            }
        }
        return false;
    }

}
