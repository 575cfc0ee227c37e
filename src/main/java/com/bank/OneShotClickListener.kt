/*
 * Reports a template only while the adapter's enabled flag is true, and clears the flag on that
 * click. Later clicks, while it stays false, only lock the view and re-enable it 400 ms later.
 */
package com.bank

import android.view.View
import com.bank.domain.model.templates.Template

class OneShotClickListener(val state: TemplateAdapter2, val onSelected: Function1<Template, Unit>?, val template: Template) : View.OnClickListener {

    override fun onClick(view: View) {
        ViewUtils.lockClicks(view)
        if (state.enabled) {
            state.enabled = false
            onSelected?.invoke(template)
        }
        view.postDelayed(OneShotClickResetRunnable(view), 400)
    }
}
