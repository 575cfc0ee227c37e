/*
 * Handles the broadcast sent when a notification is dismissed and reports that dismissal to
 * analytics. onReceive accepts only "notification_cancelled" intents that carry an
 * es_interaction_id. sendAnalytics then pushes a NOTIFICATION_DISMISS event for that id. Before
 * pushing, it opens an analytics screen named after the messaging service when no fragment of a
 * resumed MainActivity is showing.
 */
package ua.telviro.firebase

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import androidx.fragment.app.Fragment

import ua.telviro.MainApplication
import ua.telviro.data.analytics.EventType
import ua.telviro.data.analytics.MKAnalytics
import ua.telviro.ui.main.MainActivity

open class DeleteNotificationReceiver() : BroadcastReceiver() {

    /**
     * Returns null unless the current activity is a MainActivity that reports itself as resumed.
     */
    private fun getCurrentFragment(context: Context): Fragment? {
        val mka = MainApplication.get(context)
        val activity = mka?.currentActivity
        if (activity is MainActivity) {
            val mkaActivity = MainActivity.getMainActivity(activity)
            if (mkaActivity.isActivityResumed)
                return mkaActivity.currentFragment
        }
        return null
    }

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.hasExtra("es_interaction_id") && intent.action == "notification_cancelled") {
            sendAnalytics(context, intent)
        }
    }

    open fun sendAnalytics(context: Context, intent: Intent) {
        intent.getStringExtra("es_interaction_id")?.let { esInteractionId ->
            getCurrentFragment(context) ?: run {
                val mka = MKAnalytics.get()
                mka.createScreen(MKFirebaseMessagingService::class.java.simpleName)
            }
            FirebaseHelper.pushEsPushEvent(esInteractionId, EventType.NOTIFICATION_DISMISS)
        }
    }
}
