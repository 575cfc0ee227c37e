/*
 * Swatch row for one filter value: a label, an activated state that follows isSelected, and a
 * swatch chosen from additional. A null additional shows f_varicoloured, and a value equal to the
 * filter_whitecolor resource shows f_whitecoluored. Any other color tints a mutated f_coloured.
 * binding is set in onFinishInflate, so bind works only on a view inflated from XML.
 */
package ua.telviro.ui.products.filter.updated.view.preview.items

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.ShapeDrawable
import android.util.AttributeSet
import android.widget.FrameLayout

import ua.telviro.R
import ua.telviro.databinding.PreviewFilterColorItemViewBinding
import ua.telviro.ui.products.filter.controller.FilterValue
import ua.telviro.utils.ResourcesUtils

class PreviewFilterItemColorView : FrameLayout {

  constructor(context: Context) : super(context)

  constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

  constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

  lateinit var binding: PreviewFilterColorItemViewBinding

  fun bind(filterValue: FilterValue) {
    binding.previewFilterLable.text = filterValue.name
    binding.previewFilterColorPlaceholder.isActivated = filterValue.isSelected
    // A null additional stays null here and selects f_varicoloured below.
    val color: Int? = filterValue.additional?.toInt()
    val colorDrawable = if (color == null) {
      ResourcesUtils.getDrawable(context, R.drawable.f_varicoloured)
    } else if (color == ResourcesUtils.getColor(context, R.color.filter_whitecolor)) {
      ResourcesUtils.getDrawable(context, R.drawable.f_whitecoluored)
    } else {
      // mutate() gives this drawable its own state, so the tint does not spread to other drawables
      // loaded from the same resource. For example, a GradientDrawable gets setColor(color).
      // Drawable types other than the three listed keep their default color.
      ResourcesUtils.getDrawable(context, R.drawable.f_coloured)?.also { drawable ->
        when (drawable) {
          is ShapeDrawable -> drawable.mutate().also { (it as ShapeDrawable).paint.color = color }
          is GradientDrawable -> drawable.mutate().also { (it as GradientDrawable).setColor(color) }
          is ColorDrawable -> drawable.mutate().also { (it as ColorDrawable).color = color }
          else -> {}
        }
      }
    }
    binding.colorImageView.setImageDrawable(colorDrawable)
  }

  override fun onFinishInflate() {
    super.onFinishInflate()
    binding = PreviewFilterColorItemViewBinding.bind(this)
  }
}
