/*
 * Click listener that passes its template to an optional callback. It disables the clicked view
 * first and posts a ViewReleaseRunnable to re-enable it after 400 ms.
 */
package com.bank

import android.view.View
import com.bank.domain.model.templates.Template

class TemplateClickListener5(
    private val callback: ((Template) -> Unit)?,
    private val template: Template,
) : View.OnClickListener {

    override fun onClick(view: View) {
        view.disable()
        callback?.invoke(template)
        view.postDelayed(ViewReleaseRunnable(view), 400)
    }

}
