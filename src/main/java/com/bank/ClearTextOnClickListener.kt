package com.bank

import android.view.View

class ClearTextOnClickListener(
    @JvmField val binding: TemplateEditBinding
) : View.OnClickListener {

    override fun onClick(view: View) {
        // The view stays disabled for 400 ms after clearing, so repeated taps in that window are
        // ignored.
        ViewUtils.disable(view)
        binding.editText.setText("")
        view.postDelayed(DelayedViewAction(view), 400L)
    }
}
