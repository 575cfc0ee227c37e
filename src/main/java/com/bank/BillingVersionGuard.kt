/*
 * Chooses which purchase logger to start, guarded by CrashShield. initializeIfEligible does
 * nothing unless initialized is already true, and nothing here sets it. It starts
 * BillingClientLogger when the manifest declares Play Billing major version 2 or higher and
 * IapLoggingLib2 is enabled, and LegacyPurchaseLogger otherwise. Both methods return early once
 * CrashShield reports the class and pass it any other throwable.
 */
package com.bank

import android.content.pm.PackageManager
import androidx.annotation.RestrictTo
import java.util.concurrent.atomic.AtomicBoolean

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
object BillingVersionGuard {
    @JvmField
    val initialized: AtomicBoolean = AtomicBoolean(false)

    @JvmStatic
    fun initializeIfEligible() {
        if (CrashShield.isReported(BillingVersionGuard::class.java)) {
            return
        }
        try {
            if (initialized.get()) {
                if (hasBillingLibraryV2() &&
                    ApiCallbacks.isEnabled(ApiCallbacks.Feature.IapLoggingLib2)) {
                    BillingClientLogger.start(TaskExecutor.applicationContext())
                    return
                }
                LegacyPurchaseLogger.start()
            }
        } catch (e: Throwable) {
            CrashShield.reportCrash(BillingVersionGuard::class.java, e)
        }
    }

    fun hasBillingLibraryV2(): Boolean {
        if (CrashShield.isReported(this)) return false
        try {
            val applicationContext = TaskExecutor.applicationContext()
            val packageManager = applicationContext.packageManager
            val applicationInfo =
                packageManager.getApplicationInfo(applicationContext.packageName, PackageManager.GET_META_DATA)
            val version = applicationInfo.metaData.getString("com.google.android.play.billingclient.version")
                ?: return false
            // Only the text before the first dot counts: "2.0.3" gives 2 and true, "1.2" gives 1
            // and false.
            version.split(".", limit = 3)[0].toInt().let { majorVersion ->
                return majorVersion >= 2
            }
        } catch (ignored: Exception) {
        } catch (t: Throwable) {
            CrashShield.reportCrash(this, t)
        }
        return false
    }
}
