/*
 * Handles a campaign alarm broadcast. What it does depends on whether MainApplication reports a
 * current activity. With none, it posts a notification that opens DeepLinkingActivity on the
 * campaign URL when tapped, but only if isPermissionGranted passes. With an activity present, it
 * plays the sound and starts DeepLinkingActivity right away. Both paths first hand the code name
 * to WorkCampaignManager.removeAlarm and read the same extras, with the campaign id defaulting to
 * 0.
 */
package ua.telviro.data.alarm

import com.google.firebase.crashlytics.FirebaseCrashlytics
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.app.NotificationCompat
import com.bank.CampaignChannelFactory
import com.bank.NotificationChannelSetup
import ua.telviro.MainApplication
import ua.telviro.R
import ua.telviro.ui.DeepLinkingActivity
import ua.telviro.ui.push.isPermissionGranted
import ua.telviro.utils.AnalyticsUtils

@StabilityInferred(parameters = 1)
class AlarmCampaignReceiver : BroadcastReceiver() {

    companion object {

        /**
         * The builder posts to this id. On API 26+ a notification only appears if a channel with
         * this id exists, so the channel created in showNotification must use the same id.
         */
        private const val NOTIFICATION_CHANNEL_ID = "mk_alarm_campaign_receiver"
        /**
         * Public so that readers of the tap intent can find the code name. AlarmWorkerCampaign
         * writes its value under this same key.
         */
        const val EXTRA_NOTIFICATION_CAMPAIGN_CODE_CLICK = "extra_notification_campaign_code_click"
    }

    /**
     * Plays the default notification sound once. Does nothing if the system gives no default URI
     * or no ringtone for it.
     */
    private fun playRingtone(context: Context) {
        val notificationSound =
            RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

        if (notificationSound != null) {
            val ringtone = RingtoneManager.getRingtone(context, notificationSound)
            ringtone?.play()
        }
    }

    /**
     * Launches DeepLinkingActivity directly instead of posting anything, and logs it as a
     * foreground event.
     */
    private fun openCampaignScreen(context: Context, description: String?, campaignId: Int, campaignCodeName: String?) {
            // The timestamp is in whole seconds: 5_500 ms divided by 1000 gives 5 under integer
            // division.
            AnalyticsUtils.getHelper()
                .pushNotificationCampaignAlarm(
                    context.applicationContext,
                    AnalyticsUtils.LocalNotificationEvent.FOREGROUND,
                    campaignId,
                    campaignCodeName,
                    System.currentTimeMillis() / 1000
                )

        val intent = Intent(context, DeepLinkingActivity::class.java)
        // The code name is appended straight to the campaign URL resource. A null code name
        // becomes the text null through Kotlin string concatenation.
        intent.data =
            Uri.parse(context.getString(R.string.campaign_url) + campaignCodeName)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        intent.putExtra("EXTRA_DESCRIPTION", description)
        intent.putExtra("EXTRA_CAMPAIGN_ID", campaignId)
        context.startActivity(intent)
    }

    /**
     * Builds the notification for the no-activity path. It is posted under campaignId, so a later
     * alarm with the same id replaces it, and it auto-cancels when tapped.
     */
    private fun showNotification(context: Context, description: String?, campaignId: Int, campaignCodeName: String?) {
        val notificationBuilder =
            NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_notification)
                .setLargeIcon(
                    BitmapFactory.decodeResource(
                        context.resources,
                        R.drawable.ic_notification
                    )
                )
                .setTicker(context.getString(R.string.campaign_is_started))
                .setContentTitle(context.getString(R.string.campaign_is_started))
                .setContentText(description).setAutoCancel(true)

        val intent = Intent(context, DeepLinkingActivity::class.java)
        intent.putExtra("local_notification", description)
        // The id goes in as a String under this key. openCampaignScreen passes it as an Int under
        // EXTRA_CAMPAIGN_ID, so the two paths deliver different extras.
        intent.putExtra("google.message_id", campaignId.toString())
        intent.data =
            Uri.parse(context.getString(R.string.campaign_url) + campaignCodeName)
        intent.putExtra(
            EXTRA_NOTIFICATION_CAMPAIGN_CODE_CLICK,
            campaignCodeName
        )
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        // The request code is always 0, so PendingIntents for different campaigns differ only by
        // their data URI. For the same code name the existing one is reused, and
        // FLAG_UPDATE_CURRENT overwrites its extras. From API 31 a mutability flag is required.
        val pendingIntent: PendingIntent = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ->    // for Android 12
                PendingIntent.getActivity(
                    context, 0, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT
                        or PendingIntent.FLAG_IMMUTABLE
                )
            else -> PendingIntent.getActivity(
                context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT
            )
        }

        notificationBuilder.setContentIntent(pendingIntent)
        val notificationFactory =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Channels exist only from API 26. Creating a channel whose id already exists does not add
        // a second channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannelSetup.prepare()
            notificationFactory.createNotificationChannel(
                CampaignChannelFactory.create(
                    context.getString(
                        R.string.campaign_is_started_push
                    )
                )
            )
        }
        try {
            notificationFactory.notify(campaignId, notificationBuilder.build())
        } catch (e: Throwable) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent == null || context == null) return

        // Runs before the activity check, so it happens on both paths, even when nothing is later
        // shown.
        WorkCampaignManager.removeAlarm(context, intent.getStringExtra("EXTRA_CAMPAIGN_CODE_NAME"))

        val currentActivity = MainApplication.get(context).currentActivity
        if (currentActivity == null) {

            var description = intent.getStringExtra("EXTRA_DESCRIPTION")
            if(description == null || description.isEmpty()) {
                description = context.getString(
                    R.string.notifocation_alarm_text_unstarted,
                    intent.getStringExtra("EXTRA_CAMPAIGN_NAME"),
                )
            }

                // Without permission, this path neither plays a sound nor posts anything.
                if (isPermissionGranted(context)) {
                    playRingtone(context)
                    showNotification(context, description, intent.getIntExtra("EXTRA_CAMPAIGN_ID", 0), intent.getStringExtra("EXTRA_CAMPAIGN_CODE_NAME"))
                }
        } else {
            playRingtone(context)

            var description = intent.getStringExtra("EXTRA_DESCRIPTION")
            if(description == null || description.isEmpty()) {
                // The foreground fallback uses a different resource and also passes the campaign
                // description extra as a second format argument.
                description = context.getString(
                    R.string.alarm_text_unstarted,
                    intent.getStringExtra("EXTRA_CAMPAIGN_NAME"),
                    intent.getStringExtra("EXTRA_CAMPAIGN_DESCRIPTION")
                )
            }

            // The activity, not the receiver's context, is what starts DeepLinkingActivity.
            openCampaignScreen(currentActivity, description, intent.getIntExtra("EXTRA_CAMPAIGN_ID", 0), intent.getStringExtra("EXTRA_CAMPAIGN_CODE_NAME"))
        }
    }
}
