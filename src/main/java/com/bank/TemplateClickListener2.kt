/*
 * Passes a tapped template to the adapter while its isActive flag is set, and disables the view
 * for 400 ms.
 */
package com.bank

import android.view.View
import com.bank.domain.model.templates.Template

class TemplateClickListener2(
    private val handler: TemplatesAdapter,
    private val template: Template,
) : View.OnClickListener {

    override fun onClick(v: View) {
        ViewUtils.disable(v)
        if (handler.isActive) {
            // Clearing isActive first lets only one template click through; this listener never
            // sets it back.
            handler.isActive = false
            handler.templateItemClick(template)
        }
        v.postDelayed(ClickReleaseRunnable(v), 400)
    }

    private class ClickReleaseRunnable(private val v: View) : Runnable {
        override fun run() {
            ViewUtils.enable(v)
        }
    }
}
