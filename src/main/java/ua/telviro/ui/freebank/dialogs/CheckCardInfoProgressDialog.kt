/*
 * Root view of the card-check progress dialog layout: it binds its children once inflation ends
 * and drops the binding on detach, so the text setters do nothing outside that window and ignore
 * null or empty text.
 */
package ua.telviro.ui.freebank.dialogs

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import ua.telviro.databinding.BankCardCheckInfoDialogProgressBinding

class CheckCardInfoProgressDialog : LinearLayout {
    var binding: BankCardCheckInfoDialogProgressBinding? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(
        context: Context, attrs: AttributeSet,
        defStyle: Int
    ) : super(context, attrs, defStyle)

    public override fun onFinishInflate() {
        super.onFinishInflate()

        // Children exist only after inflation finishes, so binding any earlier would not find
        // them.
        binding = BankCardCheckInfoDialogProgressBinding.bind(this)
    }

    public override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        binding = null
    }

    fun setTitle(title: String?) {
        if (binding == null) return
        if (!title.isNullOrEmpty()) {
            binding!!.titleTextView.text = title
        }
    }

    fun setSubTitle(title: String?) {
        if (binding == null) return
        if (!title.isNullOrEmpty()) {
            // The subtitle is made visible only when non-empty text arrives.
            binding!!.subTitleTextView.visibility = VISIBLE
            binding!!.subTitleTextView.text = title
        }
    }
}
