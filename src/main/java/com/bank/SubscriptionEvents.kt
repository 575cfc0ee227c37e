/*
 * Decides whether subscription events are enabled and lists their names. isFeatureEnabled returns
 * false if CrashReporter already holds a report for this object; only when TaskExecutor is
 * unsupported, AppInitializer is uninitialized and AppEventsLogger is unreported does it read the
 * analytics executor flag, first setting it from whether an attribution id exists. Thrown errors
 * are reported and yield false.
 */
package com.bank

import androidx.annotation.RestrictTo

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
internal object SubscriptionEvents {
    @JvmStatic
    fun isFeatureEnabled(): Boolean {
        if (CrashReporter.isReported(SubscriptionEvents::class.java)) {
            return false
        }
        try {
            if (!TaskExecutor.isSupported(TaskExecutor.getContext()) && !AppInitializer.isInitialized() &&
                !CrashReporter.isReported(AppEventsLogger::class.java)
            ) {
                try {
                    if (AppEventsLogger.getAnalyticsExecutor() == null) {
                        AppEventsLogger.setAnalyticsExecutor(AppEventsLogger.getAttributionId(TaskExecutor.getContext()) != null)
                    }
                    return AppEventsLogger.getAnalyticsExecutor() ?: false
                } catch (e: Throwable) {
                    CrashReporter.reportCrash(AppEventsLogger::class.java, e)
                }
            }
            return false
        } catch (e: Throwable) {
            CrashReporter.reportCrash(SubscriptionEvents::class.java, e)
            return false
        }
    }

    val subscriptionEvents = setOf(
        "fb_mobile_purchase",
        "StartTrial",
        "Subscribe"
    )
}
