package com.bank

import com.bank.data.preferences.language.LanguagePref
import org.koin.android.ext.koin.androidApplication
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * The SDK's translated texts, read from the glossary kept in the encrypted "glossary_shared_prefs"
 * (languagePreferencesModule). A single, so the glossary is loaded once per process, for the
 * language chosen when it is first resolved.
 */
val encryptedSharedStorageModule: Module = module {
    single { LocalizedStrings(androidApplication(), get<LanguagePref>()) }
}
