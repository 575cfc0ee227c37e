/*
 * A checkout-style button whose look depends on whether the basket forms a single order. setData
 * styles it from a BasketButton and does nothing when none is given.
 */
package ua.telviro.ui.basket.update

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible

import ua.telviro.R
import ua.telviro.data.rest.entities.api2.basket.BasketButton
import ua.telviro.databinding.BasketMainButtonViewBinding

@StabilityInferred(parameters = 0)
class BasketMainButtonView : FrameLayout {

  constructor(context: Context) : super(context)
  constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
  constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

  private var binding =
    BasketMainButtonViewBinding.inflate(LayoutInflater.from(context), this, true)

  fun setData(
    basketButton: BasketButton? = null,
    isSingleOrder: Boolean = false
  ) {
    basketButton ?: return
    // For a single order it gets an orange rounded background and white text; otherwise it gets a
    // white background with an orange border and orange text.
    val bgIdRes = if (isSingleOrder) {
      R.drawable.orange_rounded_bg
    } else {
      R.drawable.white_with_orange_border_bg
    }
    val colorIdRes = if (isSingleOrder) {
      R.color.white
    } else {
      R.color.nortazo_card_orange_color
    }

    binding.root.background = ContextCompat.getDrawable(context, bgIdRes)

    // The label is set and shown only when the button has no cost text; with a cost present, only
    // the background changes.
    if (basketButton.cost.isNullOrEmpty()) {
      binding.checkoutButtonText.apply {
        text = basketButton.text
        setTextColor(ContextCompat.getColor(context, colorIdRes))
        isVisible = true
      }
    }
  }
}
