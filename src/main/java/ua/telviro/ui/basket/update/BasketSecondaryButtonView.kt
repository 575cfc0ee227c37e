/*
 * A card button that shows a label next to its cost. It becomes visible only when setData gets a
 * button whose cost is non-empty.
 */
package ua.telviro.ui.basket.update

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.cardview.widget.CardView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.view.isVisible

import ua.telviro.data.rest.entities.api2.basket.BasketButton
import ua.telviro.databinding.BasketSecondaryButtonViewBinding

@StabilityInferred(parameters = 0)
class BasketSecondaryButtonView : CardView {

  constructor(context: Context) : super(context)
  constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
  constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int): super(context, attrs, defStyleAttr)

  private var binding = BasketSecondaryButtonViewBinding.inflate(LayoutInflater.from(context), this, true)

  fun setData(basketButton: BasketButton?) {
    basketButton ?: return

    // A null or empty cost leaves both texts and the card's visibility as they were.
    if (basketButton.cost.isNullOrEmpty()) {
      return
    }

    binding.apply {
      bnplButtonText.text = basketButton.text
      bnplButtonValue.text = basketButton.cost
    }

    // The card is never hidden here, so a card shown by an earlier call stays visible.
    binding.root.isVisible = true
  }
}
