/*
 * Collects install attribution from two asynchronous sources, a deferred Facebook app link and the
 * Play Install Referrer, and announces each one on the UI thread through EventBus. The Play
 * referrer string is saved in TinyDB. The Branch referring link is then saved under its own key,
 * or, when there is none, Branch's stored preferences and session are reset. Results arrive only
 * in callbacks, so callers must not expect stored values right after calling either entry point.
 */
package ua.telviro.utils

import com.google.firebase.crashlytics.FirebaseCrashlytics
import android.content.Context
import android.os.RemoteException
import android.text.TextUtils

import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.facebook.applinks.AppLinkData

import io.branch.referral.Branch
import io.branch.referral.PrefHelper

import ua.telviro.data.receiver.InstallReferrerListener
import ua.telviro.facilities.EventBus
import ua.telviro.ui.friends.BranchInstallReferralListener

object InstallUtils {

    @JvmStatic
    fun getInstallFacebookReferrer(context: Context) {
        // Runs asynchronously; the callback receives null when no deferred link exists.
        AppLinkData.fetchDeferredAppLinkData(context) { referrerData ->
            onInstallFacebookReferrer(context, referrerData)
        }
    }

    /**
     * Null data posts no event. Otherwise the event is always posted, even when targetUri is null
     * or the analytics call throws, because the throwable is only recorded to Crashlytics.
     */
    private fun onInstallFacebookReferrer(context: Context, referrerData: AppLinkData?) {
        if (referrerData == null) {
            return
        }
        val url = referrerData.targetUri

        try {
            url?.let {
                val af = AnalyticsUtils.getHelper()
                af.fbInstall(
                    context,
                    it.toString()
                )
            }

        } catch (t: Throwable) {
            FirebaseCrashlytics.getInstance().recordException(t)
        }

        EventBus.postToUi(InstallReferrerListener.OnReceiveInstallFacebookReferrerEvent(url))
    }

    /**
     * Only an OK response reads the referrer. FEATURE_NOT_SUPPORTED, SERVICE_UNAVAILABLE and a
     * disconnect are handled as no-ops.
     */
    @JvmStatic
    fun getInstallReferrer(context: Context) {
        val referrerClient = InstallReferrerClient.newBuilder(context).build()
        referrerClient.startConnection(object : InstallReferrerStateListener {
            override fun onInstallReferrerSetupFinished(responseCode: Int) {
                when (responseCode) {
                    InstallReferrerClient.InstallReferrerResponse.OK -> {
                        try {
                            val response = referrerClient.installReferrer
                            val referrerUrl: String = response.installReferrer
                            val tinyDB = TinyDB(context)
                            tinyDB.putString(
                                KEY_MK_GOOGLE_PLAY_INSTALL_REFERRER,
                                referrerUrl
                            )
                            // The connection is closed only after the referrer has been read. A
                            // RemoteException closes the connection but skips posting the event.
                            referrerClient.endConnection()
                            val branchHelper = BranchInstallReferralListener(context)
                            val latestParams =
                                Branch.getInstance()?.latestReferringParams
                            // The Branch link is read after the Play referrer is stored, so both
                            // keys are written before the event is posted.
                            val referringLink = branchHelper.getBranchReferringLink(latestParams)
                            if (!TextUtils.isEmpty(referringLink)) {
                                tinyDB.putString(
                                    KEY_BRANCH_INSTALL_REFERRING_LINK,
                                    referringLink
                                )
                            } else {
                                // With no referring link, Branch's previous update time is set to
                                // 0, its identity is set to "bnc_no_value", and the user session
                                // is reset.
                                PrefHelper.getInstance(context).setLong(
                                    "bnc_previous_update_time",
                                    0
                                )
                                PrefHelper.getInstance(context).setIdentity("bnc_no_value")
                                Branch.getInstance()?.resetUserSession()
                            }
                            // The event carries no payload; the values are stored in TinyDB under
                            // the two key constants.
                            EventBus.postToUi(InstallReferrerListener.OnReceiveInstallReferrerEvent())
                        } catch (e: RemoteException) {
                            e.printStackTrace()
                            referrerClient.endConnection()
                        }
                    }
                    InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED -> {
                    }
                    InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE -> {
                    }
                }
            }

            override fun onInstallReferrerServiceDisconnected() {
            }
        })
    }

    /**
     * TinyDB key for the raw Play Install Referrer string.
     */
    const val KEY_MK_GOOGLE_PLAY_INSTALL_REFERRER = "mk_google_play_install_referrer_url"
    /**
     * TinyDB key for the Branch referring link, written only when that link is non-empty.
     */
    const val KEY_BRANCH_INSTALL_REFERRING_LINK = "mk_nortazo_friends_invite_url"
}
