/*
 * Chooses the first payment screen from the Intent extras. An IBAN template or QR data opens
 * PutIbanFragment, the communal flag opens LoadingDataFragment, and anything else opens
 * OtherPayFragment. On first creation it also sets an OK result that asks the caller to refresh
 * its data. The companion only writes the communal flag; the template and QR keys are read here
 * but not written by this companion.
 */
package com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.paybuttons.otherpay

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import com.bank.ErrorHandlingActivity
import com.bank.FragmentNavigator
import com.bank.LoadingDataFragment
import com.bank.PutIbanFragment
import com.bank.domain.model.templates.Template

class OtherPayActivity : ErrorHandlingActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            // let is called on the nullable extras itself rather than with ?.let, so the null case
            // is handled inside the block instead of being skipped.
            intent?.extras.let { bundle ->
                if (bundle == null) {
                    // No extras at all opens the default screen, for example when createIntent got
                    // a null flag and added nothing.
                    OtherPayFragment.newInstance().let { fragment ->
                        FragmentNavigator.openFragment(this, fragment)
                    }
                } else {
                    // Checks run in priority order: template first, then QR data, then the
                    // communal flag. If none matches, the default OtherPayFragment is opened.
                    val template = bundle.getParcelable<Template>("EXTRA_IBAN_TEMPLATE")
                    if (template != null) {
                        PutIbanFragment.newInstance(template).let {
                            FragmentNavigator.openFragment(this, it)
                        }
                    } else if (bundle.getParcelable<Parcelable>("IBAN_FROM_QR_EVENT") != null) {
                        PutIbanFragment.newInstanceFromBundle(bundle).let {
                            FragmentNavigator.openFragment(this, it)
                        }
                    } else if (bundle.getBoolean(OPEN_COMMUNAL)) {
                        LoadingDataFragment().let { fragment ->
                            FragmentNavigator.openFragment(this, fragment)
                        }
                    } else {
                        OtherPayFragment.newInstance().let { fragment ->
                            FragmentNavigator.openFragment(this, fragment)
                        }
                    }
                }
            }
            // The result is set whichever fragment was opened, but only when savedInstanceState is
            // null.
            setResult(RESULT_OK, Intent().putExtra("refresh_data", true))
        }
    }

    companion object {
        fun newIntent(context: Context, openCommunal: Boolean? = null): Intent = createIntent(context, openCommunal)

        private const val OPEN_COMMUNAL = "OPEN_COMMUNAL"

        fun createIntent(
            context: Context,
            openCommunal: Boolean?
        ): Intent = Intent(context, OtherPayActivity::class.java).apply {
            // A null flag adds no extra at all; true and false are both stored, and false behaves
            // the same as no flag.
            openCommunal?.let {
                putExtra(OPEN_COMMUNAL, it)
            }
        }
        /**
         * Opens the default screen when no other extras are present. Any other extra without
         * a matching key also leads to the default screen.
         */
        fun createIntentWithoutFlag(context: Context) =
            createIntent(context, null)
    }
}
