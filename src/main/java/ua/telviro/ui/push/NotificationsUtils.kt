/*
 * Creates the app's notification channels and answers whether notifications may be posted.
 * createChannels works only on Android 8.0 and later, where channels exist, and adds each of five
 * channels only when its lookup finds none. The query functions fold in the API level. Before 8.0
 * only the app-wide switch counts. From 8.0 a channel's importance counts too. From 13 the
 * POST_NOTIFICATIONS runtime permission decides.
 */
package ua.telviro.ui.push

import android.Manifest.permission.POST_NOTIFICATIONS
import android.app.NotificationManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.bank.CampaignChannelFactory
import com.bank.CampaignChannelLookup
import com.bank.ChatsChannelFactory
import com.bank.ExpireChannelFactory
import com.bank.ExpireChannelLookup
import com.bank.NotificationChannelFactory2
import com.bank.NotificationChannelSetup
import com.bank.PromotionsChannelFactory
import com.bank.PromotionsChannelLookup
import com.bank.UpdateChannelLookup
import ua.telviro.R

const val NOTIFICATION_CHANNEL_ID_CHATS = "mk_chats"
const val NOTIFICATION_CHANNEL_ID_MK_ALARM_CAMPAIGN_RECEIVER = "mk_alarm_campaign_receiver"
const val NOTIFICATION_CHANNEL_ID_MK_ALARM_EXPIRE_RECEIVER = "mk_alarm_expire_receiver"
const val NOTIFICATION_CHANNEL_ID_MK_FIREBASE_MESSAGING_SERVICE = "mk_firebase_messaging_service"
const val NOTIFICATION_CHANNEL_ID_MK_UPDATE = "mk_update"

fun createChannels(context: Context) {
    val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    if (isOOrLater()) {
        // Create the NotificationChannel
        val expireChannel = ExpireChannelLookup.find(notificationManager)
        // Each channel follows the same pattern: look it up, and only when it is absent call
        // prepare() and create it with a localized name from string resources. Channels that
        // already exist are left untouched.
        if (expireChannel == null) {
            NotificationChannelSetup.prepare()
            notificationManager.createNotificationChannel(
                ExpireChannelFactory.create(
                    context.getString(R.string.reserve_time_expiring)
                )
            )
        }
        val promotionsChannel = PromotionsChannelLookup.find(notificationManager)
        if (promotionsChannel == null) {
            NotificationChannelSetup.prepare()
            notificationManager.createNotificationChannel(
                PromotionsChannelFactory.create(
                context.getString(R.string.promotions_and_discounts)))
        }

        val campaignChannel = CampaignChannelLookup.find(notificationManager)
        if (campaignChannel == null) {
            NotificationChannelSetup.prepare()
            notificationManager.createNotificationChannel(
                CampaignChannelFactory.create(
                context.getString(R.string.campaign_is_started_push)))
        }


        val updateChannel = UpdateChannelLookup.find(notificationManager)
        if (updateChannel == null) {
            NotificationChannelSetup.prepare()
            notificationManager.createNotificationChannel(NotificationChannelFactory2.createUpdateChannel(context.getString(R.string.need_to_update_app)))
        }

        val chatsChannel = NotificationChannelFactory2.findChatsChannel(notificationManager)
        if (chatsChannel == null) {
            NotificationChannelSetup.prepare()
            notificationManager.createNotificationChannel(ChatsChannelFactory.create(context.getString(R.string.chat_title)))
        }
    }
}

fun isNotificationAllowedWithChannel(context: Context, channelId: String): Boolean {
    return if (isOOrLater()) {
        // Both conditions must hold: the app-wide switch is on and the channel is not at
        // IMPORTANCE_NONE. For example, with notifications on but the channel blocked by the user,
        // the result is false. On pre-8.0 devices channelId is ignored.
        areNotificationsEnabled(context) and isChannelDisabled(context, channelId)
    } else {
        areNotificationsEnabled(context)
    }
}

fun isPermissionGranted(context: Context): Boolean {
    // From Android 13 only the POST_NOTIFICATIONS grant is checked. Earlier versions have no such
    // runtime permission, so the app-wide enabled state is used instead.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        if (ContextCompat.checkSelfPermission(
                context,
                POST_NOTIFICATIONS
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            return true
        }
        false
    } else {
        areNotificationsEnabled(context)
    }
}

// Returns true when the channel is not blocked by the user
@RequiresApi(api = Build.VERSION_CODES.O)
private fun isChannelDisabled(context: Context, channelId: String): Boolean {
    val channel =
        (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).getNotificationChannel(
            channelId
        )
    // IMPORTANCE_NONE is the level a channel has when the user blocks it, so any other importance
    // counts as allowed.
    return channel.importance != NotificationManager.IMPORTANCE_NONE
}

private fun isOOrLater(): Boolean {
    // Channels were introduced in Android 8.0 (API 26), and each channel call in this file sits
    // behind this check.
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
}

private fun areNotificationsEnabled(context: Context): Boolean {
    // NotificationManagerCompat reports the app-wide setting on every API level, which is why the
    // older-version paths rely on it.
    return NotificationManagerCompat.from(context).areNotificationsEnabled()
}
