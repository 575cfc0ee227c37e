/*
 * Runs the template callback on click, if one is set, after blocking the view through ViewUtils,
 * and posts a runnable that unblocks it 400 ms later.
 */
package com.bank

import android.view.View
import com.bank.domain.model.templates.Template

internal class TemplateClickListener(
        private val onTemplateClick: ((Template) -> Unit)?,
        private val template: Template,
    ) : View.OnClickListener {

        override fun onClick(view: View) {
            ViewUtils.blockView(view)
            onTemplateClick?.invoke(template)
            // The unblock is posted even when the callback is null, so the view never stays
            // blocked.
            view.postDelayed(TemplateResetRunnable(view), 400L)
        }

        private class TemplateResetRunnable(private val view: View) : Runnable {
            override fun run() {
                ViewUtils.unblockView(view)
            }
        }
    }
