/*
 * Renders one checkout hint with an emoji icon, an optional title and subtitle, and text and
 * background colours taken from the hint. The injected fields and the binding are only set in
 * onFinishInflate, so bind must not be called before inflation finishes, or the lateinit binding
 * throws.
 */
package ua.telviro.ui.checkout.try_black.hints

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.LinearLayout

import androidx.core.view.isVisible

import javax.inject.Inject

import ua.telviro.data.HostProvider
import ua.telviro.data.fragments.DeepLinkDispatcher
import ua.telviro.data.rest.entities.api2.checkout.black_hint.CheckoutHint
import ua.telviro.databinding.BlackHintViewCheckoutBinding
import ua.telviro.ui.checkout.ViewScope
import ua.telviro.utils.changeBackgroundColor
import ua.telviro.utils.isValidColor

class BlackHintView : LinearLayout {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    @Inject
    lateinit var mDeepLinkDispatcher: DeepLinkDispatcher

    @Inject
    lateinit var hostProvider: HostProvider

    lateinit var binding: BlackHintViewCheckoutBinding

    override fun onFinishInflate() {
        super.onFinishInflate()

        // Fills the two @Inject fields through the graph found from this view's context, before
        // the binding is created.
        ViewScope.viewScope(context).inject(this)
        binding = BlackHintViewCheckoutBinding.bind(this)
    }

    fun bind(
        checkoutHint: CheckoutHint,
    ) {
        binding.apply {
            blackHintIcon.setText(checkoutHint.emoji)

            // An invalid colour string leaves both text colours as they were, so Color.parseColor
            // only sees strings that passed isValidColor.
            if (isValidColor(checkoutHint.textColor)) {
                blackHintTitle.setTextColor(Color.parseColor(checkoutHint.textColor))
                blackHintSubtitle.setTextColor(Color.parseColor(checkoutHint.textColor))
            }

            changeBackgroundColor(root, checkoutHint.backgroundColor)

            // A null or empty title hides the view instead of showing blank text; the run branch
            // is reached only when takeIf yields null.
            checkoutHint.title.takeIf { !it.isNullOrEmpty() }?.also {
                blackHintTitle.setText(checkoutHint.title)
                blackHintTitle.isVisible = true
            } ?: run { blackHintTitle.isVisible = false }

            checkoutHint.subtitle.takeIf { !it.isNullOrEmpty() }?.also {
                blackHintSubtitle.setText(checkoutHint.subtitle)
                blackHintSubtitle.isVisible = true
            } ?: run { blackHintSubtitle.isVisible = false }
        }
    }
}
