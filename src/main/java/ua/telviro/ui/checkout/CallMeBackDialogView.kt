/*
 * Body of the call-me-back hint dialog. setHint fills in the title, a message built from the
 * hint's paragraphs, and a close button that calls the given listener. The binding is created in
 * onFinishInflate, so setHint must run after inflation, or the lateinit binding throws.
 */
package ua.telviro.ui.checkout

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import ua.telviro.data.rest.entities.api2.order.CallMeHint
import ua.telviro.databinding.CallMeBackDialogBinding
import ua.telviro.ui.checkout.listeners.ICloseDialogListener

class CallMeBackDialogView : ConstraintLayout {

    lateinit var binding: CallMeBackDialogBinding

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyle: Int)
            : super(context, attrs, defStyle)

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = CallMeBackDialogBinding.bind(this)
    }

    fun setHint(callMeHint: CallMeHint, ICloseDialogListener : ICloseDialogListener) {
        binding.callMeBackDialogTitle.text = callMeHint.title
        // Paragraphs are joined with line breaks
        var plainMessage = ""
        // A newline goes before every paragraph except the first, e.g. ["A","B","C"] gives
        // "A\nB\nC". An empty list leaves the message empty.
        for (i in callMeHint.paragraphs.indices) {
            if (i != 0) {
                plainMessage = "$plainMessage\n"
            }
            plainMessage = plainMessage + callMeHint.paragraphs[i]
        }

        binding.callMeBackDialogMessage.text = plainMessage

        // The view never dismisses the dialog itself; closing is left to the listener.
        binding.closeDialog.setOnClickListener { ICloseDialogListener.close() }
    }
}
