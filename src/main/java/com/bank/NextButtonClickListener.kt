package com.bank

import android.view.View

class NextButtonClickListener(
    @JvmField val host: OpenCreditCardSwitchFormFragment2,
    @JvmField val binding: NextButtonBinding
) : View.OnClickListener {

    override fun onClick(view: View) {
        val button = binding.btnNext
        // design may be null; its absent color is still passed to the parser.
        val buttonColor = BankUtils.parseColorOrNull(host.design?.buttonColor)
        host.applyButtonState(true, button, null, buttonColor)
        // cachedFlag is set before updateCardColors runs, so that call sees it already true.
        host.cachedFlag = true
        OpenCreditCardSwitchFormFragment2.updateCardColors(host, true)
    }
}
