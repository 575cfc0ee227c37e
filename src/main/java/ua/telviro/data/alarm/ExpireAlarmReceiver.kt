/*
 * Handles a fired expiry alarm for one basket item, identified by its bpi extra. It first drops
 * the bpi from the stored expiry list. When no activity is current, or the expiry screen itself is
 * showing, it posts a system notification. Otherwise it plays a sound and opens the in-app dialog.
 * Each posted notification uses an id derived from the bpi and is recorded in NOTIFICATION_LIST,
 * which ExpireManager reads later to cancel it through cancelNotification.
 */
package ua.telviro.data.alarm

import com.google.firebase.crashlytics.FirebaseCrashlytics
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.media.Ringtone
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build

import androidx.core.app.NotificationCompat

import com.bank.ExpireChannelFactory
import com.bank.NotificationChannelSetup

import ua.telviro.MainApplication
import ua.telviro.R
import ua.telviro.data.alarm.ExpireManager.Companion.EXPIRE_LIST
import ua.telviro.data.alarm.ExpireManager.Companion.NOTIFICATION_LIST
import ua.telviro.data.alarm.ExpireManager.Companion.PRODUCT_BPI
import ua.telviro.data.alarm.ExpireManager.Companion.PRODUCT_DESCRIPTION
import ua.telviro.data.alarm.ExpireManager.Companion.PRODUCT_NAME
import ua.telviro.ui.DeepLinkingActivity
import ua.telviro.ui.basket.expire.ExpireActivity
import ua.telviro.ui.checkout.NewCheckoutFragment
import ua.telviro.ui.main.MainActivity
import ua.telviro.ui.push.isPermissionGranted
import ua.telviro.utils.AnalyticsUtils
import ua.telviro.utils.LocaleHelper
import ua.telviro.utils.TinyDB

class ExpireAlarmReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        // Both parameters are nullable in the signature; if either is missing there is nothing to
        // read or show, so the alarm is ignored.
        if (intent == null || context == null) return
        val activity = MainApplication.get(context.applicationContext).currentActivity
        // A missing extra reads as 0, and the rest of the flow still runs with that bpi.
        val bpi = intent.getLongExtra(PRODUCT_BPI, 0)
        // The entry is removed before any branch, including the early return on the checkout
        // screen, so every handled alarm leaves EXPIRE_LIST.
        removeExpire(context, bpi)
        if (activity == null || activity.javaClass == ExpireActivity::class.java) {
            // The locale is set before any notification text is read through context.getString.
            LocaleHelper.setLocale(context)
            // Without notification permission there is no sound and no notification, and nothing
            // is added to NOTIFICATION_LIST.
            if (isPermissionGranted(context)) {
                playRingtone(context)
                showNotification(
                    context,
                    bpi,
                    intent.getStringExtra(PRODUCT_NAME),
                    intent.getStringExtra(PRODUCT_DESCRIPTION)
                )
            }
        } else {
            playRingtone(context)
            // The timestamp is the current time in whole seconds; for example, 12 345 678 ms
            // becomes 12 345.
            AnalyticsUtils.getHelper().pushNotificationExpireAlarm(
                context.applicationContext,
                AnalyticsUtils.LocalNotificationEvent.FOREGROUND,
                id = bpi,
                timestamp = (System.currentTimeMillis() / 1000).toInt()
            )
            // On MainActivity's checkout fragment only the dialog is skipped; the ringtone and the
            // analytics event have already happened.
            if (activity is MainActivity) {
                val fragment = MainActivity.getMainActivity(activity).currentFragment
                if (fragment?.javaClass == NewCheckoutFragment::class.java) return
            }
            ExpireActivity.showDialog(
                activity, bpi,
                intent.getStringExtra(PRODUCT_NAME),
                intent.getStringExtra(PRODUCT_DESCRIPTION)
            )
        }
    }

    /**
     * Appends the bpi to NOTIFICATION_LIST and creates the list when none is stored; there is no
     * duplicate check, so a bpi notified twice is stored twice.
     */
    private fun addNotification(context: Context, bpi: Long) {
        val db = TinyDB(context.applicationContext)
        var results = db.getListLong(NOTIFICATION_LIST)
        if (results == null) {
            results = ArrayList()
        }
        results.add(bpi)
        db.putListLong(NOTIFICATION_LIST, results)
    }

    /**
     * Plays the default notification sound once; if there is no default URI or no ringtone,
     * playback is skipped.
     */
    private fun playRingtone(context: Context) {
        val notification: Uri? = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        if (notification != null) {
            val ringtone: Ringtone? = RingtoneManager.getRingtone(context, notification)
            ringtone?.play()
        }
    }

    /**
     * Removes one occurrence of bpi from EXPIRE_LIST and writes the list back only if it changed;
     * with no stored list, nothing happens.
     */
    private fun removeExpire(context: Context, bpi: Long) {
        val db = TinyDB(context)
        val productList = db.getListLong(EXPIRE_LIST) ?: return
        if (productList.contains(bpi)) {
            productList.remove(bpi)
            db.putListLong(EXPIRE_LIST, productList)
        }
    }

    /**
     * Posts an auto-cancelling notification that opens DeepLinkingActivity with the basket deep
     * link and the bpi. It is posted under id BPI_REQUEST_PREFIX + bpi, and the bpi is then
     * recorded in NOTIFICATION_LIST.
     */
    private fun showNotification(context: Context, bpi: Long, productName: String?, productDescription: String?) {

        val notificationBuilder = NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_notification)
            .setLargeIcon(BitmapFactory.decodeResource(context.resources, R.drawable.ic_notification))
            .setTicker(context.getString(R.string.reserve_time_expiring))
            .setContentTitle(context.getString(R.string.notification_expire_title))
            .setContentText(context.getString(R.string.notification_expire_description))
            .setAutoCancel(true)

        val uri = Uri.parse(ExpireActivity.generateBasketDeepLinkUrl())
        val notificationIntent = Intent(context, DeepLinkingActivity::class.java).apply {
            putExtra("local_notification", context.getString(R.string.notification_expire_description))
            putExtra("google.message_id", bpi.toString())
            putExtra(PRODUCT_BPI, bpi)
            data = uri
            putExtra(Intent.EXTRA_REFERRER, uri)
            // NEW_TASK lets the activity start from a non-activity context; CLEAR_TOP with
            // SINGLE_TOP reuses a DeepLinkingActivity already on top instead of stacking another
            // one.
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
        }


        // From API 31 a PendingIntent must declare its mutability, so FLAG_IMMUTABLE is added
        // there. FLAG_CANCEL_CURRENT in both branches replaces any earlier intent that has the
        // same request code.
        val contentIntent: PendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // The request code follows the notification id, so each bpi keeps its own intent and
            // extras.
            PendingIntent.getActivity(context, (ExpireManager.BPI_REQUEST_PREFIX + bpi).toInt(), notificationIntent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_CANCEL_CURRENT)
        } else {
            PendingIntent.getActivity(context, (ExpireManager.BPI_REQUEST_PREFIX + bpi).toInt(), notificationIntent, PendingIntent.FLAG_CANCEL_CURRENT)
        }

        notificationBuilder.setContentIntent(contentIntent)
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Notification channels exist only from API 26, so NotificationChannelSetup.prepare and
        // the channel creation run only there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannelSetup.prepare()
            manager.createNotificationChannel(
                ExpireChannelFactory.create(
                    context.getString(R.string.reserve_time_expiring)
                )
            )
        }
        // A failure to post is recorded to Crashlytics instead of crashing the receiver. The bpi
        // is still added to NOTIFICATION_LIST afterwards. With BPI_REQUEST_PREFIX at 0, bpi 42 is
        // posted as id 42.
        try {
            manager.notify((ExpireManager.BPI_REQUEST_PREFIX + bpi).toInt(), notificationBuilder.build())
        } catch (t: Throwable) {
            FirebaseCrashlytics.getInstance().recordException(t)
        }
        addNotification(context, bpi)
    }

    companion object {

        /**
         * Channel id passed to the notification builder.
         */
        private const val NOTIFICATION_CHANNEL_ID = "mk_alarm_expire_receiver"

        /**
         * Cancels a notification by the same id that showNotification posts under, so both must
         * derive it as BPI_REQUEST_PREFIX + bpi. ExpireManager calls this whenever it drops a bpi
         * from its notification list.
         */
        @JvmStatic
        fun cancelNotification(context: Context, bpi: Long) {
            val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            manager.cancel((ExpireManager.BPI_REQUEST_PREFIX + bpi).toInt())
        }
    }
}
