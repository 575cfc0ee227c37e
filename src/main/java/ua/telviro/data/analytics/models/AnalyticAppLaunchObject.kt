/*
 * Builds the analytics event for an app launch, working out how the user arrived and which UTM
 * attribution to report. All work happens in init: it picks the event name from the session flag,
 * adds push-permission state and first-open, then runs setupUtm on the launch URI, which writes
 * UTM fields onto this object and reports whether it found any. A priority-ordered when then
 * classifies the launch source, and a second when fills or defaults the inherited utm_*,
 * intent_url and params fields for that source.
 */
package ua.telviro.data.analytics.models

import com.google.firebase.crashlytics.FirebaseCrashlytics
import android.net.Uri

import androidx.core.net.toUri


import ua.telviro.MainApplication
import ua.telviro.ui.push.isPermissionGranted

/**
 * Constructor arguments are used only inside init and none is kept as a property; the result lives
 * in inherited fields.
 */
class AnalyticAppLaunchObject(
        uri: Uri?,
        referrer: Uri?,
        localNotification: String?,
        pushLink: String?,
        pushMessage: String?,
        notificationMessageId: String?,
        externalLink: Uri?,
        branchLinkParams: Map<String, String>?,
        isNewSession: Boolean? = true,
        isFirstOpen: Boolean? = false
) : BaseAnalyticObject() {

    init {
        // Only an explicit true gives session_begin; null and false both give app_open, and
        // omitting the argument gives session_begin through the default.
        event = if (isNewSession == true) SESSION_BEGIN else APP_OPEN

        if (isNewSession == true) {
            val pushStatusValue = pushStatus() ?: null
            // Stored as the text "true" or "false"; when pushStatus returns null the key is left
            // out.
            pushStatusValue?.let { params[PUSH_STATUS] = pushStatusValue.toString() }
        }

        if (isFirstOpen == true) params[FIRST_OPEN] = FIRST_OPEN_VALUE

        // Must run before classification: its result separates PUSH from PUSH_UTM and LINK from
        // LINK_UTM, and it may already have written UTM fields and a click id.
        val hasUtm = setupUtm(uri, this)
        // Order sets priority: a launch with both a pushLink and a uri carrying utm_source=x
        // becomes PUSH_UTM, not LINK_UTM, because push is checked first; only a referrer gives
        // APP, nothing gives MANUAL.
        val type = when {
            !localNotification.isNullOrEmpty() -> MethodType.LOCAL_NOTIFICATION
            !externalLink?.toString().isNullOrEmpty() -> MethodType.LINK_BRANCH
            !pushLink.isNullOrEmpty() || !pushMessage.isNullOrEmpty() -> if (hasUtm) MethodType.PUSH_UTM else MethodType.PUSH
            !uri?.toString().isNullOrEmpty() -> if (hasUtm) MethodType.LINK_UTM else MethodType.LINK
            !referrer?.toString().isNullOrEmpty() -> MethodType.APP
            else -> MethodType.MANUAL
        }
        method = type.method
        intent_url = uri?.toString()

        when (type) {
            MethodType.LINK_BRANCH -> {
                intent_url = externalLink.toString()
                // Branch values apply only when the launch URI gave no UTM, so URI parameters win.
                if (!hasUtm && branchLinkParams != null) {
                    // With none of the three utm keys present the tilde keys are used; otherwise
                    // missing ones become "", which the REFERRAL/NONE defaults below do not
                    // replace since they only fill null.
                    if (branchLinkParams["utm_source"].isNullOrEmpty() &&
                            branchLinkParams["utm_campaign"].isNullOrEmpty() &&
                            branchLinkParams["utm_medium"].isNullOrEmpty()) {

                        utm_source = branchLinkParams["~channel"] ?: ""
                        utm_campaign = branchLinkParams["~campaign"] ?: ""
                        utm_medium = branchLinkParams["~feature"] ?: ""
                    } else {
                        utm_source =  branchLinkParams["utm_source"] ?: ""
                        utm_campaign = branchLinkParams["utm_campaign"] ?: ""
                        utm_medium = branchLinkParams["utm_medium"] ?: ""
                    }
                }
                // source chrome
                referrer?.let {
                    // Case-sensitive and matches both http and https; the referrer host becomes
                    // utm_source only if nothing set one yet.
                    val isChrome = it.scheme?.startsWith(HTTP) == true
                    if (isChrome) {
                        utm_source = utm_source ?: referrer.host
                        params[REFERRER_APP] = APP_CHROME
                    }
                    if (referrer.scheme.equals(ANDROID_REFERRER_APP,true)) params[REFERRER_APP] = referrer.authority
                }
                if (!hasUtm) {
                    utm_medium = utm_medium ?: REFERRAL
                    utm_source = utm_source ?: NONE
                }
            }

            MethodType.APP,
            MethodType.LINK_UTM,
            MethodType.LINK -> {
                // source chrome
                referrer?.let {
                    val isChrome = it.scheme?.startsWith(HTTP) == true
                    if (isChrome) {
                        utm_source = utm_source ?: referrer.host
                        params[REFERRER_APP] = APP_CHROME
                    }
                    if (referrer.scheme.equals(ANDROID_REFERRER_APP,true))
                        // set android-app url as referrer app package
                        params[REFERRER_APP] = referrer.authority
                }
                if (!hasUtm) {
                    utm_medium = utm_medium ?: REFERRAL
                    utm_source = utm_source ?: NONE
                }
            }
            MethodType.PUSH,
            MethodType.PUSH_UTM -> {
                // Without UTM on the launch URI, the push link is parsed as a second source; e.g.
                // a pushLink with ?utm_source=mail sets utm_source and skips the defaults.
                val pushUtm = if (!hasUtm && !pushLink.isNullOrEmpty()) setupUtm(pushLink.toUri(), this) else hasUtm
                if (!pushUtm) {
                    utm_source = utm_source ?: NONE
                    utm_medium = utm_medium ?: PUSH
                    utm_campaign = utm_campaign ?: pushMessage
                }
                if (!notificationMessageId.isNullOrEmpty()) params[MSG_ID] = notificationMessageId
            }

            MethodType.LOCAL_NOTIFICATION -> {
                // Overwrites source, medium and campaign regardless of hasUtm, but utm_term,
                // utm_content and any click id taken from uri remain.
                utm_source = LOCAL
                utm_medium = NOTIFICATION
                utm_campaign = localNotification
                intent_url = null
                if (!notificationMessageId.isNullOrEmpty()) params[MSG_ID] = notificationMessageId
            }
            MethodType.MANUAL -> {
                utm_source = DIRECT
                utm_medium = NONE
            }
        }
    }

    /**
     * Yields isPermissionGranted's result, or null when the application instance or its context is
     * missing or the check throws; errors go to Crashlytics instead of escaping the constructor.
     */
    private fun pushStatus() = runCatching {
        var enabled: Boolean? = null
        if (MainApplication.getInstance()!== null && MainApplication.getInstance().applicationContext != null) {
            val context = MainApplication.getInstance().applicationContext
            context?.let { enabled = isPermissionGranted(it) }
        }
        enabled
    }.onFailure { FirebaseCrashlytics.getInstance().recordException(it) }.getOrNull()
}
