/*
 * Packs three nullable values into a launch intent and, on first creation only, reads them back to
 * show a SignRemoteDocumentFragment, finishing at once when the values are incomplete.
 * createIntent and newIntent build identical intents.
 */
package com.bank.creditdnepr.ui_new_design.signremotedocument

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.bank.ErrorHandlingActivity
import com.bank.FragmentNavigator
import com.bank.SignDocumentArguments
import com.bank.setArgs

class SignRemoteDocumentActivity : ErrorHandlingActivity() {

    companion object {
        private const val EXTRA_IS_NEED_EMAIL = "EXTRA_IS_NEED_EMAIL"
        private const val EXTRA_SCREEN_ISSUE = "EXTRA_SCREEN_ISSUE"
        private const val EXTRA_AGREEMENT_ID = "EXTRA_AGREEMENT_ID"
        @JvmStatic
        fun createIntent(context: Context, isNeedEmail: Boolean?, screenIssue: String?, agreementId: String?): Intent {
            val intent = Intent(context, SignRemoteDocumentActivity::class.java)
            intent.putExtra(EXTRA_IS_NEED_EMAIL, isNeedEmail)
            intent.putExtra(EXTRA_SCREEN_ISSUE, screenIssue)
            intent.putExtra(EXTRA_AGREEMENT_ID, agreementId)
            return intent
        }

        /**
         * Delegates unchanged, so callers of either factory get the same extras under the same
         * keys.
         */
        @JvmStatic
        fun newIntent(context: Context, isNeedEmail: Boolean?, screenIssue: String?, agreementId: String?): Intent =
            createIntent(context, isNeedEmail, screenIssue, agreementId)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On recreation the fragment manager restores the fragment already added, so replacing it
        // again is skipped.
        if (savedInstanceState == null) {
            // Bundle.getBoolean returns false for a missing key, so this is null only when the
            // intent has no extras at all.
            val isNeedEmail = intent.extras?.getBoolean(EXTRA_IS_NEED_EMAIL)
            val screenIssue = intent.extras?.getString(EXTRA_SCREEN_ISSUE)
            val agreementId = intent.extras?.getString(EXTRA_AGREEMENT_ID)
            // In practice the outcome rests on both strings being present, since a null
            // screenIssue or agreementId leaves the key absent.
            if (isNeedEmail  != null && screenIssue != null && agreementId != null) {
                val fragment = SignRemoteDocumentFragment()
                fragment.setArgs({ SignDocumentArguments(1, screenIssue, isNeedEmail, agreementId).invoke(this) })
                FragmentNavigator.replaceFragment(this, fragment)
            } else {
                // Required extras are missing, nothing to show
                finish()
            }
        }

    }
}
