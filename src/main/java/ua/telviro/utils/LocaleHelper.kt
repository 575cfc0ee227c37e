/*
 * Applies the app language to the default Locale and a context's configuration, stores it through
 * TinyDB and reinitializes DateTimeUtils. The language always resolves to "uk": getPersistedData
 * returns it without reading storage, and setLocale falls back to it for null or empty input.
 * onAttach returns a context built from the updated configuration, while setLocale(Context)
 * rewrites the given resources in place.
 */
package ua.telviro.utils

import android.content.Context
import android.content.res.Configuration
import android.os.LocaleList

import java.util.Locale

import ua.telviro.MainApplication

object LocaleHelper {

    /**
     * TinyDB key under which persist writes the language.
     */
    private const val SELECTED_LANGUAGE = "Locale.Helper.Selected.Language_NEW"

    @JvmStatic
    fun getLanguage(): String = getPersistedData(MainApplication.getInstance())

    @JvmStatic
    fun getPersistedData(context: Context): String {
        sCurrentLanguage = "uk"
        return "uk"
    }

    @JvmStatic
    private var sCurrentLanguage: String? = null

    @JvmStatic
    fun onAttach(context: Context): Context {
        val lang = getPersistedData(context)
        return setLocale(context, lang)
    }

    private fun persist(context: Context, language: String) {
        sCurrentLanguage = language
        TinyDB(context).putString(SELECTED_LANGUAGE, language)
    }

    @JvmStatic
    fun setLocale(activity: Context) {

        val language = getPersistedData(activity)
        val locale = Locale(language)
        Locale.setDefault(locale)

        val res = activity.resources
        val config = res.configuration
        config.setLocale(locale)
        persist(activity, language)
        // Rewrites the given context's own Resources rather than returning a new context.
        res.updateConfiguration(config, res.displayMetrics)
        DateTimeUtils.initDateTimeUtils(activity)
    }

    @JvmStatic
    fun updateLocale(configuration: Configuration, locale: Locale) {
        configuration.setLocale(locale)
        val localeList = LocaleList(locale)
        LocaleList.setDefault(localeList)
        configuration.setLocales(localeList)
        configuration.setLayoutDirection(locale)
    }

    private fun updateResources(context: Context, language: String): Context {
        val configuration = context.resources.configuration
        val locale = Locale(language)
        val currentUILocale = Locale.getDefault()
        // Returns the same context when the default locale and the configuration already use this
        // language code, compared without case.
        if (currentUILocale != null && language.equals(currentUILocale.language, ignoreCase = true)
                && language.equals(configuration.locale.language, ignoreCase = true)) {
            return context
        }
        Locale.setDefault(locale)
        configuration.locale = locale
        // Also sets the default LocaleList and the layout direction to match the locale.
        updateLocale(configuration, locale)

        return context.createConfigurationContext(configuration)
    }

    @JvmStatic
    fun setLocale(context: Context, language: String?): Context {
        // Null or empty input falls back to "uk".
        val _language = if (language.isNullOrEmpty()) {
            "uk"
        } else {
            language
        }
        persist(context, _language)
        val contextLocale = updateResources(context, _language)
        DateTimeUtils.initDateTimeUtils(contextLocale)
        return contextLocale
    }

    /**
     * Both lookups return uk whatever label or name is passed.
     */
    enum class SupportLocale(val label: String, val shortLabel: String) {
        uk("Українська", "UA"),
        ru("Русский", "RU");

        companion object {

            @JvmStatic
            fun getLocaleByLabel(label: String?): SupportLocale {
                return uk
            }

            @JvmStatic
            fun getLocaleByName(name: String?): SupportLocale {
                return uk
            }
        }

    }

}
