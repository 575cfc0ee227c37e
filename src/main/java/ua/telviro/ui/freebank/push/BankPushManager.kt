package ua.telviro.ui.freebank.push

import android.content.Context
import android.util.Log
import androidx.work.Data
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import java.util.concurrent.TimeUnit
import ua.telviro.facilities.EventBus
import ua.telviro.utils.TinyDB

/**
 * Manages FreeBank onboarding push scheduling using WorkManager + TinyDB.
 */
object BankPushManager {

    private const val TAG = "BankPushManager"
    const val PREF_LAST_TRIGGER_SCREEN = "bank_last_trigger_screen_id"
    private const val PREF_LAST_SDK_STEP = "bank_last_sdk_step"
    const val PREF_PUSH_COUNT = "bank_push_count"
    private const val PREF_PENDING_BANNER = "bank_pending_banner"

    private const val WORK_TAG_FIRST = "bank_onboarding_push_first"
    private const val WORK_TAG_SECOND = "bank_onboarding_push_second"
    /**
     * 24 h = 86,400,000 ms, used as the initial delay of the second push.
     */
    private val SECOND_PUSH_DELAY = TimeUnit.HOURS.toMillis(24)

    /**
     * WorkManager.getInstance throws IllegalStateException when WorkManager is not initialized.
     * Scheduling and cancelling then become no-ops instead of crashing.
     */
    private fun getWorkManagerOrNull(context: Context): WorkManager? {
        return try {
            WorkManager.getInstance(context)
        } catch (e: IllegalStateException) {
            Log.e(TAG, "WorkManager is not initialized", e)
            null
        }
    }

    /**
     * Schedules the onboarding push for the given SDK step.
     * Starts a fresh push sequence when the trigger screen changes.
     */
    fun scheduleOnboardingPushBySdkStep(context: Context, sdkStep: String?) {
        if (sdkStep == null) return
        val screen = BankOnboardingScreen.fromSdkStep(sdkStep)
        if (screen != null) {
            scheduleOnboardingPush(context, screen, sdkStep)
        }
    }

    private fun scheduleOnboardingPush(context: Context, screen: BankOnboardingScreen, sdkStep: String) {
        val tinyDb = TinyDB(context)
        val lastScreen = tinyDb.getString(PREF_LAST_TRIGGER_SCREEN, null)
        var pushCount = tinyDb.getInt(PREF_PUSH_COUNT)

        // A null stored screen (first run or after resetAll) also counts as a new launch and
        // starts the count from 0.
        val isNewLaunch = lastScreen != screen.screenId

        if (isNewLaunch) {
            // A new trigger screen drops any pushes queued for the old one and restarts the
            // sequence at count 0.
            cancelScheduledPush(context)
            tinyDb.putString(PREF_LAST_TRIGGER_SCREEN, screen.screenId)
            // The SDK step is stored only on a new launch, so repeated calls for the same screen
            // keep the first step seen.
            tinyDb.putString(PREF_LAST_SDK_STEP, sdkStep)
            tinyDb.putInt(PREF_PUSH_COUNT, 0)
            pushCount = 0
        }

        // At most two pushes per trigger screen: count 2 means the sequence is finished until the
        // screen changes or resetAll runs.
        if (pushCount >= 2) return

        // Cancel and reschedule with current screen
        cancelScheduledPush(context)

        // Count 0 waits the screen's own delay; count 1 means the first push already went out, so
        // only the 24-hour second push remains.
        if (pushCount == 0) {
            scheduleFirstPush(context, screen)
        } else {
            scheduleSecondPush(context, screen)
        }
    }

    private fun scheduleFirstPush(context: Context, screen: BankOnboardingScreen) {
        val inputData = Data.Builder()
            .putString("bank_push_screen_id", screen.screenId)
            .putInt("bank_push_number", 1)
            .build()

        val workRequest = OneTimeWorkRequestBuilder<BankPushWorker>()
            .setInputData(inputData)
            .setInitialDelay(screen.delayMillis, TimeUnit.MILLISECONDS)
            .addTag(WORK_TAG_FIRST)
            .build()

        getWorkManagerOrNull(context)?.enqueue(workRequest)
    }

    /**
     * Called when a push is shown.
     * Stores the push number and schedules the second push if this was the first.
     */
    fun onPushShown(context: Context, screenId: String?, pushNumber: Int) {
        val tinyDb = TinyDB(context)
        // The count is set to pushNumber, not incremented, so a worker re-run cannot push it past
        // the push it reports.
        tinyDb.putInt(PREF_PUSH_COUNT, pushNumber)

        if (pushNumber == 1) {
            // An unknown or null screen id stops here; the count is still saved, but no second
            // push is scheduled.
            val screen = BankOnboardingScreen.fromScreenId(screenId) ?: return
            scheduleSecondPush(context, screen)
        }
    }

