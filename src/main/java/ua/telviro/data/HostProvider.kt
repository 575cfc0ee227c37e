/*
 * Resolves the base URLs for API, config and hub requests. A host stored in TinyDB can override
 * the production host. setCustomHost saves that host under one key and also moves it to the front
 * of a history list capped at five. productionApiUrl, productionConfigApiUrl and isCustom read the
 * stored host again on every access. The config URL falls back to a companion-level value that
 * setBaseUrl replaces for all instances in the process. masterProductionApiUrl ignores any custom
 * host, and createFullUrl/createFullUri prefix relative paths with it. Static helpers classify
 * links by string prefix or by parsed host.
 */
package ua.telviro.data

import android.content.Context
import android.net.Uri
import com.google.firebase.crashlytics.FirebaseCrashlytics
import ua.telviro.utils.TinyDB

public class HostProvider(context: Context) {

    public companion object {

        private const val PRODUCTION_API_URL: String = "https://nortazo.ua"

        /**
         * A companion var, so a value set through any instance applies process-wide; it is not
         * persisted and resets on restart.
         */
        private var PRODUCTION_API_CONFIG_URL: String = PRODUCTION_API_URL

        private const val UK: String = "/uk"

        private const val CUSTOM_HOST: String = "CUSTOM_HOST"

        private const val CUSTOM_HOSTS_LIST = "CUSTOM_HOSTS_LIST"
        private const val MAX_CUSTOM_HOSTS_LIST_SIZE = 5

        private const val CUSTOM_HUB_API_URL = "CUSTOM_HUB_API_URL"
        private const val HUB_API_URL_DEFAULT = "https://hub.nortazo.ua"

        public const val ONELINK_HOST_URL: String = "https://nortazo.onelink.me"

        public const val NORTAZO_APP_SHORT_LINK: String = "nortazo://"

        public const val BRANCH_IO_HOST_URL: String = "https://mk.app.link"
        public const val BRANCH_IO_MIRROR_HOST_URL: String = "https://kst.im"

        public const val INSTABUG_HOST_URL: String = "https://api.instabug.com"

        public const val WS_API_URL: String = "ws://192.168.88.102:8080/api/ws"

        public const val ESPUTNIK_HOST_URL: String = "https://mk.esclick.me"


        @JvmStatic
        public fun isNortazoAppShortLink(url: String?): Boolean {
            // The prefix check is a plain, case-sensitive string comparison.
            return url != null && url.startsWith(NORTAZO_APP_SHORT_LINK)
        }

        @JvmStatic
        public fun isOneLinkDeepLink(url: String?): Boolean {
            try {
                if (url == null || url.length == 0) { return false }
                val deepLink = Uri.parse(url)
                val onelink = Uri.parse(ONELINK_HOST_URL)
                // The hosts are compared ignoring case. A string without a scheme parses with a
                // null host, which never equals the fixed host, so it yields false.
                return deepLink.host.equals(onelink.host, true)
            } catch (t: Throwable) {
                FirebaseCrashlytics.getInstance().recordException(t)
            }
            return false
        }

    }

    private val tinyDB: TinyDB = TinyDB(context)

    public fun isCustom(): Boolean {
        // If the production host is stored without its scheme, productionApiUrl rebuilds
        // PRODUCTION_API_URL, so this returns false.
        return PRODUCTION_API_URL != productionApiUrl
    }
    public val customHost: String?
        get() {
            val customHost: String? = tinyDB.getString(CUSTOM_HOST)
            // An empty stored string is treated the same as no custom host.
            if (customHost != null && customHost.length == 0) { return null }
            return customHost
        }

    public fun getCustomHostList(): MutableList<String> = tinyDB.getListString(CUSTOM_HOSTS_LIST)


    /**
     * if there is no custom host : [PRODUCTION_API_URL]
     */
    public val productionApiUrl: String
        get() = customHost?.let {
            return if (it.startsWith("http://") || it.startsWith("https://")) it else "https://$it"
        } ?: PRODUCTION_API_URL

    public val productionConfigApiUrl: String
        get() = customHost?.let { productionApiUrl } ?: PRODUCTION_API_CONFIG_URL

    public val masterProductionApiUrl: String = PRODUCTION_API_URL

    public val productionApiUrlWithLanguage: String
        get() = productionApiUrl + UK

    public fun setBaseUrl(baseUrl: String?) {
        // Null or empty input leaves the previous config URL in place.
        if (baseUrl != null && baseUrl.length != 0) PRODUCTION_API_CONFIG_URL = baseUrl
    }

    public fun setCustomHost(host: String) {

        val cleanHost = host.trim()

        // Input that is blank after trimming removes the custom host but leaves the history list
        // untouched.
        if (cleanHost.length == 0) tinyDB.remove(CUSTOM_HOST) else {
            tinyDB.putString(CUSTOM_HOST, cleanHost)
            setCustomHostList(cleanHost)
        }
    }

    public fun setCustomHostList(host: String) {
        // Works on a copy: an existing exact match is removed and the host is reinserted at index
        // 0. Example: [a,b,c,d,e] plus c gives [c,a,b,d,e]; plus f gives six entries, cut to
        // [f,c,a,b,d].
        val newCustomHostList = getCustomHostList().toMutableList()
        newCustomHostList.remove(host)
        newCustomHostList.add(0, host)

        tinyDB.putListString(
            CUSTOM_HOSTS_LIST,
            if (newCustomHostList.size >= MAX_CUSTOM_HOSTS_LIST_SIZE) newCustomHostList.subList(0, MAX_CUSTOM_HOSTS_LIST_SIZE) else newCustomHostList
        )
    }

    public fun createFullUrl(url: String): String {
        // A path is appended directly to the master URL, so "/a" becomes master + "/a" and no
        // slash is added.
        return if (url.startsWith(masterProductionApiUrl)) url else "$masterProductionApiUrl$url"
    }

    public fun createFullUri(url: String): Uri {
        if (url.startsWith("http://") || url.startsWith("https://")) {
            return Uri.parse(url)
        }
        var urlFixed: String = url
        // Unlike createFullUrl, a missing leading slash is added here, so "v1/x" becomes master +
        // "/v1/x".
        if (!urlFixed.startsWith("/")) {
            urlFixed = "/$urlFixed"
        }
        return Uri.parse("$masterProductionApiUrl$urlFixed")
    }

    public fun setHubApiUrl(url: String?) {
        // The trimmed value is stored; null or blank input clears the override.
        if (url != null && url.trim().length > 0) {
            tinyDB.putString(CUSTOM_HUB_API_URL, url.trim())
        } else {
            tinyDB.remove(CUSTOM_HUB_API_URL)
        }
    }

    public val hubApiUrl: String
        get() {
            val customHost: String? = tinyDB.getString(CUSTOM_HUB_API_URL)
            // A missing or blank value falls back to the default hub URL.
            if (customHost == null || customHost.isBlank()) { return HUB_API_URL_DEFAULT }
            return customHost.trim()
        }
}
