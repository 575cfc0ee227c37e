/*
 * Switches the app language: it saves the code in the default shared preferences, sets the JVM
 * default locale and returns a Context configured for that locale. Newer platforms get only a
 * configuration context, while older ones also have the shared Resources updated in place.
 */
package com.bank

import android.content.Context
import android.os.Build
import androidx.preference.PreferenceManager
import java.util.Locale

object LocaleHelper2 {
    @JvmStatic
    fun setLocale(context: Context, language: String?): Context {
        persist(context, language)

        // API 24 itself takes the legacy path because the check is strictly greater than 24.
        return if (Build.VERSION.SDK_INT > 24) {
            updateResources(context, language)
        } else updateResourcesLegacy(context, language)
    }

    private fun persist(context: Context, language: String?) {
        val preferences = PreferenceManager.getDefaultSharedPreferences(context)
        val editor = preferences.edit()
        editor.putString("Locale.Helper.Selected.Language", language)
        editor.apply()
    }

    private fun updateResources(context: Context, language: String?): Context {
        // A null language throws here, after persist has already stored it.
        val locale = Locale(language!!)
        Locale.setDefault(locale)
        val configuration = context.getResources().getConfiguration()
        configuration.setLocale(locale)
        return context.createConfigurationContext(configuration)
    }

    private fun updateResourcesLegacy(context: Context, language: String?): Context {
        val locale = Locale(language!!)
        Locale.setDefault(locale)
        val resources = context.getResources()
        val configuration = resources.getConfiguration()
        configuration.locale = locale
        configuration.setLocale(locale)
        val newContext = context.createConfigurationContext(configuration)
        // Also rewrites the passed context's resources, so holders of the old context see the new
        // locale.
        resources.updateConfiguration(configuration, resources.getDisplayMetrics())
        return newContext
    }
}
