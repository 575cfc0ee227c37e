/*
 * Shows one bank onboarding push, run by WorkManager with a screen id and push number as input.
 * doWork resolves the screen, drops a second push whose trigger screen no longer matches the one
 * BankPushManager stored, and then chooses a delivery path. The system notification is used only
 * when getCurrentFragment finds nothing and the permission check passes; otherwise a banner event
 * is posted. showNotification builds a notification whose tap opens MainActivity with the screen
 * id.
 */
package ua.telviro.ui.freebank.push

import com.google.firebase.crashlytics.FirebaseCrashlytics
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.fragment.app.Fragment
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.bank.NotificationChannelFactory
import com.bank.NotificationChannelSetup
import ua.telviro.MainApplication
import ua.telviro.R
import ua.telviro.ui.main.MainActivity
import ua.telviro.ui.push.isPermissionGranted
import ua.telviro.utils.LocaleHelper

/**
 * WorkManager Worker для показу push-сповіщення онбордингу банку.
 *
 * Для другого пушу додатково перевіряємо що останній екран-тригер не змінився,
 * інакше повертаємо [Result.success] без показу.
 * Якщо застосунок не на передньому плані і сповіщення дозволені — показуємо системне сповіщення,
 * інакше — банер у застосунку.
 */
class BankPushWorker(
    appContext: Context,
    params: WorkerParameters
) : CoroutineWorker(appContext, params) {

    companion object {
        /**
         * A single notification id means a later push replaces one still on screen. The fixed
         * request code lets FLAG_UPDATE_CURRENT refresh the same PendingIntent with new extras.
         */
        private const val NOTIFICATION_ID = 9001
        private const val NOTIFICATION_CHANNEL_ID = "bank_onboarding_push"
        private const val NOTIFICATION_REQUEST_CODE = 9001

        /**
         * EXTRA_SCREEN_ID and EXTRA_PUSH_NUMBER are worker input keys. EXTRA_BANK_PUSH and
         * EXTRA_SCREEN_ID are also put on the intent the notification opens.
         */
        const val EXTRA_BANK_PUSH = "is_bank_push"
        const val EXTRA_SCREEN_ID = "bank_push_screen_id"
        const val EXTRA_PUSH_NUMBER = "bank_push_number"
    }

    override suspend fun doWork(): Result {
        val screenId = inputData.getString(EXTRA_SCREEN_ID)
        // A missing push number defaults to 1, which skips the stage check below.
        val pushNumber = inputData.getInt(EXTRA_PUSH_NUMBER, 1)

        val screen = BankOnboardingScreen.fromScreenId(screenId)
        // Failure is returned only when fromScreenId gives no screen.
        if (screen == null) {
            return Result.failure()
        }

        // --- Перевірка №1: Для другого пушу перевіряємо що stage не змінився ---
        if (pushNumber == 2) {
            val lastTrigger = BankPushManager.getLastTriggerScreenId(applicationContext)
            // Example: a second push scheduled for screen A, with the stored last trigger now B,
            // returns success, so WorkManager does not retry it.
            if (lastTrigger != screenId) {
                // Користувач перейшов на інший stage — пуш недоречний
                return Result.success()
            }
        }

        // Set before showNotification reads the title and text resources.
        LocaleHelper.setLocale(applicationContext)

        // Застосунок не на передньому плані і сповіщення дозволені — показуємо системний пуш.
        if (getCurrentFragment() == null && isPermissionGranted(applicationContext)) {
            showNotification(applicationContext, screen)

            // The stage prefers the last SDK step and falls back to this screen's id.
            val originStage = BankPushManager.getLastSdkStep(applicationContext) ?: screen.screenId
            KvcOnboardingAnalytics.trackPushShow(originStage)

            BankPushManager.markPushShown(applicationContext, screenId)
            // Only this path calls onPushShown with the push number; the banner path only calls
            // markPushShown.
            BankPushManager.onPushShown(applicationContext, screenId, pushNumber)
            return Result.success()
        }

        // Інакше показуємо банер у застосунку через ShowBankBannerEvent.
        Log.d("BankBanner", "App in foreground, posting ShowBankBannerEvent for screen=$screenId")
        BankPushManager.markPushShown(applicationContext, screenId)
        BankPushManager.postShowBannerEvent(screen)
        return Result.success()
    }

    private fun showNotification(context: Context, screen: BankOnboardingScreen) {
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Notification channels exist only from Android O.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannelSetup.prepare()
            val channel = NotificationChannelFactory.create(context.getString(R.string.app_name))
            notificationManager.createNotificationChannel(channel)
        }

        val intent = Intent(context, MainActivity::class.java).apply {
            putExtra(EXTRA_BANK_PUSH, true)
            putExtra(EXTRA_SCREEN_ID, screen.screenId)
            // CLEAR_TOP with SINGLE_TOP reuses an existing MainActivity at the top of the stack
            // instead of stacking a new one. NEW_TASK is required because the start comes from a
            // non-activity context.
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or
                    Intent.FLAG_ACTIVITY_SINGLE_TOP or
                    Intent.FLAG_ACTIVITY_NEW_TASK
        }

        // From Android S a PendingIntent must declare its mutability.
        val pendingIntentFlags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        } else {
            PendingIntent.FLAG_UPDATE_CURRENT
        }

        val pendingIntent = PendingIntent.getActivity(
            context,
            NOTIFICATION_REQUEST_CODE,
            intent,
            pendingIntentFlags
        )

        val notification = NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_notification)
            .setLargeIcon(
                BitmapFactory.decodeResource(
                    context.resources,
                    R.drawable.ic_notification
                )
            )
            .setContentTitle(context.getString(screen.pushTitleRes))
            .setContentText(context.getString(screen.pushMessageRes))
            .setAutoCancel(true)
            .setContentIntent(pendingIntent)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .build()

        // Any Throwable from notify is reported to Crashlytics and swallowed, so doWork still
        // marks the push shown and returns success.
        try {
            notificationManager.notify(NOTIFICATION_ID, notification)
        } catch (e: Throwable) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    /**
     * Returns the current fragment of MainActivity when it is the current, resumed activity.
     * Returns null otherwise.
     */
    private fun getCurrentFragment(): Fragment? {
        val mainApp = MainApplication.get(applicationContext) ?: return null
        val activity = mainApp.currentActivity ?: return null
        if (activity !is MainActivity) return null
        // The same activity is read twice; a non-resumed MainActivity returns null.
        if (!MainActivity.getMainActivity(activity).isActivityResumed) return null

        return MainActivity.getMainActivity(activity).currentFragment
    }

}
