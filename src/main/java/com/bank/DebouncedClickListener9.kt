package com.bank

import android.view.View

class DebouncedClickListener9(
    private val onClickAction: (() -> Unit)?,
) : View.OnClickListener {
    override fun onClick(v: View) {
        // The view is disabled before the action runs, so a second tap during the action is
        // ignored.
        ViewUtils.disable(v)

        onClickAction?.invoke()

        // Re-enable the view after a short delay so repeated taps are ignored
        v.postDelayed({ ViewUtils.enable(v) }, 400L)
    }
}
