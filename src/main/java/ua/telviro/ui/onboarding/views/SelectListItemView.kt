/*
 * Shows one onboarding grouped-select row and opens the value dialog from it. setComponent sets
 * the texts and replaces the click listener, so each tap builds a new dialog with the same
 * component and callback.
 */
package ua.telviro.ui.onboarding.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import ua.telviro.data.rest.entities.api2.onboarding.SelectGroupedComponent
import ua.telviro.databinding.SelectListItemViewBinding

/**
 * An onboarding row for a grouped select: its label and the value picked so far; a tap opens
 * the [SelectGroupedValueDialog].
 */
class SelectListItemView(context: Context, attrs: AttributeSet?, defStyle: Int) : FrameLayout(context, attrs, defStyle) {

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context) : this(context, null, 0)

    private val binding = SelectListItemViewBinding.inflate(LayoutInflater.from(context), this, true)

    fun setComponent(component: SelectGroupedComponent, onValueSelected: (String) -> Unit) {
        binding.label.text = component.label
        // Shows the first group value that is not null, or empty text if there is none. For
        // example, groups whose values are null, M and L show M.
        binding.selectedSize.text = component.groups.firstNotNullOfOrNull { it.selectedValue } ?: ""
        setOnClickListener {
            SelectGroupedValueDialog(context, component, onValueSelected).show()
        }
    }
}
