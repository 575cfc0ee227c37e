/*
 * Passes the bound template to the optional onSelected callback on click. If the callback is null,
 * the click only disables the view and re-enables it after 400 ms.
 */
package com.bank

import android.view.View

import com.bank.domain.model.templates.Template

class TemplateClickListener6(
    private val onSelected: ((Template) -> Unit)?,
    private val template: Template
) : View.OnClickListener {

    override fun onClick(view: View) {
        ViewUtils.disable(view)

        onSelected?.invoke(template)

        view.postDelayed({
            ViewUtils.enable(view)
        }, 400)
    }

}
