/*
 * Handles an install-referrer broadcast by storing the URL-decoded referrer string and then asking
 * the Branch helper for a referring link from Branch's latest parameters. When a link is found it
 * is stored as well. When none is found, Branch's stored update time and identity are reset and
 * its user session is reset. In both cases an OnReceiveInstallReferrerEvent is posted to the UI
 * bus, but only if the broadcast carried a referrer extra.
 */
package ua.telviro.data.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.Uri

import io.branch.referral.Branch
import io.branch.referral.PrefHelper

import ua.telviro.facilities.EventBus
import ua.telviro.ui.friends.BranchInstallReferralListener
import ua.telviro.utils.TinyDB
import ua.telviro.utils.UrlUtils

class InstallReferrerListener : BroadcastReceiver() {

    class OnReceiveInstallReferrerEvent
    class OnReceiveInstallFacebookReferrerEvent(facebookInstallLink: Uri) :
            EventBus.Event<Uri>(facebookInstallLink)

    override fun onReceive(context: Context, intent: Intent?) {
        val referrerCode = intent?.getStringExtra("referrer")
        /**
         * A missing intent, a missing extra or an empty string ends handling with nothing stored
         * and no event posted.
         */
        if (referrerCode.isNullOrEmpty()) {
            return
        }
        val installReferringLink = UrlUtils.getURLDecodedString(referrerCode)

        val tinyDb = TinyDB(context.applicationContext)
        tinyDb.putString(KEY_MK_GOOGLE_PLAY_INSTALL_REFERRER, installReferringLink)

        val installReferrerListener = BranchInstallReferralListener(context.applicationContext)
        val installReferringParams = Branch.getInstance()?.latestReferringParams

        val branchInstallReferringLink = installReferrerListener.getBranchReferringLink(installReferringParams)
        if (branchInstallReferringLink.isNullOrEmpty()) {
            val prefHelper = PrefHelper.getInstance(context.applicationContext)
            prefHelper.setLong("bnc_previous_update_time", 0L)
            prefHelper.setIdentity("bnc_no_value")
            Branch.getInstance()?.resetUserSession()
        } else {
            tinyDb.putString(KEY_BRANCH_INSTALL_REFERRING_LINK, branchInstallReferringLink)
        }

        EventBus.postToUi(OnReceiveInstallReferrerEvent())
    }

    companion object {
        /**
         * Keys of the two TinyDB strings written by onReceive.
         */
        const val KEY_MK_GOOGLE_PLAY_INSTALL_REFERRER = "mk_google_play_install_referrer_url"
        const val KEY_BRANCH_INSTALL_REFERRING_LINK = "mk_nortazo_friends_invite_url"
    }
}
