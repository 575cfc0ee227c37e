/*
 * On click, reads the product id and type from the target fragment's arguments, then passes the
 * provider's argument and "true" to putAnswer, keeping the view disabled for 400 ms against
 * repeated taps.
 */
package com.bank

import android.view.View
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.opennewcard.creditcard.OpenCreditCardMainFragment

internal class OpenCardClickListener4(private val host: ConsentFormFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        ViewUtils.disable(view)
        // Without a view model factory nothing is updated, but the view is still re-enabled after
        // the delay.
        host.viewModelFactory?.let { factoryProvider ->
            val creditCardExtensions = factoryProvider.target as OpenCreditCardMainFragment
            val arguments = creditCardExtensions.arguments
            // Both fields are refreshed before putAnswer runs, and become null when the arguments
            // or their keys are absent.
            creditCardExtensions.productId = arguments?.getString("EXTRA_PRODUCT_ID")
            creditCardExtensions.type = creditCardExtensions.arguments?.getString("EXTRA_TYPE")
            OpenCreditCardMainFragment.putAnswer(creditCardExtensions, factoryProvider.argument as String, "true")
        }
        view.postDelayed({ ViewUtils.enable(view) }, 400)
    }
}
