/*
 * Supplies exactly one row, the basket footer, which is inflated from its layout and bound again
 * each time the list binds it.
 */
package ua.telviro.ui.basket.update

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView

import ua.telviro.R

@StabilityInferred(parameters = 1)
class BasketFooterAdapter : RecyclerView.Adapter<BasketFooterAdapter.BasketFooterHolder>() {

  override fun getItemCount() = 1

  @StabilityInferred(parameters = 0)
  class BasketFooterHolder(
    val basketFooterLayout: BasketFooterLayout
  ) : RecyclerView.ViewHolder(basketFooterLayout)

  override fun onCreateViewHolder(
    parent: ViewGroup,
    viewType: Int
  ): BasketFooterHolder {
    val view = LayoutInflater.from(parent.context).inflate(R.layout.basket_footer_layout, parent, false)
    /**
     * The root of basket_footer_layout must be a BasketFooterLayout, or this cast throws.
     */
    return BasketFooterHolder(view as BasketFooterLayout)
  }

  override fun onBindViewHolder(holder: BasketFooterHolder, position: Int) {
    // Each bind attaches the footer's show listeners again and hides the recent-products block for
    // signed-out users.
    holder.basketFooterLayout.bind()
  }
}
