package ua.nortazo.hubapp.di

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Интерцептор добавляет заголовок Cookie с сессионной кукой.
 * Если сессионная кука уже есть в заголовке, он остаётся как есть; иначе она дописывается к существующим.
 */
class HubCookieInjector : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val config = HubAuthConfig
        val sessionCookie = config.sessionCookie
        // Without a session cookie, the request passes through unchanged.
        if (sessionCookie == null) {
            return chain.proceed(chain.request())
        }
        val newCookie = "${config.sessionCookieName}=$sessionCookie"
        val existing = chain.request().header("Cookie")
        val cookieValue = when {
            existing == null -> newCookie
            // This is a substring match. The dev name contains the prod name, so a prod cookie
            // already in the header is not matched when the dev name is active, but a dev cookie
            // counts as a match for the prod name.
            existing.contains(config.sessionCookieName) -> existing
            existing.isBlank() -> newCookie
            else -> "$existing; $newCookie"
        }
        val newRequest = chain.request().newBuilder()
            .header("Cookie", cookieValue)
            .build()
        return chain.proceed(newRequest)
    }
}
