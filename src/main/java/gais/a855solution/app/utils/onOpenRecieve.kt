/*
 * Sends a tapped OneSignal push notification to the matching screen. The payload's additionalData
 * JSON must carry "type", which picks the target. Type 1 opens announcements, types 2 and 3 open
 * AttendActivity with "attd" 0 or 1, and types 4 and 5 open payment or balance screens with the
 * notification's "id". mId lives on the handler object, so its value carries over between
 * notifications. isActivityRunning checks whether a given class is the base activity of any
 * running task.
 */
package gais.a855solution.app.utils

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.util.Log

import com.onesignal.OSNotificationOpenResult
import com.onesignal.OneSignal


class onOpenRecieve(
        /**
         * Callback for OneSignal Notification opened
         *
         * @param mContext context for this callback
         */
        var mContext: Context
) : OneSignal.NotificationOpenedHandler {
    /**
     * This is only overwritten when a payload carries "id", so a payload without one reuses the
     * previous value.
     */
    var mId: String = ""

    /**
     * Callback for OneSignal Notification opened
     *
     * @param receivedResult OSNotificationOpenResult of the opened push notification
     *
     * @see OneSignal.NotificationOpenedHandler
     */
    override fun notificationOpened(receivedResult: OSNotificationOpenResult?) {
        val data = receivedResult?.notification?.payload?.additionalData
        if (data != null && !data.isNull("type")) {
            if (!data.isNull("id")) {
                // Prefixing "" turns any JSON value into text, so for example 42 becomes "42".
                mId = "" + data.get("id")
            }
            // get returns an Object compared with equals, so a branch matches only when "type" is
            // that exact string. Any other type opens nothing.
            if (data.get("type") == "1") {
                val intent = Intent(mContext, gais.a855solution.app.announcement.AnnouncementActivity::class.java)
                // NEW_TASK is needed because mContext may not be an Activity. REORDER_TO_FRONT
                // brings an existing instance of the screen forward instead of stacking a new one.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                mContext?.startActivity(intent)
            } else if (data.get("type") == "2") {
                val intent = Intent(mContext, gais.a855solution.app.studentattends.AttendActivity::class.java)
                // Types 2 and 3 open the same screen and differ only in this "attd" value, 0 here
                // and 1 below.
                intent.putExtra("attd", 0)
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                mContext?.startActivity(intent)
            } else if (data.get("type") == "3") {
                val intent = Intent(mContext, gais.a855solution.app.studentattends.AttendActivity::class.java)
                intent.putExtra("attd", 1)
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                mContext?.startActivity(intent)
            } else if (data.get("type") == "5") {
                val intent = Intent(mContext, gais.a855solution.app.balance.BalanceTransaction::class.java)
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                // The id is sent as text and stays empty if no notification has supplied one yet.
                intent.putExtra("id", "" + mId)
                mContext?.startActivity(intent)
            } else if (data.get("type") == "4") {
                val intent = Intent(mContext, gais.a855solution.app.payment.PaymentActivity::class.java)
                intent.putExtra("id", "" + mId)
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                mContext?.startActivity(intent)
            }
        }
    }

    /**
     * Walks up to all running tasks and returns true at the first task whose base activity class
     * name equals the canonical name of activityClass.
     */
    private fun isActivityRunning(mContext: Context, activityClass: Class<*>): Boolean {
        val activityManager = mContext.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val tasks = activityManager.getRunningTasks(Integer.MAX_VALUE)
        for (task in tasks) {
            // Logs each compared pair under the tag "DDD++:".
            Log.v("DDD++:", activityClass.canonicalName + "," + task.baseActivity.className)
            if (activityClass.canonicalName == task.baseActivity.className)
                return true
        }
        return false
    }

}