    /**
     * Called when banner is shown to user.
     * Increments push count and schedules the second push if this was the first.
     */
    fun onBannerShown(context: Context) {
        val tinyDb = TinyDB(context)
        val pushCount = tinyDb.getInt(PREF_PUSH_COUNT)
        val newCount = pushCount + 1
        tinyDb.putInt(PREF_PUSH_COUNT, newCount)

        // Only the transition from 0 to 1 schedules the second push; later banner shows just raise
        // the count.
        if (newCount == 1) {
            val screenId = tinyDb.getString(PREF_LAST_TRIGGER_SCREEN, null)
            val screen = BankOnboardingScreen.fromScreenId(screenId) ?: return
            scheduleSecondPush(context, screen)
        }
    }

    /**
     * Marks pending banner so that it appears when user opens the app.
     */
    fun markPushShown(context: Context, screenId: String?) {
        // A null id is ignored, so an existing pending banner is not cleared by it.
        if (screenId == null) return
        val tinyDb = TinyDB(context)
        tinyDb.putString(PREF_PENDING_BANNER, screenId)
    }

    private fun scheduleSecondPush(context: Context, screen: BankOnboardingScreen) {
        val inputData = Data.Builder()
            .putString("bank_push_screen_id", screen.screenId)
            .putInt("bank_push_number", 2)
            .build()

        val workRequest = OneTimeWorkRequestBuilder<BankPushWorker>()
            .setInputData(inputData)
            .setInitialDelay(SECOND_PUSH_DELAY, TimeUnit.MILLISECONDS)
            .addTag(WORK_TAG_SECOND)
            .build()

        getWorkManagerOrNull(context)?.enqueue(workRequest)
    }

    fun cancelScheduledPush(context: Context) {
        val workManager = getWorkManagerOrNull(context) ?: return
        workManager.cancelAllWorkByTag(WORK_TAG_FIRST)
        workManager.cancelAllWorkByTag(WORK_TAG_SECOND)
    }

    fun getLastSdkStep(context: Context): String? {
        return TinyDB(context).getString(PREF_LAST_SDK_STEP, null)
    }

    fun getLastTriggerScreenId(context: Context): String? {
        return TinyDB(context).getString(PREF_LAST_TRIGGER_SCREEN, null)
    }

    fun getPendingBannerScreen(context: Context): BankOnboardingScreen? {
        val screenId = TinyDB(context).getString(PREF_PENDING_BANNER, null)
        return BankOnboardingScreen.fromScreenId(screenId)
    }

    fun onBannerDismissed(context: Context) {
        TinyDB(context).remove(PREF_PENDING_BANNER)
    }

    /**
     * Check if there's an onboarding in progress.
     */
    fun hasOnboardingInProgress(context: Context): Boolean {
        // True from the first scheduled push until resetAll; a finished sequence with count 2
        // still counts as in progress.
        return TinyDB(context).getString(PREF_LAST_TRIGGER_SCREEN, null) != null
    }

    /**
     * Cancels scheduled pushes and clears all stored onboarding push state.
     */
    fun resetAll(context: Context) {
        // Work is cancelled before the state is wiped so no queued worker fires against the
        // cleared state.
        cancelScheduledPush(context)

        val tinyDb = TinyDB(context)
        tinyDb.remove(PREF_LAST_TRIGGER_SCREEN)
        tinyDb.remove(PREF_LAST_SDK_STEP)
        tinyDb.remove(PREF_PUSH_COUNT)
        tinyDb.remove(PREF_PENDING_BANNER)
    }

    /**
     * Called when user clicks the push notification; clears the pending banner.
     */
    fun onPushClicked(context: Context) {
        TinyDB(context).remove(PREF_PENDING_BANNER)
    }

    /**
     * Posts event to show the bottom banner.
     */
    fun postShowBannerEvent(screen: BankOnboardingScreen) {
        // Delivered on the UI thread via EventBus.postToUi, so subscribers may touch views
        // directly.
        EventBus.postToUi(ShowBankBannerEvent(screen))
    }

    /**
     * Event posted to show the bottom banner.
     */
    class ShowBankBannerEvent(screen: BankOnboardingScreen) : EventBus.Event<BankOnboardingScreen>(screen)
}
