/*
 * Provides language preferences backed by EncryptedSharedPreferences, where both keys and values
 * are encrypted under a master key held in the Android Keystore. LanguagePrefImpl receives that
 * instance through the named qualifier, so the qualifier string must match the binding above.
 */
package com.bank.data.di

import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import com.bank.data.preferences.language.LanguagePref
import com.bank.data.preferences.language.LanguagePrefImpl
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

val languagePreferencesModule: Module = module {
    single<SharedPreferences>(named("glossary_shared_prefs")) {
        val key = MasterKey.Builder(
            androidContext(),
            MasterKey.DEFAULT_MASTER_KEY_ALIAS
        ).setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
            .build()

        // The same string names both the preferences file on disk and the Koin binding.
        EncryptedSharedPreferences.create(
            androidContext(),
            "glossary_shared_prefs",
            key,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )
    }
    // Without the qualifier, Koin would look for an unnamed SharedPreferences binding.
    single<LanguagePref>() { LanguagePrefImpl(preferences = get(qualifier = named("glossary_shared_prefs"))) }
}
