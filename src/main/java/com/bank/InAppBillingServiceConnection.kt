/*
 * Receives the bound billing service's binder and turns it into the IInAppBillingService interface
 * by calling its Stub.asInterface through reflection, then publishes the result in
 * BillingServiceState.service. If CrashGuard already flags BillingReflection, the call is skipped;
 * if the call throws, CrashGuard gets the error. In both cases service ends up null.
 */
package com.bank

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder

class InAppBillingServiceConnection : ServiceConnection {

    override fun onServiceConnected(name: ComponentName, service: IBinder) {
        val context = AppContextProvider.getContext()
        var asInterface: Any? = null
        // Skipped entirely once the reflection helper has been marked as crashing
        if (!CrashGuard.isCrashing(BillingReflection::class.java)) {
            try {
                asInterface = BillingReflection.invokeStatic(
                    context,
                    "com.android.vending.billing.IInAppBillingService\$Stub",
                    "asInterface",
                    null,
                    arrayOf<Any>(service)
                )
            } catch (e: Throwable) {
                CrashGuard.handle(BillingReflection::class.java, e)
            }
        }
        // Assigned even when the call fails or is skipped, so an interface from an earlier
        // connection is replaced with null.
        BillingServiceState.service = asInterface

    }

    /**
     * Disconnection leaves BillingServiceState.service unchanged.
     */
    override fun onServiceDisconnected(name: ComponentName) {}
}
