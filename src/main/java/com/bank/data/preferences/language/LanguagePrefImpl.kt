/*
 * Stores each glossary in SharedPreferences as Gson JSON under the bare language code, and each
 * locale's version as an int under a separate prefixed key; nothing here keeps a glossary and its
 * version in step.
 */
package com.bank.data.preferences.language

import android.content.SharedPreferences
import androidx.core.content.edit
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.HashMap

class LanguagePrefImpl(private val preferences: SharedPreferences) : LanguagePref {

    companion object {
        private const val PREF_GLOSSARY_CODE_VERSION = "version"
    }

    override fun getGlossary(languageCode: String): HashMap<String, String> {
        // A missing key falls back to the JSON of an empty map, so an unsaved language yields an
        // empty glossary rather than null.
        val jsonData = preferences.getString(languageCode, Gson().toJson(hashMapOf<String, String>()))
        val type = object : TypeToken<HashMap<String, String>>() {}.type
        return Gson().fromJson(jsonData, type)
    }

    override fun getGlossaryVersion(localeCode: String): Int {
        // For locale "en" the key is "version_en"; a locale never updated reads 0.
        val key = "${PREF_GLOSSARY_CODE_VERSION}_$localeCode"
        return preferences.getInt(key, 0)
    }

    override fun updateGlossaryVersion(localeCode: String, glossaryVersion: Int) {
        val key = "${PREF_GLOSSARY_CODE_VERSION}_$localeCode"
        preferences.edit().putInt(key, glossaryVersion).apply()
    }

    override fun saveGlossary(languageCode: String, glossary: HashMap<String, String>) {
        val jsonData = Gson().toJson(glossary)
        preferences.edit { putString(languageCode, jsonData) }
    }
}
