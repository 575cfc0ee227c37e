/*
 * Adds client-identity headers to each outgoing request before passing it on. Headers taken from
 * HubAuthConfig are sent only when they are non-empty, or when hasBlack is true. Client time,
 * language, OS and device are always set, and header() replaces any earlier value with the same
 * name.
 */
package ua.nortazo.hubapp.di

import android.os.Build
import okhttp3.Interceptor
import okhttp3.Response
import java.util.Locale

/**
 * Интерцептор добавляет заголовки из `HubAuthConfig` (UA, UDID, версия, A/B, KCID, флаг X-MK-BLACK),
 * а также время клиента, язык, ОС и устройство.
 */
class HubAuthInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val b = chain.request().newBuilder()
        val c = HubAuthConfig
        if (c.userAgent.isNotEmpty()) b.header("User-Agent", c.userAgent)
        if (c.udid.isNotEmpty()) b.header("X-MK-UDID", c.udid)
        if (c.versionName.isNotEmpty()) b.header("X-MK-Version", c.versionName)
        if (c.abHeader.isNotEmpty()) b.header("X-AB", c.abHeader)
        if (c.kcid.isNotEmpty()) b.header("X-KCID", c.kcid)
        if (c.hasBlack) b.header("X-MK-BLACK", "1")
        // This is the raw device clock, not HubServerDateTime's corrected time.
        b.header("X-CLIENT-MS", System.currentTimeMillis().toString())
        b.header("X-Lang", Locale.getDefault().language)
        b.header("X-MK-OS", "Android ${Build.VERSION.RELEASE}")
        // Characters outside printable ASCII are replaced with "?", because OkHttp rejects header
        // values containing them.
        b.header("X-MK-Device", "${Build.BRAND}/${Build.PRODUCT}/${Build.MODEL}".replace(Regex("[^\\x20-\\x7E]"), "?"))
        return chain.proceed(b.build())
    }
}
