/*
 * Binds a LinearLayout's inflated children through view binding, then injects its dependencies via
 * the scope resolved from its context. Both happen in onFinishInflate, so binding is not set
 * before the XML children exist.
 */
package ua.telviro.ui.payment.landing.view.subscibe

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import ua.telviro.databinding.PaymentDoneSubscribeViewBinding
import ua.telviro.ui.payment.ViewScope

class PaymentDoneSubscribeView : LinearLayout {

    lateinit var binding: PaymentDoneSubscribeViewBinding

    constructor(context: Context):super(context)
    constructor(context: Context, attrs: AttributeSet):super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyle: Int):super(context,attrs, defStyle)

    override fun onFinishInflate() {
        super.onFinishInflate()

        binding = PaymentDoneSubscribeViewBinding.bind(this)
        ViewScope.viewScope(context).inject(this)
    }

}
