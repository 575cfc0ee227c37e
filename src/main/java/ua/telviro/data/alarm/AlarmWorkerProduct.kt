/*
 * Runs a WorkManager job for a product alarm identified by the Long PRODUCT_BPI. It always first
 * removes that bpi from the stored EXPIRE_BPI_LIST. If there is no current activity, or the
 * current one is ExpireActivity, it posts a notification when permission allows and records the
 * bpi in NOTIFICATION_BPI_LIST. Otherwise it shows ExpireActivity's dialog unless MainActivity is
 * on NewCheckoutFragment. The notification id and PendingIntent request code both come from
 * ExpireManager.BPI_REQUEST_PREFIX and bpi, the same way cancelNotification derives them.
 */
package ua.telviro.data.alarm

import com.google.firebase.crashlytics.FirebaseCrashlytics
import android.app.Activity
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
import ua.telviro.ui.basket.expire.ExpireActivity
import ua.telviro.ui.checkout.NewCheckoutFragment
import ua.telviro.ui.main.MainActivity
import ua.telviro.ui.push.isPermissionGranted
import ua.telviro.utils.AnalyticsUtils
import ua.telviro.utils.LocaleHelper
import ua.telviro.utils.TinyDB

@StabilityInferred(parameters = 0)
class AlarmWorkerProduct (appContext: Context, params: WorkerParameters): CoroutineWorker(appContext, params) {

    private val context = appContext

    companion object {

        private const val NOTIFICATION_CHANNEL_ID = "mk_alarm_expire_receiver"

        @JvmStatic
        fun cancelNotification(context: Context, bpi: Long) {
            val notificationFactory = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

            val id = (ExpireManager.BPI_REQUEST_PREFIX + bpi).toInt()

            notificationFactory.cancel(id)
        }
    }

    /**
     * Appends the bpi to the stored list without a duplicate check, so a bpi alarmed twice appears
     * twice. A missing list starts empty.
     */
    private fun addNotification(context: Context, bpi: Long) {
        val db = TinyDB(context.applicationContext)
        var bpiList: ArrayList<Long>? = db.getListLong("NOTIFICATION_BPI_LIST")
        if (bpiList == null) {
            bpiList = ArrayList()
        }
        bpiList.add(bpi)
        db.putListLong("NOTIFICATION_BPI_LIST", bpiList)
    }

    private fun onReceive(intent : Data, context: Context) {

        // Looked up through the application context so the worker's context type does not matter.
        val currentActivity: Activity? = MainApplication.get(context.applicationContext).currentActivity
        // A missing PRODUCT_BPI yields 0, and the rest of the method carries on with that value.
        val bpi = intent.getLong("PRODUCT_BPI", 0)
        // Runs before the branch, so the bpi leaves EXPIRE_BPI_LIST on every path, including when
        // nothing is shown.
        removeExpire(context, bpi)

        // The class comparison is exact, so a subclass of ExpireActivity takes the other branch.
        if (currentActivity == null || currentActivity.javaClass == ExpireActivity::class.java) {
            // Called before any notification strings are read.
            LocaleHelper.setLocale(context)
            if (isPermissionGranted(context)) {
                try {
                    AnalyticsUtils.getHelper()
                        .alarmNotificationShown(context, bpi.toString() + "")
                } catch (ex: Throwable) {
                    // Only a fixed-message Throwable is recorded, not the caught exception. An
                    // analytics failure does not stop the notification.
                    FirebaseCrashlytics.getInstance().recordException(
                        Throwable(
                            "alarmNotificationShown"
                        )
                    )
                }
                playRingtone(context)
                showNotification(
                    context, bpi, intent.getString("PRODUCT_NAME"), intent.getString(
                        "PRODUCT_DESCRIPTION"
                    )
                )
            }
        } else {
            playRingtone(context)
            // Time is passed as Int seconds from currentTimeMillis divided by 1000.
            AnalyticsUtils.getHelper()
                .pushNotificationExpireAlarm(
                    context.applicationContext,
                    AnalyticsUtils.LocalNotificationEvent.FOREGROUND,
                    bpi,
                    (System.currentTimeMillis() / 1000).toInt()
                )
            // The sound and analytics event have already happened by this check. Only the dialog
            // is suppressed while NewCheckoutFragment, matched by exact class, is current.
            if (currentActivity is MainActivity) {
                val fragment = MainActivity.getMainActivity(currentActivity).currentFragment
                if (fragment != null && fragment.javaClass == NewCheckoutFragment::class.java) {
                    return
                }
            }
            ExpireActivity.showDialog(
                currentActivity,
                bpi,
                intent.getString("PRODUCT_NAME"),
                intent.getString("PRODUCT_DESCRIPTION")
            )
        }
    }

