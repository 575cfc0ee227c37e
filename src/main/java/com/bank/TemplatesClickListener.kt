/*
 * Click handler that reports WidgetType.TEMPLATES to an optional listener, disabling the view
 * first and re-enabling it 400 ms later.
 */
package com.bank

import android.view.View

class TemplatesClickListener(
    private val listener: ((WidgetType) -> Unit)?,
) : View.OnClickListener {
    override fun onClick(view: View) {
        view.let { ViewUtils.disableTemporarily(it) }
        listener?.invoke(WidgetType.TEMPLATES)
        view.postDelayed(
            { view.let { view -> ViewUtils.enableClicks(view) } },
            400L
        )
    }

}
