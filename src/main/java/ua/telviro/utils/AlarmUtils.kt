package ua.telviro.utils

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import java.util.concurrent.TimeUnit
import ua.telviro.data.alarm.AlarmWorkerCampaign
import ua.telviro.data.alarm.AlarmWorkerProduct
import ua.telviro.data.alarm.ExpireManager
import ua.telviro.data.rest.entities.Campaign

/**
 * Alarms for campaign starts and basket reservation expiry. Campaign and product reminders run as
 * one unique WorkManager job each, named by the campaign code name or the product bpi, so setting
 * one again replaces the earlier job; the older campaign alarms go through AlarmManager.
 */

private const val CAMPAIGN_WORK_PREFIX = "campaign_alarm_"
private const val PRODUCT_WORK_PREFIX = "product_alarm_"

/**
 * Schedules the campaign-start reminder one second after the campaign's corrected start time.
 */
fun Context.setAlarmWorker(campaign: Campaign) {
    val startTime = (campaign.mStartUtcTimeLocal + 1) * 1000L + ServerDateTimeUtils.getClientDateTimeCorrection()
    val delay = (startTime - System.currentTimeMillis()).coerceAtLeast(0L)
    val request = OneTimeWorkRequestBuilder<AlarmWorkerCampaign>()
        .setInitialDelay(delay, TimeUnit.MILLISECONDS)
        .setInputData(
            workDataOf(
                "EXTRA_CAMPAIGN_NAME" to campaign.mName,
                "EXTRA_CAMPAIGN_DESCRIPTION" to campaign.mDescription,
                "EXTRA_CAMPAIGN_ID" to campaign.mId,
                "EXTRA_CAMPAIGN_CODE_NAME" to campaign.mCodeName
            )
        )
        .build()
    WorkManager.getInstance(this)
        .enqueueUniqueWork(CAMPAIGN_WORK_PREFIX + campaign.mCodeName, ExistingWorkPolicy.REPLACE, request)
}

fun Context.cancelAlarmWorker(codeName: String?) {
    WorkManager.getInstance(this).cancelUniqueWork(CAMPAIGN_WORK_PREFIX + codeName)
}

/**
 * Schedules the reservation-expiry reminder of one basket product at the given time in
 * milliseconds.
 */
fun setAlarm(
    context: Context,
    bpi: Long,
    campaignName: String,
    productName: String,
    productDescription: String,
    time: Long
) {
    val delay = (time - System.currentTimeMillis()).coerceAtLeast(0L)
    val request = OneTimeWorkRequestBuilder<AlarmWorkerProduct>()
        .setInitialDelay(delay, TimeUnit.MILLISECONDS)
        .setInputData(
            workDataOf(
                ExpireManager.PRODUCT_BPI to bpi,
                ExpireManager.CAMPAIGN_NAME to campaignName,
                ExpireManager.PRODUCT_NAME to productName,
                ExpireManager.PRODUCT_DESCRIPTION to productDescription
            )
        )
        .build()
    WorkManager.getInstance(context)
        .enqueueUniqueWork(PRODUCT_WORK_PREFIX + bpi, ExistingWorkPolicy.REPLACE, request)
}

fun cancelAlarmWorker(context: Context, bpi: Long) {
    WorkManager.getInstance(context).cancelUniqueWork(PRODUCT_WORK_PREFIX + bpi)
}

/**
 * Sets an exact wake-up alarm at the given wall-clock time in milliseconds; where exact alarms
 * are not allowed, an inexact one is set instead.
 */
fun setAlarm(context: Context, intent: PendingIntent, time: Long) {
    val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S && !alarmManager.canScheduleExactAlarms()) {
        alarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, time, intent)
    } else {
        alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, time, intent)
    }
}

fun cancelAlarm(context: Context, intent: PendingIntent) {
    val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
    alarmManager.cancel(intent)
}