    private fun playRingtone(context: Context) {

        val notificationSound =
            RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

        if (notificationSound != null) {
            val ringtone = RingtoneManager.getRingtone(context, notificationSound)
            ringtone?.play()
        }
    }

    /**
     * Drops the first matching bpi from EXPIRE_BPI_LIST. It writes back only when the bpi was
     * present, so a missing list or bpi changes nothing.
     */
    private fun removeExpire(context: Context, bpi: Long) {
        val db = TinyDB(context)
        var bpiList = db.getListLong("EXPIRE_BPI_LIST")
        if (bpiList != null) {
            if (bpiList.contains(bpi)) {
                bpiList.remove(bpi)
                db.putListLong("EXPIRE_BPI_LIST", bpiList)
            }
        }
    }

    private fun showNotification(context: Context, bpi: Long, productName: String?, productDescription: String?) {

        val notificationBuilder = NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID).apply {
            setSmallIcon(R.drawable.ic_notification)
            setLargeIcon(BitmapFactory.decodeResource(context.resources, R.drawable.ic_notification))
            setTicker(context.getString(R.string.reserve_time_expiring))
            setContentTitle(context.getString(R.string.notification_expire_title))
            setContentText(context.getString(R.string.notification_expire_description))
            setAutoCancel(true)
        }

        // Every product gets the same basket URI, so only the request code separates their
        // PendingIntents.
        val uri = Uri.parse(ExpireActivity.generateBasketDeepLinkUrl())

        val intent = Intent(context, DeepLinkingActivity::class.java).apply {
            putExtra("local_notification", context.getString(R.string.notification_expire_description))
            putExtra("google.message_id", bpi.toString())
            putExtra("PRODUCT_BPI", bpi)
            data = uri
            putExtra("android.intent.extra.REFERRER", uri)
            // CLEAR_TOP with SINGLE_TOP delivers to an existing DeepLinkingActivity on top of its
            // task through onNewIntent instead of creating another.
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or
                    Intent.FLAG_ACTIVITY_SINGLE_TOP or
                    Intent.FLAG_ACTIVITY_NEW_TASK)
        }

        // A per-bpi request code gives each product its own PendingIntent. A repeat for the same
        // bpi reuses it, and FLAG_UPDATE_CURRENT replaces its extras.
        val pendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.getActivity(context, (ExpireManager.BPI_REQUEST_PREFIX + bpi).toInt(), intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        } else {
            PendingIntent.getActivity(context, (ExpireManager.BPI_REQUEST_PREFIX + bpi).toInt(), intent, PendingIntent.FLAG_UPDATE_CURRENT)
        }
        notificationBuilder.setContentIntent(pendingIntent)

        val notificationFactory = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // On API 26+ the notification appears only if a channel with NOTIFICATION_CHANNEL_ID
        // exists, which this creation is meant to supply.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannelSetup.prepare()

            notificationFactory.createNotificationChannel(
                ExpireChannelFactory.create(context.getString(R.string.reserve_time_expiring))
            )
        }

        try {
            // The same derivation as the request code and cancelNotification, so
            // cancelNotification can remove this notification.
            val id = (ExpireManager.BPI_REQUEST_PREFIX + bpi).toInt()
            notificationFactory.notify(id, notificationBuilder.build())
        } catch (e: Throwable) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }

        // Runs even if notify failed, since that exception is caught above.
        addNotification(context, bpi)
    }

    override suspend fun doWork(): Result {

        val intent = inputData

        onReceive(intent, context)

        // Success is reported on every path, so WorkManager never retries this job.
        return Result.success()
    }
}
