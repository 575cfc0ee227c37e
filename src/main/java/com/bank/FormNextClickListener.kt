/*
 * Advances a ChatFragment to its next form by passing the form id, selection text, autoList and a
 * step counter to its listener. The view is disabled meanwhile and re-enabled 400 ms later.
 */
package com.bank

import android.view.View
import com.bank.domain.model.limits.Form

class FormNextClickListener(
    private val fragment: ChatFragment,
    private val form: Form,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        ViewUtils.disable(v!!)
        fragment.apply {
            listener?.let {
                // The counter is the COUNT_KEY argument plus one, so a missing argument gives 1.
                val counter = (arguments?.getInt(ChatFragment.Companion.COUNT_KEY) ?: 0) + 1
                val formId = this@FormNextClickListener.form.id ?: ""
                val value = currentSelection?.text ?: ""
                it.onNextForm(formId, value, autoList, counter)
            }
        }
        v.postDelayed({ ViewUtils.enable(v) }, 400L)
    }
}
