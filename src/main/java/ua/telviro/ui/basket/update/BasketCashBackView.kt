/*
 * A card that shows the user's cashback amount as the basket header, or removes itself from the
 * layout when there is no cashback text. Its binding is created in onFinishInflate, so bind must
 * only be called on an inflated instance.
 */
package ua.telviro.ui.basket.update

import android.content.Context
import android.util.AttributeSet

import androidx.cardview.widget.CardView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.view.isGone
import androidx.core.view.isVisible

import ua.telviro.R
import ua.telviro.databinding.BasketCashBackItemBinding
import ua.telviro.ui.cashback.extractDigitsValue
import ua.telviro.ui.cashback.formatPrice

@StabilityInferred(parameters = 0)
class BasketCashBackView: CardView {

  constructor(context: Context) : this(context, null, 0)

  constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

  constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
    context,
    attrs,
    defStyleAttr
  )

  lateinit var basketCashBackItemBinding: BasketCashBackItemBinding

  override fun onFinishInflate() {
    super.onFinishInflate()
    basketCashBackItemBinding = BasketCashBackItemBinding.bind(this)

    if (isInEditMode) {
      return
    }
  }

  fun bind(cashbackText: String?) {
    if (cashbackText != null) {
      isVisible = true
      // Only the digit characters of the text are kept, then formatted as a price inside the
      // usage_cashback_value string.
      val cashbackValue = cashbackText.extractDigitsValue().toInt()
      basketCashBackItemBinding.textCashbackValue.text = context.getString(
        R.string.usage_cashback_value,
        cashbackValue.formatPrice())
    } else {
      // The card is made gone rather than invisible, so the header takes up no space in the list.
      isGone = true
    }
  }
}
