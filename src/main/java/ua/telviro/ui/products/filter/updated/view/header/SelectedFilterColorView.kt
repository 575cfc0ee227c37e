/*
 * Shows one selected colour filter as a label and a swatch image. The binding is created in
 * onFinishInflate, so either bind overload works only on a view inflated from its layout. The
 * FilterValue overload picks the swatch from the value's additional field. A null field gives the
 * multicolour drawable, and the white filter colour gives the plain coloured drawable. Any other
 * colour gives that same drawable tinted with the colour.
 */
package ua.telviro.ui.products.filter.updated.view.header

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.ShapeDrawable
import android.util.AttributeSet
import android.widget.FrameLayout

import ua.telviro.R
import ua.telviro.databinding.SelectedFilterColorViewBinding
import ua.telviro.ui.products.filter.controller.FilterValue
import ua.telviro.utils.ResourcesUtils

class SelectedFilterColorView : FrameLayout {

    lateinit var binding: SelectedFilterColorViewBinding

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    fun bind(filterValue: FilterValue) {
        binding.selectedFilterLable.text = filterValue.name

        val colour: Drawable? = when (val additional = filterValue.additional) {
            null -> {
                ResourcesUtils.getDrawable(context, R.drawable.f_varicoloured)
            }
            else -> {
                // Example: a value equal to the filter_whitecolor resource colour takes the first
                // branch, so the drawable keeps its own colour.
                val colourInt = additional.toInt()
                when (colourInt) {
                    ResourcesUtils.getColor(context, R.color.filter_whitecolor) -> {
                        ResourcesUtils.getDrawable(context, R.drawable.f_coloured)
                    }
                    else -> {
                        val drawable = ResourcesUtils.getDrawable(context, R.drawable.f_coloured)
                        val colourValue = additional.toInt()
                        // Drawables of any other class, or a null one, are returned without a
                        // tint.
                        when (drawable) {
                            is ShapeDrawable -> {
                                // mutate gives this instance its own state, so tinting one swatch
                                // does not recolour other drawables loaded from the same resource.
                                val backgroundCircle = drawable.mutate() as ShapeDrawable
                                backgroundCircle.paint.color = colourValue
                            }
                            is GradientDrawable -> {
                                val backgroundTemplate = drawable.mutate() as GradientDrawable
                                backgroundTemplate.setColor(colourValue)
                            }
                            is ColorDrawable -> {
                                val backgroundCircle = drawable.mutate() as ColorDrawable
                                backgroundCircle.color = colourValue
                            }
                        }
                        drawable
                    }
                }
            }
        }
        binding.colorImageView.setImageDrawable(colour)

    }

    /**
     * Sets only the label; the swatch keeps whatever the view last showed.
     */
    fun bind(filterValue: String) {
        binding.selectedFilterLable.text = filterValue
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = SelectedFilterColorViewBinding.bind(this)
    }
}
