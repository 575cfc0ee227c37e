/*
 * Records whether the notification prompt has been shown, in a Preferences DataStore file named
 * "hub_prefs": reads come through a Flow of the flag, and writes go through a suspend edit that
 * sets it.
 */
package ua.nortazo.hubapp.data.local

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * A top-level delegate gives one shared DataStore per process for this file.
 */
val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "hub_prefs")

class AppPreferences(private val context: Context) {

    private val notificationPromptShownKey = booleanPreferencesKey("notification_prompt_shown")

    // Emits false until the prompt has been marked as shown
    val isNotificationPromptShown: Flow<Boolean> =
        context.dataStore.data.map { prefs -> prefs[notificationPromptShownKey] ?: false }

    // The edit suspends until written, and this class only ever sets the flag to true.
    suspend fun markNotificationPromptShown() {
        context.dataStore.edit { prefs -> prefs[notificationPromptShownKey] = true }
    }
}
