/*
 * A single countdown cell with a value and a label. Every constructor inflates the layout into the
 * view itself, so setTimerValue works right after construction or XML inflation.
 */
package ua.telviro.ui.payment.landing.view.timer

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import java.util.Locale

import ua.telviro.databinding.PaymentTimerValueViewBinding

class TimerValueView : LinearLayout {

    private lateinit var binding: PaymentTimerValueViewBinding

    constructor(context: Context) : super(context) {
        initBinding()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initBinding()
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        initBinding()
    }

    private fun formatWithLeadingZero(value: Long): String {
        // Locale.US keeps ASCII digits whatever the device locale. %02d pads 5 to "05", while 123
        // prints in full.
        return String.format(Locale.US, "%02d", value)
    }

    private fun initBinding() {
        // attachToRoot true adds the inflated views as children of this LinearLayout.
        binding = PaymentTimerValueViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun setTimerValue(value: Long, title: String) {
        binding.pdTimerValue.text = formatWithLeadingZero(value)
        binding.pdTimerTitle.text = title
    }
}
