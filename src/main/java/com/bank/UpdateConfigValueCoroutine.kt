/*
 * Writes value under key, or removes key when value is null, then passes the updated preferences
 * to SettingsCache.applyPreferences for the cache.
 */
package com.bank

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

suspend fun updateConfigValue(
    preferences: MutablePreferences,
    value: Any?,
    key: Preferences.Key<Any>,
    cache: SettingsCache,
) {
    if (value != null) {
        preferences[key] = value
    } else {
        preferences.remove(key)
    }
    SettingsCache.applyPreferences(cache, preferences)
}
