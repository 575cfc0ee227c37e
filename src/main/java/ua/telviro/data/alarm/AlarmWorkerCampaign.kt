/*
 * Does the same work as AlarmCampaignReceiver, but as a WorkManager job that reads its values from
 * inputData instead of intent extras. doWork passes inputData and the application context to the
 * private onReceive. That method picks a path by whether MainApplication reports a current
 * activity: a permission-gated notification when there is none, or an immediate
 * DeepLinkingActivity launch when there is one. The job returns success whatever happened, so
 * WorkManager never retries it.
 */
package ua.telviro.data.alarm

import com.google.firebase.crashlytics.FirebaseCrashlytics
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.app.NotificationCompat
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.WorkerParameters
import com.bank.ExpireChannelFactory
import com.bank.NotificationChannelSetup
import ua.telviro.MainApplication
import ua.telviro.R
import ua.telviro.ui.DeepLinkingActivity
import ua.telviro.ui.push.isPermissionGranted
import ua.telviro.utils.AnalyticsUtils

@StabilityInferred(parameters = 0)
class AlarmWorkerCampaign (appContext: Context, params: WorkerParameters): CoroutineWorker(appContext, params) {

    /**
     * The context handed to the worker, used for resources, system services and MainApplication
     * lookup.
     */
    private val context = appContext

    companion object {

        /**
         * Same channel id as AlarmWorkerProduct, and the channel created here comes from
         * ExpireChannelFactory, so campaign and expiry notifications share one channel.
         */
        private const val NOTIFICATION_CHANNEL_ID = "mk_alarm_expire_receiver"
    }

    private fun playRingtone(context: Context) {
        val notificationSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        if (notificationSound != null) {
            val ringtone = RingtoneManager.getRingtone(context, notificationSound)
            ringtone?.play()
        }
    }

    /**
     * Shows no dialog itself. It logs a FOREGROUND analytics event with the time in whole seconds,
     * then starts DeepLinkingActivity with NEW_TASK so that the launch works from any context.
     */
    private fun showDialog(context: Context, description: String?, campaignId: Int, campaignCodeName: String?) {
        AnalyticsUtils.getHelper().pushNotificationCampaignAlarm(
            context.applicationContext,
            AnalyticsUtils.LocalNotificationEvent.FOREGROUND,
            campaignId,
            campaignCodeName,
            System.currentTimeMillis() / 1000
        )
        val intent = Intent(context, DeepLinkingActivity::class.java)
        intent.data = Uri.parse(context.getString(R.string.campaign_url) + campaignCodeName)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        intent.putExtra("EXTRA_DESCRIPTION", description)
        intent.putExtra("EXTRA_CAMPAIGN_ID", campaignId)
        context.startActivity(intent)
    }

    private fun showNotification(context: Context, description: String?, campaignId: Int, campaignCodeName: String?) {

        val notificationBuilder = NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID).apply {
            setSmallIcon(R.drawable.ic_notification)
            setLargeIcon(BitmapFactory.decodeResource(context.resources, R.drawable.ic_notification))
            setTicker(context.getString(R.string.campaign_is_started))
            setContentTitle(context.getString(R.string.campaign_is_started))
            setContentText(description)
            setAutoCancel(true)
        }

        val intent = Intent(context, DeepLinkingActivity::class.java).apply {
            putExtra("local_notification", description)
            putExtra("google.message_id", campaignId.toString())
            data = Uri.parse(context.getString(R.string.campaign_url) + campaignCodeName)
            // Uses the receiver's public key so a tap from either source carries the code name the
            // same way.
            putExtra(AlarmCampaignReceiver.EXTRA_NOTIFICATION_CAMPAIGN_CODE_CLICK, campaignCodeName)
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }

        // Request code 0 for every campaign, so only the data URI keeps PendingIntents for
        // different code names apart. FLAG_UPDATE_CURRENT refreshes the extras of a matching one.
        val pendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        } else {
            PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)
        }
        notificationBuilder.setContentIntent(pendingIntent)

        val notificationFactory = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannelSetup.prepare()

            notificationFactory.createNotificationChannel(
                ExpireChannelFactory.create(context.getString(R.string.campaign_is_started_push))
            )
        }

        // notify uses campaignId as the notification id, so a later run with the same id replaces
        // the earlier notification. Any failure goes to Crashlytics.
        try {
            notificationFactory.notify(campaignId, notificationBuilder.build())
        } catch (e: Throwable) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    private fun onReceive(intent : Data?, context: Context?, ) {
        // inputData is never null in practice, but a null of either argument ends the job with no
        // effect.
        if (intent == null || context == null) return

        // Data.getString returns null for a missing key, and that null is passed on as is.
        WorkCampaignManager.removeAlarm(context, intent.getString("EXTRA_CAMPAIGN_CODE_NAME"))

        val currentActivity = MainApplication.get(context).currentActivity
        if (currentActivity == null) {

            var description = intent.getString("EXTRA_DESCRIPTION")
            if(description == null || description.isEmpty()) {
                description = context.getString(
                    R.string.notifocation_alarm_text_unstarted,
                    intent.getString("EXTRA_CAMPAIGN_NAME"),
                )
            }

            // The sound is played only alongside the notification, and only when permission is
            // granted.
            if (isPermissionGranted(context)) {
                playRingtone(context)
                showNotification(context, description, intent.getInt("EXTRA_CAMPAIGN_ID", 0), intent.getString("EXTRA_CAMPAIGN_CODE_NAME"))
            }
        } else {
            playRingtone(context)

            var description = intent.getString("EXTRA_DESCRIPTION")
            // If the description is empty or missing, it is replaced by a resource formatted with
            // the campaign name and campaign description.
            if(description == null || description.isEmpty()) {
                description = context.getString(
                    R.string.alarm_text_unstarted,
                    intent.getString("EXTRA_CAMPAIGN_NAME"),
                    intent.getString("EXTRA_CAMPAIGN_DESCRIPTION")
                )
            }

            // The campaign id defaults to 0 when the key is absent.
            showDialog(currentActivity, description, intent.getInt("EXTRA_CAMPAIGN_ID", 0), intent.getString("EXTRA_CAMPAIGN_CODE_NAME"))
        }
    }

    override suspend fun doWork(): Result {

        val intent = inputData

        onReceive(intent, context)

        // Returned even when nothing was shown or posting failed.
        return Result.success()
    }
}
