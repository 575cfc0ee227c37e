/*
 * Keeps per-bpi expiry alarms in step with the basket. It stores two lists in TinyDB: EXPIRE_LIST
 * holds bpis with a scheduled alarm, and NOTIFICATION_LIST holds bpis whose expiry notification
 * ExpireAlarmReceiver posted. onNewBasket clears every old alarm, schedules one alarm per campaign
 * group for its soonest-expiring item, and cancels notifications for bpis no longer chosen.
 * Analytics events report each create, update or delete.
 */
package ua.telviro.data.alarm

import android.app.Application
import android.content.Intent


import ua.telviro.R
import ua.telviro.data.rest.entities.api2.BasketGroupedList
import ua.telviro.data.rest.entities.api2.BasketItem
import ua.telviro.utils.cancelAlarmWorker
import ua.telviro.utils.setAlarm
import ua.telviro.utils.AnalyticsUtils
import ua.telviro.utils.ServerDateTimeUtils
import ua.telviro.utils.TinyDB

class ExpireManager(
    private val application: Application
) {

    /**
     * Shared store for both lists; each helper reads a whole list, changes it and writes it back.
     */
    private val tinydb: TinyDB = TinyDB(application)

    /**
     * Cancels every stored alarm with a DELETE event, then cancels every posted notification.
     */
    fun clearAll() {
        getExpireList()?.forEach {
            clearExpireAlarm(it, true)
        }

        getNotificationList()?.forEach {
            removeNotification(it)
        }
    }

    fun clearExpireAlarm(bpi: Long) {
        clearExpireAlarm(bpi, true)
    }

    fun onNewBasket(grouped: BasketGroupedList?) {
        val oldExpireList = getExpireList() ?: emptyList()

        // Old alarms are cancelled without events. A bpi that is not rescheduled gets its DELETE
        // from the last loop; a rescheduled bpi gets UPDATE instead.
        oldExpireList.forEach {
            clearExpireAlarm(it, false)
        }

        val newExpireList = ArrayList<Long?>()
        grouped?.items?.forEach {
            // One entry per campaign group; an empty group adds null, which never matches a stored
            // bpi.
            newExpireList.add(onNewCampaignBasket(it.items, oldExpireList))
        }

        val oldNotificationsList = getNotificationList() ?: emptyList()

        // A notification survives only while its bpi is still a group's chosen bpi, and
        // onNewCampaignBasket may still remove it.
        oldNotificationsList.forEach {
            if (!newExpireList.contains(it)) {
                removeNotification(it)
            }
        }

        oldExpireList.forEach {
            if (!newExpireList.contains(it)) {
                AnalyticsUtils.getHelper().pushNotificationExpireAlarm(
                    application,
                    AnalyticsUtils.LocalNotificationEvent.DELETE,
                    id = it,
                    timestamp = 0
                )
            }
        }
    }

    /**
     * Chooses the unexpired item with the smallest nonzero expiresInMillis and schedules its
     * alarm. Example: unexpired items expiring in 0, 90 000 and 30 000 ms pick the third item. The
     * 0 is replaced because the stored value is 0, and 90 000 loses to 30 000. If every item has
     * expired, the first item's bpi is returned and no alarm is set.
     */
    private fun onNewCampaignBasket(items: List<BasketItem>?, oldExpireList: List<Long>): Long? {
        if (items.isNullOrEmpty()) return null
        var maxBpi = items[0].bpi
        var resultExpireSec = 0L
        var resultName = items[0].mCampaignInfo?.mName
        if (resultName == null) {
            resultName = application.resources.getString(R.string.market)
        }
        var resultDescription = ""
        var resultProductName = ""
        var hasExpired = false
        items.forEach {
            if (it.isExpired()) {
                hasExpired = true
            } else {
                val expiresIn = it.expiresInMillis
                if (resultExpireSec == 0L || (resultExpireSec > expiresIn && expiresIn != 0L)) {
                    maxBpi = it.bpi
                    val productInfo = it.mProductInfo
                    if (productInfo != null) {
                        resultProductName = productInfo.name ?: ""
                        resultDescription = productInfo.short_desc ?: ""
                    }
                    resultExpireSec = expiresIn
                }
            }
        }
        // Cancels any earlier alarm for the chosen bpi, including when no new alarm follows.
        clearExpireAlarm(maxBpi, false)
        if (resultExpireSec != 0L) {
            setExpireAlarm(resultExpireSec, maxBpi, resultName, resultProductName, resultDescription)

            val event = when (oldExpireList.contains(maxBpi)) {
                true -> AnalyticsUtils.LocalNotificationEvent.UPDATE
                else -> AnalyticsUtils.LocalNotificationEvent.CREATE
            }
            // The timestamp is in seconds: the correction plus expiresIn, divided by 1000. For
            // example, 2 000 + 58 000 ms gives 60.
            AnalyticsUtils.getHelper().pushNotificationExpireAlarm(
                application,
                event,
                id = maxBpi,
                timestamp = ((ServerDateTimeUtils.getClientDateTimeCorrection() + resultExpireSec) / 1000).toInt()
            )
        }
        // With no expired item, the chosen bpi's notification is withdrawn; if an item has already
        // expired, the notification is kept.
        if (!hasExpired) {
            removeNotification(maxBpi)
        }
        // Returned even when no alarm was set, so onNewBasket still treats this bpi as current.
        return maxBpi
    }

    /**
     * Drops bpi from EXPIRE_LIST and cancels its worker; when notify is true, it also sends a
     * DELETE event with timestamp 0.
     */
    private fun clearExpireAlarm(bpi: Long, notify: Boolean) {
        removeExpire(bpi)
        cancelAlarmWorker(application, bpi)
        if (notify) {
            AnalyticsUtils.getHelper().pushNotificationExpireAlarm(
                application,
                AnalyticsUtils.LocalNotificationEvent.DELETE,
                id = bpi,
                timestamp = 0
            )
        }
    }

    /**
     * Replaces any alarm for bpi. It clears the old one, records bpi in EXPIRE_LIST, then
     * schedules at expiresIn plus the client time correction. ReminderHolderService is started
     * last, after the entry it checks has been written.
     */
    private fun setExpireAlarm(
        expiresIn: Long,
        bpi: Long,
        campaignName: String?,
        productName: String?,
        productDescription: String?
    ) {
        clearExpireAlarm(bpi, notify = false)
        addExpire(bpi)
        setAlarm(
            application,
            bpi,
            campaignName ?: "",
            productName ?: "",
            productDescription ?: "",
            expiresIn + ServerDateTimeUtils.getClientDateTimeCorrection()
        )
        application.startService(Intent(application, ReminderHolderService::class.java))
    }

    /**
     * Appends without a duplicate check; setExpireAlarm clears an earlier entry for the same bpi
     * first.
     */
    private fun addExpire(bpi: Long) {
        var productList = tinydb.getListLong(EXPIRE_LIST)
        if (productList == null) {
            productList = ArrayList()
        }
        productList.add(bpi)
        tinydb.putListLong(EXPIRE_LIST, productList)
    }

    private fun removeExpire(bpi: Long) {
        val productList = tinydb.getListLong(EXPIRE_LIST) ?: return
        if (productList.contains(bpi)) {
            productList.remove(bpi)
            tinydb.putListLong(EXPIRE_LIST, productList)
        }
    }

    private fun getExpireList(): List<Long>? {
        return tinydb.getListLong(EXPIRE_LIST)
    }

    private fun getNotificationList(): List<Long>? {
        return tinydb.getListLong(NOTIFICATION_LIST)
    }

    /**
     * Cancels the posted notification even when bpi is not in the stored list.
     */
    private fun removeNotification(bpi: Long) {
        val productList = tinydb.getListLong(NOTIFICATION_LIST)
        if (productList != null && productList.contains(bpi)) {
            productList.remove(bpi)
            tinydb.putListLong(NOTIFICATION_LIST, productList)
        }
        ExpireAlarmReceiver.cancelNotification(application, bpi)
    }

    companion object {

        const val EXPIRE_LIST = "EXPIRE_BPI_LIST"
        const val NOTIFICATION_LIST = "NOTIFICATION_BPI_LIST"

        const val PRODUCT_BPI = "PRODUCT_BPI"
        const val PRODUCT_NAME = "PRODUCT_NAME"
        const val PRODUCT_DESCRIPTION = "PRODUCT_DESCRIPTION"
        const val CAMPAIGN_NAME = "CAMPAIGN_NAME"
        const val BASKET_DEEP_LINK = "BASKET_DEEP_LINK"

        /**
         * Offset added to bpi for the PendingIntent request codes and the notification ids; at 0
         * the id is simply bpi.toInt().
         */
        internal val BPI_REQUEST_PREFIX = 0
    }
}
