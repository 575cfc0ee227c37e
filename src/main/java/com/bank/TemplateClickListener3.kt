/*
 * Handles a template click by locking the view, passing the template to the optional callback, and
 * unlocking the view 400 ms later so repeated taps in that window are blocked.
 */
package com.bank

import android.view.View
import com.bank.domain.model.templates.Template

private class TemplateClickListener(
    private val callback: ((Template) -> Unit)?,
    private val template: Template
) : View.OnClickListener {

    override fun onClick(view: View) {
        view.lockClick()
        callback?.invoke(template)
        view.postDelayed(Runnable(view), 400L)
    }

    class Runnable(private val view: View) : java.lang.Runnable {
        override fun run() {
            view.unlockClick()
        }
    }
}
