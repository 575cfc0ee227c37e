/*
 * One Runnable carries two untyped arguments and picks its work by the type code: 0 records which
 * optional SDK modules are on the classpath, 1 adds a provider's value to a set or queues the
 * provider, 2 finishes a scheduler job, and 3 and any other code call camera LiveData helpers. The
 * classes of first and second must match the type code, or the casts in run throw
 * ClassCastException.
 */
package com.bank

import android.app.job.JobParameters
import android.content.Context
import android.os.Bundle
import androidx.camera.core.impl.LiveDataObservable
import androidx.camera.core.impl.utils.MappingRedirectableLiveData
import androidx.lifecycle.LiveData
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService

class SwitchRunnable(private val type: Int, private val first: Any, private val second: Any) : Runnable {

    override fun run() {
        when (type) {
            0 -> {
                val context = first as Context
                val logger = second as EventLogger
                val bundle = Bundle()
                val kitClasses = arrayOf(
                    "com.facebook.core.Core", "com.facebook.login.Login", "com.facebook.share.Share",
                    "com.facebook.places.Places", "com.facebook.messenger.Messenger",
                    "com.facebook.applinks.AppLinks", "com.facebook.marketing.Marketing",
                    "com.facebook.gamingservices.GamingServices", "com.facebook.all.All",
                    "com.android.billingclient.api.BillingClient",
                    "com.android.vending.billing.IInAppBillingService"
                )
                val kitKeys = arrayOf(
                    "core_lib_included", "login_lib_included", "share_lib_included",
                    "places_lib_included", "messenger_lib_included", "applinks_lib_included",
                    "marketing_lib_included", "gamingservices_lib_included", "all_lib_included",
                    "billing_client_lib_included", "billing_service_lib_included"
                )
                // Bit i is set when kitClasses[i] loads, and kitKeys[i] names its bundle entry, so
                // both arrays must keep the same order; with only the first two present the mask
                // is 3.
                var bitmask = 0
                // Flag every optional module whose class is present on the classpath
                for (index in kitClasses.indices) {
                    try {
                        Class.forName(kitClasses[index])
                        bundle.putInt(kitKeys[index], 1)
                        bitmask = bitmask or (1 shl index)
                    } catch (e: ClassNotFoundException) {
                        // module not included
                    }
                }
                val preferences = context.getSharedPreferences("com.facebook.sdk.appEventPreferences", 0)
                // The event is logged only when the mask differs from the stored one, so it is
                // sent once per change in the included modules.
                if (preferences.getInt("kitsBitmask", 0) != bitmask) {
                    preferences.edit().putInt("kitsBitmask", bitmask).apply()
                    logger.logEvent(bundle, "fb_sdk_initialize")
                }
            }
            1 -> {
                val providerSet = first as LazyProviderSet
                val provider = second as ValueProvider
                // Locking the set makes the null check and the add or queue one step with respect
                // to other code locking it.
                synchronized(providerSet) {
                    val values = providerSet.values
                    // Values not created yet: the provider is queued instead of read.
                    if (values == null) {
                        providerSet.pendingProviders.add(provider)
                    } else {
                        values.add(provider.get())
                    }
                }
            }
            // Passing false tells JobScheduler not to reschedule the job.
            2 -> (first as JobInfoSchedulerService).jobFinished(second as JobParameters, false)
            3 -> LiveDataObservable.b(first as Map.Entry<Any?, Any?>, second as LiveDataObservable.Result<Any?>)
            else -> MappingRedirectableLiveData.a(first as MappingRedirectableLiveData<Any?>, second as LiveData<Any?>)
        }
    }
}
