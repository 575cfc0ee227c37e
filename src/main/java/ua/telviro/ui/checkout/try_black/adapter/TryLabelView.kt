/*
 * A FrameLayout for one label row: it attaches its view binding once inflation finishes, and each
 * later bind call fills in a row number and the label text.
 */
package ua.telviro.ui.checkout.try_black.adapter

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import ua.telviro.data.rest.entities.api2.checkout.Label
import ua.telviro.databinding.TryBlackLabelViewBinding

class TryLabelView : FrameLayout {

    lateinit var binding: TryBlackLabelViewBinding

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyle: Int
    ) : super(context, attrs, defStyle)

    /**
     * This is the only place binding is set, so calling bind before inflation has finished throws
     * on the uninitialized lateinit.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = TryBlackLabelViewBinding.bind(this)
    }

    fun bind(position: Int, label: Label) {
        binding.also {
            // Positions start at zero, so the number is one higher: position 2 shows "3".
            binding.numberTextView.text = (position + 1).toString()
            binding.tryLabelTextView.text = label.txt
        }
    }

}
