/*
 * Keeps one locally chosen configuration override in TinyDB storage, shared through a process-wide
 * singleton that init must create before getInstance is used. setCustomConfig stores the
 * override's name under a fixed key and its boolean under that name. It can also add a backend
 * copy keyed "ab_" plus the name. The getters follow these stored names back to their values, and
 * clearCustomConfig removes them. A new TinyDB is made on each call rather than kept in a field.
 */
package ua.telviro.firebase

import android.app.Application

import ua.telviro.utils.TinyDB


private const val CUSTOM_CONFIG_NAME = "custom_config_name"
private const val CUSTOM_CONFIG_NAME_BACKEND = "custom_config_name_backend"

private const val AB_VARIANT_PREFIX = "ab_"

class CustomConfigHelper private constructor(
    private val context: Application
) {
    companion object {

        /**
         * Synchronized so that concurrent first calls build a single instance; later calls ignore
         * their context and return the existing one.
         */
        fun init(context: Application): CustomConfigHelper {
            synchronized(this) {
                if (!::instance.isInitialized)
                    instance = CustomConfigHelper(context)
            }

            return instance
        }

        @JvmStatic
        fun getInstance(): CustomConfigHelper {
            if (!::instance.isInitialized)
                // getInstance never creates the instance, so it throws until init has run.
                throw IllegalStateException("CustomConfigHelper is not initialized. Call init() first.")

            return instance
        }

        @Volatile
        private lateinit var instance: CustomConfigHelper
    }

    val customConfigKey: String
        get() = getCustomConfigKey(CUSTOM_CONFIG_NAME)

    /**
     * Reads the boolean stored under whatever name is currently held at custom_config_name.
     */
    val customConfigValue: Boolean
        get() = TinyDB(context).getBoolean(customConfigKey)

    val customConfigBackendKey: String
        get() = getCustomConfigKey(CUSTOM_CONFIG_NAME_BACKEND)

    /**
     * Returns "1" or "0"; for example, after setCustomConfig("promo", true, true) the backend key
     * is "ab_promo" and this yields "1".
     */
    val customConfigBackendValue: String
        get() = getCustomConfigValue(customConfigBackendKey)

    fun hasCustomConfig(customKey: String): Boolean {
        // True only when customKey equals the stored override name.
        return customKey == TinyDB(context).getString(CUSTOM_CONFIG_NAME)
    }

    fun hasCustomConfigBackend(): Boolean {
        val keyBackend = TinyDB(context).getString(CUSTOM_CONFIG_NAME_BACKEND)
        return keyBackend != null && keyBackend.isNotEmpty()
    }

    fun clearCustomConfig() {
        TinyDB(context).run {
            val keyFront = getString(CUSTOM_CONFIG_NAME)
            // Nothing is removed unless a non-empty front override name is stored; in that case
            // the backend pointer and its value are removed as well.
            if (keyFront != null && keyFront.isNotEmpty()) {
                remove(CUSTOM_CONFIG_NAME)
                remove(keyFront)

                val keyBackend = getString(CUSTOM_CONFIG_NAME_BACKEND)
                remove(CUSTOM_CONFIG_NAME_BACKEND)
                remove(keyBackend)
            }
        }
    }

    fun setCustomConfig(configName: String, value: Boolean, isBackend: Boolean) {
        TinyDB(context).apply {
            putString(CUSTOM_CONFIG_NAME, configName)
            putBoolean(configName, value)

            // custom config for backend
            val keyBackend = AB_VARIANT_PREFIX + configName
            // With isBackend false, any stored backend pointer and the "ab_" entry for this name
            // are removed, so only the front override remains.
            if (isBackend) {
                putString(CUSTOM_CONFIG_NAME_BACKEND, keyBackend)
                putBoolean(keyBackend, value)
            } else {
                remove(CUSTOM_CONFIG_NAME_BACKEND)
                remove(keyBackend)
            }
        }
    }

    private fun getCustomConfigKey(key: String): String {
        return TinyDB(context).getString(key)
    }

    private fun getCustomConfigValue(keyName: String?): String {
        return if (TinyDB(context).getBoolean(keyName)) "1" else "0"
    }
}
