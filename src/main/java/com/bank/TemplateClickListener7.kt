/*
 * On click, passes the bound template to the optional callback, keeping the view disabled for 400
 * ms to ignore repeated taps.
 */
package com.bank

import android.view.View
import com.bank.domain.model.templates.Template

class TemplateClickListener7(private val callback: ((Template) -> Unit)?, private val template: Template) : View.OnClickListener {
    override fun onClick(view: View) {
        ViewUtils.disable(view)
        callback?.invoke(template)
        view.postDelayed({ ViewUtils.enable(view) }, 400)
    }
}
