/*
 * Resolves string resources in three steps: a per-language glossary from LanguagePref, then the
 * app's resources in the selected language, then a caller-supplied fallback. The glossary is
 * loaded once, at construction. The selected language is read again from the default shared
 * preferences on each lookup. A string found only in resources is added to the stored glossary
 * through languagePref.
 */
package com.bank

import android.app.Application
import androidx.annotation.StringRes
import androidx.preference.PreferenceManager
import com.bank.data.preferences.language.LanguagePref

class LocalizedStrings(private val application: Application, private val languagePref: LanguagePref) {
    private var glossary: HashMap<String, String> = hashMapOf()
    init {
        val foregroundAppPref = PreferenceManager.getDefaultSharedPreferences(application)
        // If no language has been saved, an English device locale gives "en" and any other locale
        // gives "uk".
        val language =
            foregroundAppPref.getString(
                "Locale.Helper.Selected.Language",
                if (java.util.Locale.getDefault().language == "en") "en" else "uk",
            ) ?: java.util.Locale.getDefault().language
        glossary = languagePref.getGlossary(language)
    }

    /**
     * A resource id with no entry name returns the fallback at once. Otherwise the entry name is
     * the glossary key.
     */
    fun getLocalizedString(@StringRes resId: Int, fallback: String, resources: android.content.res.Resources): String {
        val key = try {
            resources.getResourceEntryName(resId)
        } catch (e: android.content.res.Resources.NotFoundException) {
            null
        }
        if (key == null) return fallback

        val fromGlossary = glossary[key]
        val canResolveLang = PreferenceManager.getDefaultSharedPreferences(application)
            .getString(
                "Locale.Helper.Selected.Language",
                if (java.util.Locale.getDefault().language == "en") "en" else "uk",
            ) ?: java.util.Locale.getDefault().language
        val localized = try {
            // getIdentifier gives 0 for an unknown name, so getString then throws
            // NotFoundException, which leaves localized null.
            val identifier = resources.getIdentifier(key, "string", application.packageName)
            val config = android.content.res.Configuration(resources.configuration)
            // A separate configuration context resolves the string in the selected language,
            // whatever the current configuration's locale is.
            config.setLocale(java.util.Locale(canResolveLang))
            application.createConfigurationContext(config).getString(identifier)
        } catch (e: android.content.res.Resources.NotFoundException) {
            null
        }

        // Only strings missing from the glossary but found in resources are saved, keyed by entry
        // name, under the language read again here.
        if (fromGlossary == null && localized != null) {
            val currentLang =
                PreferenceManager.getDefaultSharedPreferences(application)
                    .getString(
                        "Locale.Helper.Selected.Language",
                        if (java.util.Locale.getDefault().language == "en") "en" else "uk",
                    ) ?: java.util.Locale.getDefault().language
            val extra = hashMapOf(key to localized)
            languagePref.saveGlossary(currentLang, extra)
        }

        // The glossary wins over resources: if "title" is in both, the glossary text is returned.
        val finalGlossary = fromGlossary ?: localized
        return finalGlossary ?: fallback
    }
}
