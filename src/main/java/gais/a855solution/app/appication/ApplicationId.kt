/*
 * Application subclass that, on process start, stores itself in the companion slot, passes its
 * context to the getConstant methods of AppSharedpreferences and AppLoginReference, starts
 * OneSignal with in-focus alerts shown as notifications and opens routed to onOpenRecieve, then
 * clears OneSignal notifications.
 */
package gais.a855solution.app.appication

import android.app.Application
import android.content.Context

import com.onesignal.OneSignal

import gais.a855solution.app.utils.AppLoginReference
import gais.a855solution.app.utils.AppSharedpreferences
import gais.a855solution.app.utils.onOpenRecieve

class ApplicationId : Application() {
    companion object {
        /**
         * Null until onCreate runs, then holds the running application.
         */
        var instance: ApplicationId? = null
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
        val mContext: Context = this
        AppSharedpreferences.getConstant(mContext)
        AppLoginReference.getConstant(mContext)
        OneSignal.startInit(mContext).inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification).setNotificationOpenedHandler(
            onOpenRecieve(mContext)).init()
        OneSignal.clearOneSignalNotifications()
    }
}
