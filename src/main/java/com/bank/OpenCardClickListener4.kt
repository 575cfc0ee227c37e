package com.bank

import android.view.View
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.opennewcard.creditcard.CreditCardStartFragment

class OpenCardClickListener4(private val host: ConsentFormFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        ViewUtils.disable(view)
        // Without a view model factory nothing is recorded, but the button is still enabled again
        // after 400 ms.
        host.viewModelFactory?.let { factoryProvider ->
            val creditCardExtensions = factoryProvider.owner as CreditCardStartFragment
            val arguments = creditCardExtensions.arguments
            creditCardExtensions.argProductId = arguments?.getString("EXTRA_PRODUCT_ID")
            creditCardExtensions.argType = creditCardExtensions.arguments?.getString("EXTRA_TYPE")
            CreditCardStartFragment.putAnswer(creditCardExtensions, factoryProvider.completer as String, "true")
        }
        view.postDelayed({ ViewUtils.enable(view) }, 400)
    }
}
