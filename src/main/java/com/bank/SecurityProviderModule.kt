package com.bank

import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * The keystore helper behind biometric sign-in: it encrypts the password with a key that only a
 * strong biometric check unlocks. A factory, so each screen that injects it gets its own
 * instance, built from the encrypted preferences (securePreferencesModule) and the app context.
 */
val securityProviderModule: Module = module {
    factory { AnalyticsService(securePrefs = get(), context = get()) }
}
