/*
 * A LinearLayout that serves as the root of a BNPL dialog's custom view and exposes a message text
 * and a progress indicator through a view binding that exists only between inflation and
 * detachment.
 */
package ua.telviro.ui.bnpl.dialogs

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

import ua.telviro.databinding.BnplDialogBinding
import ua.telviro.ui.tools.UiUtils

class BnplProgressMessageDialog : LinearLayout {
    /**
     * Bound in onFinishInflate and cleared on detach, so setMessage and showProgress do nothing
     * outside that window.
     */
    var binding: BnplDialogBinding? = null

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        binding = null
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = BnplDialogBinding.bind(this)
    }

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context, attrs, defStyle
    )

    fun setMessage(message: String?) {
        if (!message.isNullOrEmpty()) {
            binding?.bnplMessageTextView?.text = message
        }
    }

    fun showProgress(show: Boolean) {
        binding?.let {
            UiUtils.setVisible(show, it.progressView)
        }
    }

}
