/*
 * Opens one of two utility payment screens from a single extras bundle. The companion builds the
 * intent: meter-input arguments when the check data lists any products, field-input arguments
 * otherwise. onCreate then picks the fragment by testing for a parcelable under
 * "EXTRA_CHECK_RESULT", so the two sides only agree if the meter-input arguments include that key.
 */
package com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.paybuttons.otherpay.communal

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import com.bank.ErrorHandlingActivity
import com.bank.FragmentNavigator
import com.bank.MetersInputFragment
import com.bank.UtilityFieldsFragment
import com.bank.domain.model.templates.Template
import com.bank.domain.model.utilities.FieldSetItem
import com.bank.domain.model.utilities.UtilityCategory
import com.bank.domain.model.utilities.UtilityCheckData

class UtilitiesActivity : ErrorHandlingActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            val extras = intent?.extras
            if (extras != null) {
                // A non-null parcelable under this key selects meter input. Any other bundle,
                // including one without the key, goes to the fields screen, which gets the whole
                // bundle as its arguments.
                val fragment: Fragment = if (extras.getParcelable<Parcelable>("EXTRA_CHECK_RESULT") != null) {
                    MetersInputFragment.newInstance(extras)
                } else {
                    UtilityFieldsFragment().apply { arguments = extras }
                }
                FragmentNavigator.navigateTo(this, fragment)
            }
        }
    }

    companion object {
        /**
         * Gives the same intent as createIntent.
         */
        fun newIntent(
            context: Context,
            templateItem: Template,
            fsi: FieldSetItem,
            utilityCheckData: UtilityCheckData,
            category: UtilityCategory?
        ): Intent = createIntent(context, templateItem, fsi, utilityCheckData, category)

        fun createIntent(
            context: Context,
            templateItem: Template,
            fsi: FieldSetItem,
            utilityCheckData: UtilityCheckData,
            category: UtilityCategory?
        ): Intent =
            Intent(context, UtilitiesActivity::class.java).apply {
                // Example: check data with two products yields meter-input extras; an empty
                // product list yields field-input extras.
                if (utilityCheckData.products.isNotEmpty()) {
                    putExtras(MetersInputFragment.createArguments(utilityCheckData, fsi, templateItem, category))
                } else {
                    putExtras(UtilityFieldsFragment.createArgs(fsi, templateItem, category))
                }
            }
    }
}
