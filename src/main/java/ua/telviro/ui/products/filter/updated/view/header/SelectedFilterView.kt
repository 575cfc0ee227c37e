/*
 * Renders one selected filter as a label with an optional icon. Price bounds are recognised by the
 * value's prefix and shown as a localized min or max label followed by the name, with no icon. Any
 * other value is labelled with its name. It gets the icon of the widget that FilterController
 * returns for its widget type.
 */
package ua.telviro.ui.products.filter.updated.view.header

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

import com.bank.StringUtils2

import ua.telviro.R
import ua.telviro.databinding.SelectedFilterViewBinding
import ua.telviro.ui.products.filter.controller.FilterController
import ua.telviro.ui.products.filter.controller.FilterValue

class SelectedFilterView : FrameLayout {

    lateinit var binding: SelectedFilterViewBinding

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)


    @SuppressLint("SetTextI18n")
    fun bind(filterValue: FilterValue, filterController: FilterController) {
        when {
            // Example: a value starting with price-min and named 100 shows the min label, a space,
            // then 100.
            StringUtils2.startsWith(filterValue.value, "price-min", false) -> {
                binding.selectedFilterLable.text = context.getString(R.string.seek_bar_min_label) + " " + filterValue.name
                binding.selectedFilterIcon.visibility = GONE
            }
            StringUtils2.startsWith(filterValue.value, "price-max", false) -> {
                binding.selectedFilterLable.text = context.getString(R.string.seek_bar_max_label) + " " + filterValue.name
                binding.selectedFilterIcon.visibility = GONE
            }
            else -> {
                // Returns early when the label already shows this name, so rebinding the same name
                // leaves the icon and its visibility as they were.
                if (binding.selectedFilterLable.text == filterValue.name) return

                binding.selectedFilterLable.text = filterValue.name

                val filterWidgetByType = filterController.getFilterWidgetByType(filterValue.widget)
                val icon = filterWidgetByType?.icon
                if (icon?.png != null) {

                    val url = binding.selectedFilterIcon.originImageUrl
                    // The image is loaded again only when its URL differs from the one already
                    // shown, with isSaveInMemoryCash set first.
                    if (url == null || url != icon.png) {
                        binding.selectedFilterIcon.isSaveInMemoryCash = true
                        binding.selectedFilterIcon.setImageUrl(icon.png)
                    }
                    binding.selectedFilterIcon.visibility = VISIBLE
                } else {
                    binding.selectedFilterIcon.visibility = GONE
                }
            }
        }
    }

    /**
     * Sets only the label, leaving the icon as it was.
     */
    fun bindStr(filterValue: String) {
        binding.selectedFilterLable.text = filterValue
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = SelectedFilterViewBinding.bind(this)
    }
}
