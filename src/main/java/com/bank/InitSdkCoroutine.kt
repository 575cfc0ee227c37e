package com.bank

import androidx.work.Configuration
import com.reteno.core.RetenoInternalImpl

/** Finishes Reteno SDK initialization: reads the stored e-mail and signals completion. */
internal class InitSdkCoroutine(private val sdkImpl: RetenoInternalImpl) {

    fun run() {

        val dependencies: RetenoDependencies = sdkImpl.j

        try {
            // Obtain the dependency eagerly when the application is not a Configuration.Provider.
            if (sdkImpl.a_4 !is Configuration.Provider) {
                dependencies.preferencesStore.get()
            }

            val resource = dependencies.resourceProvider.get()

            Logger.log(
                RestoreInstallationIdCheck.TAG,
                "getEmail(): ",
                "result = ", resource.getPreferences().getString("device_email", null)
            )
        } catch (throwable: Throwable) {
            // Any throwable is logged and swallowed so that completion below is still reached.
            Logger.e(RetenoInternalImpl.K0, "preventANR(): ", throwable)
        }
        // This runs after the try/catch, so waiters are released even when reading the stored
        // e-mail throws.
        sdkImpl.g.complete(Unit)
    }
}
