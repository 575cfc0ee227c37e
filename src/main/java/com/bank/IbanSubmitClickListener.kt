/*
 * Handles a submit click: it disables the clicked view, hides the keyboard, then opens
 * PutIbanFragment, built either from the fragment's template or from the typed text. It turns the
 * view back on 400 ms later.
 */
package com.bank

import android.os.Bundle
import android.view.View

class IbanSubmitClickListener(val binding: PayHistoryBinding, val fragment: PutIbanPayInfoFragment) : View.OnClickListener {

    override fun onClick(view: View) {
        // Disabling first blocks repeated taps until DelayedViewTask runs.
        view.disable()
        fragment.requireActivity().hideKeyboard()
        if (fragment.template != null) {
            navigateResult(fragment.template!!)
        } else {
            // Without a template, the typed text is prefixed with "UA" and passed on as the IBAN.
            fragment.replaceWithLeftAnimation(PutIbanFragment.newInstanceWithIban("UA" + binding.etInput.text))
        }
        // re-enable the view after a short delay
        view.postDelayed(DelayedViewTask(view), 400L)
    }

    private fun navigateResult(template: SimpleTransactionEvent) {
        // The template travels inside a Bundle under the IBAN_FROM_QR_EVENT key.
        FragmentNavigator.navigate(fragment.requireActivity(), PutIbanFragment.newInstanceFromBundle(Bundle().apply { putParcelable("IBAN_FROM_QR_EVENT", template) }))
    }

    class DelayedViewTask(private val view: View) : Runnable {
        override fun run() {
            view.enable()
        }
    }
}
