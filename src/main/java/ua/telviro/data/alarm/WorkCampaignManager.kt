/*
 * Schedules, restores and cancels alarm workers for campaigns, and keeps two lists in TinyDB:
 * campaign code names under ALARM_LIST and wrapped Campaign objects under ALARM_CAMPAIGNS.
 * setExpireAlarm stores the campaign first and then schedules a worker only if its start time is
 * still ahead; otherwise the campaign is removed from both lists again. removeExpireAlarm cancels
 * the worker and removes the campaign. restoreAlarms reloads the stored campaigns, reschedules the
 * pending ones and starts ReminderHolderService if any were scheduled. The injected application
 * must be set before any member that uses it is called.
 */
package ua.telviro.data.alarm

import com.google.firebase.crashlytics.FirebaseCrashlytics
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Parcelable
import org.parceler.Parcels
import ua.telviro.data.rest.entities.Campaign
import ua.telviro.utils.AnalyticsUtils
import ua.telviro.utils.ServerDateTimeUtils
import ua.telviro.utils.TinyDB
import ua.telviro.utils.cancelAlarmWorker
import ua.telviro.utils.setAlarmWorker
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class WorkCampaignManager @Inject constructor() {

    @Inject
    lateinit var application: Application

    /**
     * Reads ALARM_LIST from storage again on each access, so the result reflects the latest stored
     * state.
     */
    val setedAlarm: List<String>
        get() = getSetedAlarm(application)

    fun removeExpireAlarm(campaign: Campaign) {
        application.cancelAlarmWorker(campaign.mCodeName)
        removeAlarm(campaign.mCodeName)
        // The start time is in seconds; adding one second and converting gives milliseconds. For
        // example, a start of 100 gives 101000 ms, and a correction of 5000 makes expire 106000.
        val startUtc = (campaign.mStartUtcTimeLocal + 1) * 1000.toLong() // секунды -> мс
        val expire = ServerDateTimeUtils.getClientDateTimeCorrection() + startUtc
        // The expiry is sent in seconds, so the example above reports 106.
        AnalyticsUtils.getHelper().pushNotificationCampaignAlarm(application, AnalyticsUtils.LocalNotificationEvent.DELETE,
                campaign.mId, campaign.mName, expire / 1000)
    }

    fun restoreAlarms() {
        try {
            // Any failure while loading or scheduling is recorded in Crashlytics and swallowed, so
            // a broken entry never propagates to the caller.
            val campaigns = TinyDB(application).getListParcelable<Parcelable>(ALARM_CAMPAIGNS)
            var hasScheduledEvents = false
            for (parcelable in campaigns) {
                val campaign = Parcels.unwrap<Campaign>(parcelable)
                if (campaign != null) {
                    val alarm = setExpireAlarmWorker(campaign)
                    // setExpireAlarmWorker runs before the OR, so every stored campaign is tried
                    // even after one has already been scheduled.
                    hasScheduledEvents = hasScheduledEvents || alarm
                }
            }

            if (hasScheduledEvents) {
                // The service is started at most once, however many campaigns were scheduled.
                application.startService(Intent(application, ReminderHolderService::class.java))
            }
        } catch (throwable: Throwable) {
            FirebaseCrashlytics.getInstance().recordException(throwable)
        }

    }

    fun restoreReminderHolderService() {
        try {
            application.startService(Intent(application, ReminderHolderService::class.java))
        } catch (throwable: Throwable) {
            FirebaseCrashlytics.getInstance().recordException(throwable)
        }

    }

    fun setExpireAlarm(campaign: Campaign) {
        storeAlarm(campaign)
        setExpireAlarmWorker(campaign)
        // The reported time is in seconds and has no added second. For example, a start of 100 and
        // a correction of 5000 ms give 105.
        AnalyticsUtils.getHelper().pushNotificationCampaignAlarm(application, AnalyticsUtils.LocalNotificationEvent.CREATE,
                campaign.mId, campaign.mName, campaign.mStartUtcTimeLocal + ServerDateTimeUtils.getClientDateTimeCorrection() / 1000)
    }

    private fun setExpireAlarmWorker(campaign: Campaign): Boolean {
        val startUtc = (campaign.mStartUtcTimeLocal + 1) * 1000.toLong() // секунды -> мс
        val expire = ServerDateTimeUtils.getClientDateTimeCorrection() + startUtc
        // A campaign whose expiry is exactly now is still scheduled. Only a time already in the
        // past drops it from both stored lists, and only scheduling returns true.
        if (expire < System.currentTimeMillis()) {
            removeAlarm(application, campaign.mCodeName)
        } else {
            application.setAlarmWorker(campaign)
            return true
        }
        return false
    }

    private fun storeAlarm(campaign: Campaign) {
        val tinyDB = TinyDB(application)
        // Code names are appended without a duplicate check, so storing the same campaign twice
        // gives two entries. A null code name adds nothing here, but the campaign is still added
        // to ALARM_CAMPAIGNS below.
        val alarmCampaignList = tinyDB.getListString("ALARM_LIST") as MutableList<String>
        if (campaign.mCodeName != null) {
            alarmCampaignList.add(campaign.mCodeName!!)
        }
        tinyDB.putListString("ALARM_LIST", alarmCampaignList)

        val alarmCampaigns = tinyDB.getListParcelable<Parcelable>(ALARM_CAMPAIGNS) as MutableList<Parcelable>
        alarmCampaigns.add(Parcels.wrap(campaign))
        tinyDB.putListParcelable(ALARM_CAMPAIGNS, alarmCampaigns)
    }

    private fun removeAlarm(campaignCodeName: String?) {
        removeAlarm(application, campaignCodeName)
    }

    companion object {

        const val EXTRA_DESCRIPTION = "EXTRA_DESCRIPTION"

        const val EXTRA_CAMPAIGN_NAME = "EXTRA_CAMPAIGN_NAME"

        const val EXTRA_CAMPAIGN_ID = "EXTRA_CAMPAIGN_ID"

        const val EXTRA_CAMPAIGN_DESCRIPTION = "EXTRA_CAMPAIGN_DESCRIPTION"

        const val EXTRA_CAMPAIGN_CODE_NAME = "EXTRA_CAMPAIGN_CODE_NAME"

        /**
         * TinyDB keys for the two persisted lists. storeAlarm writes the literal "ALARM_LIST",
         * which has the same value as ALARM_LIST.
         */
        const val ALARM_LIST = "ALARM_LIST"

        const val ALARM_CAMPAIGNS = "ALARM_CAMPAIGNS"

        private fun getSetedAlarm(context: Context): List<String> {
            return TinyDB(context).getListString(ALARM_LIST)
        }

        @JvmStatic
        fun removeAlarm(context: Context, campaignCodeName: String?) {
            val tinyDB = TinyDB(context)
            val alarmCampaignList = tinyDB.getListString(ALARM_LIST)
            // Removes every matching code name from "ALARM_LIST", as from "ALARM_CAMPAIGNS".
            if (!alarmCampaignList.isEmpty() && alarmCampaignList.contains(campaignCodeName)) {
                alarmCampaignList.removeAll { it == campaignCodeName }
                tinyDB.putListString(ALARM_LIST, alarmCampaignList)
            }

            // Entries that unwrap to null are kept. The list is written back even when nothing
            // matched.
            val campaigns = tinyDB.getListParcelable<Parcelable>(ALARM_CAMPAIGNS)
            val iter = campaigns.iterator()
            while (iter.hasNext()) {
                val p = iter.next()
                val c = Parcels.unwrap<Campaign>(p)
                if (c != null && c.mCodeName != null && c.mCodeName == campaignCodeName) {
                    iter.remove()
                }
            }
            tinyDB.putListParcelable(ALARM_CAMPAIGNS, campaigns)
        }
    }
}
