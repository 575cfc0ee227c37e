/*
 * Holds shared constants and the UTM parser for launch analytics. setupUtm reads query parameters
 * from a URI, writes non-empty UTM values onto the given BaseAnalyticObject and stores at most one
 * click id in its params. The launch object calls it on the launch URI and possibly again on a
 * push link, using the boolean result to choose between tagged and untagged source types.
 */
@file:JvmName("AnalyticAppLaunchObjectKt")

package ua.telviro.data.analytics.models

import android.net.Uri

/**
 * Match the literal tilde keys AnalyticAppLaunchObject reads from Branch link parameters.
 */
const val BRANCH_UTM_CHANNEL = "~channel"
const val BRANCH_UTM_CAMPAIGN = "~campaign"
const val BRANCH_UTM_FEATURE = "~feature"

internal const val LOCAL = "local"
internal const val NOTIFICATION = "notification"
internal const val PUSH = "push"
internal const val NONE = "none"
internal const val DIRECT = "direct"
internal const val SESSION_BEGIN = "session_begin"
internal const val APP_OPEN = "app_open"
internal const val PUSH_STATUS = "push_status"
internal const val FIRST_OPEN = "first_open"
internal const val FIRST_OPEN_VALUE = "1"
internal const val MSG_ID = "msg_id"
internal const val APP_CHROME = "com.google.chrome"
internal const val REFERRER_APP = "referrer_app"
internal const val ANDROID_REFERRER_APP = "android-app"
internal const val HTTP = "http"
private const val UTM_SOURCE = "utm_source"
private const val UTM_MEDIUM = "utm_medium"
private const val UTM_CAMPAIGN = "utm_campaign"
private const val UTM_TERM = "utm_term"
private const val UTM_CONTENT = "utm_content"
internal const val REFERRAL = "referral"
private const val GCLID = "gclid"
private const val YCLID = "yclid"
private const val FBCLID = "fbclid"
private const val ACLID = "aclid"


/**
 * An empty parameter such as ?utm_source= is treated as missing, so it never counts as UTM.
 */
private fun Uri.getQueryParameterIfNotEmpty(paramName: String): String? {
    val value = getQueryParameter(paramName)

    return value?.takeIf { it.isNotEmpty() }
}

/**
 * Returns true when any of the five UTM parameters is non-empty, false for a null uri; click ids
 * do not count. Example: ?utm_term=x returns true with only utm_term written.
 */
internal fun setupUtm(uri: Uri?, data: BaseAnalyticObject): Boolean {
    var hasUtm = false
    uri?.apply {
        getQueryParameterIfNotEmpty(UTM_SOURCE)?.let {
            hasUtm = true
            data.utm_source = it
        }
        getQueryParameterIfNotEmpty(UTM_MEDIUM)?.let {
            hasUtm = true
            data.utm_medium = it
        }
        getQueryParameterIfNotEmpty(UTM_CAMPAIGN)?.let {
            hasUtm = true
            data.utm_campaign = it
        }
        getQueryParameterIfNotEmpty(UTM_TERM)?.let {
            hasUtm = true
            data.utm_term = it
        }
        // Unlike the lines above, this assigns even when the parameter is absent, so a second call
        // resets utm_content to null.
        data.utm_content = getQueryParameterIfNotEmpty(UTM_CONTENT)?.let {
            hasUtm = true
            it
        }

        // Stores the first non-empty of gclid, fbclid, yclid, aclid under the aclid key:
        // ?fbclid=A&aclid=B stores A. Each let returns Unit, which is non-null, so the elvis chain
        // stops at the first hit.
        getQueryParameterIfNotEmpty(GCLID)?.let {
            data.params[ACLID] = it
        } ?: getQueryParameterIfNotEmpty(FBCLID)?.let {
            data.params[ACLID] = it
        } ?: getQueryParameterIfNotEmpty(YCLID)?.let {
            data.params[ACLID] = it
        } ?: getQueryParameterIfNotEmpty(ACLID)?.let {
            data.params[ACLID] = it
        }
    }

    return hasUtm
}
