/*
 * Provides encrypted SharedPreferences and the SecurePrefs wrapper built on them, both as Koin
 * singles.
 */
package com.bank.data.di

import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import com.bank.data.preferences.SecurePrefs
import com.bank.data.preferences.SecurePrefsImpl
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

val securePreferencesModule = module {

    single<SharedPreferences> {
        // The master key sits under the library's default alias, so each start reuses the same key
        // to read earlier entries.
        val masterKey = MasterKey.Builder(androidContext(), MasterKey.DEFAULT_MASTER_KEY_ALIAS)
            .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
            .build()

        // Key names use deterministic AES256_SIV, so one name always maps to the same stored
        // entry; values use AES256_GCM.
        EncryptedSharedPreferences.create(
            androidContext(),
            "secret_shared_prefs",
            masterKey,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )
    }

    // Gets the encrypted SharedPreferences single above.
    single<SecurePrefs> {
        SecurePrefsImpl(
            preferences = get(),
            appContext = androidContext()
        )
    }
}
