/*
 * Holds process-wide mutable auth and client-identity settings that HubAuthInterceptor and
 * HubCookieInjector read on every request. configure replaces them all at once, and HubCookieJar
 * may later overwrite sessionCookie when a response sets it. isConfigured depends only on the
 * session cookie being present.
 */
package ua.nortazo.hubapp.di

/**
 * Конфигурация авторизации для хаба; используется OkHttp-интерцепторами.
 */
object HubAuthConfig {
    var hubBaseUrl: String = "https://hubtest.shop.example/api/"

    /** Сессионная кука. */
    var sessionCookie: String? = null

    /** Имя сессионной куки. */
    var sessionCookieName: String = SESSION_COOKIE_NAME_DEV
    /**
     * An empty value makes HubAuthInterceptor omit the matching header; kcid, versionName,
     * abHeader and userAgent follow the same rule.
     */
    var udid: String = ""
    var versionName: String = ""
    /** Значение заголовка X-AB. */
    var abHeader: String = ""
    var kcid: String = ""
    var hasBlack: Boolean = false
    var userAgent: String = ""

    const val SESSION_COOKIE_NAME_PROD = "telviro_sessionid"
    const val SESSION_COOKIE_NAME_DEV = "telviro_sessionid_dev"

    /**
     * Every field is overwritten, so omitted optional arguments reset to their empty or false
     * defaults and clear earlier values such as udid or kcid.
     */
    fun configure(
        hubBaseUrl: String,
        sessionCookie: String?,
        sessionCookieName: String,
        userAgent: String,
        udid: String = "",
        versionName: String = "",
        abHeader: String = "",
        kcid: String = "",
        hasBlack: Boolean = false
    ) {
        this.hubBaseUrl = hubBaseUrl
        this.sessionCookie = sessionCookie
        this.sessionCookieName = sessionCookieName
        this.userAgent = userAgent
        this.udid = udid
        this.versionName = versionName
        this.abHeader = abHeader
        this.kcid = kcid
        this.hasBlack = hasBlack
    }

    /**
     * An empty string still counts as configured; only null does not.
     */
    val isConfigured: Boolean get() = sessionCookie != null

    /** Имя куки по хосту хаба (prod-хост -> prod). */
    fun sessionCookieNameForHost(hubHost: String): String =
        if (hubHost.equals("hub.shop.example", ignoreCase = true)) SESSION_COOKIE_NAME_PROD
        else SESSION_COOKIE_NAME_DEV
}
