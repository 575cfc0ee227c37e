/*
 * Shows a full-screen prompt asking the user to enable push notifications and decides when to show
 * it. The schedule lives in TinyDB. COUNT_OF_DAYS holds the current gap in days, where 0 means the
 * next check prompts at once. LAST_SHOW_TIME holds the server-corrected millis of the last prompt.
 * mustShow reads and advances both, while resetPushSettings and resetBeforeBF24 reset them from
 * outside. The fragment itself inflates its layout, builds its graph from FragmentScope and hides
 * its title toolbar.
 */
package ua.telviro.ui.push

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.app.NotificationManagerCompat
import com.bank.postFabVisibility
import dagger.ObjectGraph
import java.util.concurrent.TimeUnit
import ua.telviro.R
import ua.telviro.data.fragments.TabFragments
import ua.telviro.ui.main.BaseFragment
import ua.telviro.ui.main.MainActivity
import ua.telviro.utils.ServerDateTimeUtils
import ua.telviro.utils.TinyDB

@StabilityInferred(parameters = 1)
class PushNotificationFragment : BaseFragment() {

    companion object {
        const val BF_2024 = "bf_2024"
        const val COUNT_OF_DAYS = "count_of_days"
        private const val LAST_SHOW_TIME = "last_show_time"
        val FRAGMENT_TAG = PushNotificationFragment::class.simpleName


        /**
         * One-time prompt guarded by the BF_2024 flag. It acts only when permission is missing and
         * the flag is unset. It then shows the fragment immediately, sets the counter to 1 and
         * stamps the current time. As a result, mustShow waits at least one day before the next
         * prompt and continues doubling from 1.
         */
        fun resetBeforeBF24(context: Context?) {
            if (context == null) return
            if (!isPermissionGranted(context)) {
                val tinyDB = TinyDB(context)
                if (!tinyDB.getBoolean(BF_2024)) {
                    val correctedDateTime = ServerDateTimeUtils.getCurrentServerCorrectedDateTime()
                    tinyDB.putInt(COUNT_OF_DAYS, 1)
                    tinyDB.putLong(LAST_SHOW_TIME, correctedDateTime)
                    tinyDB.putBoolean(BF_2024, true)
                    show(context, TabFragments.CAMPAIGNS)
                }
            }

        }

        fun resetPushSettings(context: Context) {
            val tinyDB = TinyDB(context)
            val counter = tinyDB.getInt(COUNT_OF_DAYS)

            // Clearing the counter while notifications are on means that if they are later turned
            // off, mustShow prompts on its first call and restarts the 1, 2, 4 … sequence.
            if (NotificationManagerCompat.from(context).areNotificationsEnabled() && counter != 0)
                tinyDB.putInt(COUNT_OF_DAYS, 0)
        }

        fun show(activity: Context?, currentTabFragment: TabFragments) {
            if (activity == null) return
            // Does nothing when the context cannot be resolved to a MainActivity. Otherwise the
            // fragment opens in the current tab's container.
            val mainActivity = MainActivity.getMainActivity(activity)
            if (mainActivity != null) {
                val navigationFragmentController = mainActivity.navigationFragmentController
                navigationFragmentController.show(
                    PushNotificationFragment::class.java,
                    navigationFragmentController.currentTabContainer,
                    null,
                    null,
                    null
                )
            }
        }

        // The interval between prompts doubles after each one, capped at 31 days
        fun mustShow(context: Context?): Boolean {
            if (context == null) return false

            val tinyDB = TinyDB(context)
            val lastShowTime = tinyDB.getLong(LAST_SHOW_TIME, 0)
            val counterDays = tinyDB.getInt(COUNT_OF_DAYS)
            val oneDayInMillis = TimeUnit.MILLISECONDS.convert(1, TimeUnit.DAYS)
            val correctedDateTime = ServerDateTimeUtils.getCurrentServerCorrectedDateTime()

            // Once permission is granted the schedule is cleared and nothing is shown, so revoking
            // it later starts over from 0.
            if (isPermissionGranted(context)) {
                if (counterDays != 0) {
                    tinyDB.putInt(COUNT_OF_DAYS, 0)
                }
                return false
            }
            // Trace: counter 0 shows now and stores 1. After waits of 1, 2, 4, 8 and 16 days it
            // shows again and stores 2, 4, 8, 16, then 32 capped to 31. At 31 it shows every 31
            // days without changing the counter. A stored value above 31 matches no branch and
            // returns false.
            if (counterDays == 0) {
                tinyDB.putLong(LAST_SHOW_TIME, correctedDateTime)
                tinyDB.putInt(COUNT_OF_DAYS, 1)
                return true
            } else if (counterDays == 31 && (correctedDateTime >= lastShowTime + counterDays * oneDayInMillis)) {
                tinyDB.putLong(LAST_SHOW_TIME, correctedDateTime)
                return true
            } else if (counterDays < 31 && (correctedDateTime >= lastShowTime + counterDays * oneDayInMillis)) {
                val newCounterDays = counterDays * 2
                val daysToSet = if (newCounterDays <= 31) newCounterDays else 31
                tinyDB.putLong(LAST_SHOW_TIME, correctedDateTime)
                tinyDB.putInt(COUNT_OF_DAYS, daysToSet)
                return true
            }
            return false
        }
    }
    override fun createContentView(inflater: LayoutInflater, container: ViewGroup, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_push_notification, container, false)
    }

    override fun createFragmentGraph(): ObjectGraph {
        return FragmentScope.fragmentScope(this).resultGraph
    }

    override fun getCustomPaddingRect(): Rect {
        return Rect(0, 0, 0, 0)
    }

    override fun getFragmentTag(): String? {
        return FRAGMENT_TAG
    }

    override fun onSetupTitle() {
        baseTitleToolbar?.visibility = View.GONE
    }

    override fun updateTabBarVisibility() {
        postFabVisibility(false, false)
    }
}
