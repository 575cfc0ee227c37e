/*
 * Keeps cookies in memory, keyed by host, and returns the unexpired ones for later requests to
 * that host. A session cookie from a response whose name matches HubAuthConfig's current name,
 * ignoring case, is also copied into HubAuthConfig.sessionCookie for HubCookieInjector.
 */
package ua.nortazo.hubapp.di

import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl

/**
 * Простой CookieJar: сохраняет cookies из ответов и возвращает для запроса.
 * Непустая неистёкшая сессионная кука из ответа записывается в HubAuthConfig.
 */
class HubCookieJar : CookieJar {

    private val cookiesByHost = mutableMapOf<String, MutableList<Cookie>>()

    @Synchronized
    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
        val hostCookies = cookiesByHost.getOrPut(url.host) { mutableListOf() }
        for (newCookie in cookies) {
            // Keeps one cookie per name per host regardless of domain or path.
            hostCookies.removeAll { it.name == newCookie.name }
            hostCookies.add(newCookie)
            if (newCookie.name.equals(HubAuthConfig.sessionCookieName, ignoreCase = true)) {
                val value = newCookie.value
                // An empty or already expired session cookie leaves the previous configured value
                // in place.
                if (value.isNotEmpty() && newCookie.expiresAt > System.currentTimeMillis()) {
                    HubAuthConfig.sessionCookie = value
                }
            }
        }
    }

    @Synchronized
    override fun loadForRequest(url: HttpUrl): List<Cookie> {
        val now = System.currentTimeMillis()
        // Expired cookies are skipped but stay stored.
        return cookiesByHost[url.host]?.filter { it.expiresAt > now } ?: emptyList()
    }
}
