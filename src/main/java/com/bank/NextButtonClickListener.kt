package com.bank

import android.view.View

class NextButtonClickListener(
    @JvmField val host: BackHostFragment,
    @JvmField val binding: NextButtonBinding
) : View.OnClickListener {

    override fun onClick(view: View) {
        val button = binding.btnNext
        val fragment = host
        // design may be null; its absent color is still passed to the parser.
        val buttonColor = ColorParser.parseColor(fragment.design?.buttonColor)
        BaseFragment2.applyButtonState(host, true, button, null, buttonColor, 44)
        // cachedColor is set before updateCardColors runs, so that call sees it already true.
        fragment.cachedColor = true
        BackHostFragment.updateCardColors(fragment, true)
    }
}
