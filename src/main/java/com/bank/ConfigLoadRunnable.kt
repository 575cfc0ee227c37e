/*
 * Runs one of two jobs chosen by mode: mode 0 only reads a field of
 * AlarmManagerSchedulerBroadcastReceiver, and every other mode logs in-app purchases twice, first
 * the list from getPurchases with flag false, then the "subs" purchase history with flag true.
 */
package com.bank

import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver

class ConfigLoadRunnable(
    val mode: Int
) : java.lang.Runnable {
    override fun run() {
        when (mode) {
            0 -> {
                AlarmManagerSchedulerBroadcastReceiver.a
            }

            else -> {
                val context = Executors2.getContext()
                    val context2 = PurchaseHistoryHelper.getPurchases(context, PurchaseLogger.billingClient)
                    PurchaseLogger.logPurchases(PurchaseLogger.INSTANCE, context, context2, false)

                    val set = PurchaseLogger.billingClient
                    var s: ArrayList<String>? = null
                    // If CrashShield marks PurchaseHistoryHelper as crashing, or the query throws,
                    // s stays null and that null is still logged.
                    if (!CrashShield.isCrashing(PurchaseHistoryHelper::class.java)) {
                        try {
                            val o = PurchaseHistoryHelper.INSTANCE
                            s = o.toPurchaseList(o.queryPurchaseHistory(context, set, "subs"))
                        } catch (th: Throwable) {
                            CrashShield.handleThrowable(PurchaseHistoryHelper::class.java, th)
                        }
                    }
                    PurchaseLogger.logPurchases(PurchaseLogger.INSTANCE, context, s, true)
                }

        }
    }
}
