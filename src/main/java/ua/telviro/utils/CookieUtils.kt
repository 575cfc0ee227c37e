/*
 * Stores a session value in a WebView cookie and reads its timestamp back into local storage.
 * setChSession builds the cookie from the id returned by
 * UserSessionActivityUtils.getNortazoSessionId(), the stored "kcid" and the last saved millisecond
 * value. saveSessionMilliseconds reads the cookie through getCookieMap, extracts the number with
 * getSessionTime, saves it under the same TinyDB key and then calls
 * UserSessionActivityUtils.onNewSession().
 */
package ua.telviro.utils

import com.google.firebase.crashlytics.FirebaseCrashlytics
import android.content.Context
import android.webkit.CookieManager

fun setChSession(cookieManager: CookieManager, url: String, context: Context) {
    val tinyDB = TinyDB(context)
    val kcid = tinyDB.getString("kcid")
    if (kcid != null && UserSessionActivityUtils.getNortazoSessionId().toString() != null) {
        val sessionId1 = UserSessionActivityUtils.getNortazoSessionId().toString() + "_" + kcid
        val sessionTime  = tinyDB.getLong("LAST_SESSION_ACTIVITY_MILLIS", 0L)
        sessionId1?.let {
            // The value has the shape ["<id>_<kcid>",<millis>], which is the two-part comma form
            // that getSessionTime expects.
            cookieManager.setCookie(url,  "chua_session=[\""+it+"\"," + sessionTime + "]")
        }
    }
}


internal fun saveSessionMilliseconds(url: String, context: Context) {
    val cookies = getCookieMap(url)
    if (cookies.containsKey("chua_session")) {
        val sessionTime  = cookies["chua_session"]?.let { getSessionTime(it) }
        sessionTime?.let {
            TinyDB(context).putLong("LAST_SESSION_ACTIVITY_MILLIS", it)
            UserSessionActivityUtils.onNewSession()
        }
    }
}

fun getSessionTime(sessionCookie: String): Long? {
    val sessionKey = sessionCookie.split(",").toTypedArray()
    try {
        if (sessionKey.size == 2) {

            // Keeps only the digits of the second part, so `["a_b",42]` yields 42; a second part
            // with no digits throws, and the exception is recorded.
            return sessionKey[1].filter { it.isDigit() }.toLong()
        }

    } catch (e: Exception) {
        FirebaseCrashlytics.getInstance().recordException(Throwable("Exception getSessionTime $sessionCookie"))
    }
    return null
}
internal fun getCookieMap(url: String): Map<String, String> {
    val cookieManager = CookieManager.getInstance()
    val cookiesMap = mutableMapOf<String, String>()
    val cookies = cookieManager.getCookie(url)
    if (cookies != null) {
        val cookiesArray =
            cookies.split(";".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        for (cookie in cookiesArray) {
            // A piece such as "a=" loses its empty tail and becomes size 1, so it maps to an empty
            // value; for a value containing '=', only the text before the second '=' is kept.
            val cookieArray = cookie.split("=".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            if(cookieArray.size >= 2) {
                // Every space in the name is removed, including the one that follows each ';'
                // separator.
                cookiesMap[cookieArray[0].replace( """ """, "")] = cookieArray[1]
            } else if(cookieArray.size == 1){
                cookiesMap[cookieArray[0].replace( """ """, "")] = ""
            }
        }
    }
    return cookiesMap
}
