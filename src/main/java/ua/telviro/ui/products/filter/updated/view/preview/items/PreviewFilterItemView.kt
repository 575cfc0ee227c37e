/*
 * Text row for a filter value whose card shows selection through its activated state and, in
 * exclusive menus, through elevation. binding is created in onFinishInflate, so bind must come
 * after inflation.
 */
package ua.telviro.ui.products.filter.updated.view.preview.items

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

import ua.telviro.databinding.PreviewFilterItemViewBinding
import ua.telviro.ui.products.filter.controller.FilterValue

class PreviewFilterItemView : FrameLayout {

  constructor(context: Context) : super(context)

  constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

  constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

  lateinit var binding: PreviewFilterItemViewBinding

  fun bind(filterValue: FilterValue, isExclusive: Boolean) {
    binding.previewFilterPlaceholder.isActivated = filterValue.isSelected
    binding.previewFilterLable.text = filterValue.name
    // Exclusive rows sit flat at 0 elevation when selected and raised at 4 when not. Non-exclusive
    // rows leave the elevation unchanged.
    if (isExclusive) {
      if (filterValue.isSelected) {
        binding.previewFilterPlaceholder.cardElevation = 0f
      } else {
        binding.previewFilterPlaceholder.cardElevation = 4f
      }
    }
  }

  override fun onFinishInflate() {
    super.onFinishInflate()
    binding = PreviewFilterItemViewBinding.bind(this)
  }
}
