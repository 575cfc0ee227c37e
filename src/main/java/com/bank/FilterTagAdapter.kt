/*
 * Shows filter tags in a RecyclerView as cards whose stroke, fill, clear icon and logo depend on
 * whether each tag is selected. Tapping a card reports its type to tagsListener, and tapping the
 * clear icon reports it to resetListener. items, dateLabel and selectedStrokeColor are read only
 * while binding, so after changing them the adapter must be notified before the cards show the
 * change.
 */
package com.bank

import android.content.res.ColorStateList
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.rebbix.telviro.R
import unnamed.CompatHelpers

class FilterTagAdapter(
  val tagsListener: (FilterType) -> Unit,
  val resetListener: (FilterType) -> Unit
) : RecyclerView.Adapter<FilterTagAdapter.FilterTagViewHolder>() {
  val items: ArrayList<FilterTagItem> = ArrayList()

  /**
   * Image passed for the DATE tag's logo, with the date drawable as the fallback.
   */
  var dateLabel: String? = null

  /**
   * When set, replaces the green stroke on selected cards.
   */
  var selectedStrokeColor: Int? = null

  public override fun getItemCount(): Int = items.size

  public override fun onBindViewHolder(holder: FilterTagViewHolder, position: Int): Unit {
    val item = items[position]
    with(holder.binding) {
      tvFilterTagName.text = item.name

      val isSelected = item.isSelected
      val context = root.context
      card.apply {
        // Selected cards get a selectedStrokeColor or green stroke over a progress-background
        // fill. Unselected cards use that same progress-background color as their stroke over a
        // white fill.
        strokeColor = if (isSelected) {
          selectedStrokeColor ?: ContextCompat.getColor(context, R.color.green_new_design)
        } else {
          ContextCompat.getColor(context, R.color.background_logo_progress)
        }

        backgroundTintList = ColorStateList.valueOf(
          ContextCompat.getColor(
            context,
            if (item.isSelected) {
              R.color.background_logo_progress
            } else {
              ua.telviro.R.color.white
            }
          )
        )
      }

      ivClear.setVisible(item.isSelected)
      // Listeners are reattached on every bind because holders are recycled, so each lambda holds
      // the item bound most recently.
      ivClear.setOnClickListener { resetListener.invoke(item.type) }

      // Unselected tags hide the logo, so an image load only starts for selected tags.
      if (item.isSelected) {
        ivFilterTagLogo.show()

        when(item.type) {
          FilterType.CATEGORY -> { ImageLoader.loadImage(ivFilterTagLogo, item.image, false, false, null) }
          FilterType.DATE -> {
            ImageLoader.loadImageWithFallback(ivFilterTagLogo, dateLabel, R.drawable.ic_filter_tag_date)
          }
        }
      } else {
        ivFilterTagLogo.hide()
      }

      root.setOnClickListener { tagsListener.invoke(item.type) }
    }
  }

  /**
   * Inflates the tag layout without attaching it, because RecyclerView adds the view to the parent
   * itself.
   */
  public override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterTagViewHolder =
      FilterTagViewHolder(
    ViewFilterTagItemBinding.bind(CompatHelpers.inflate(parent, R.layout.view_filter_tag_item,
            parent, false))
  )

  public inner class FilterTagViewHolder(
    public val binding: ViewFilterTagItemBinding
  ) : RecyclerView.ViewHolder(binding.root)
}
