/*
 * Shows a SelectComponent's options as a grid of radio-style rows, reusing SingleSelectAdapter
 * with at most one selected value. setComponent installs the layout manager, the adapter and 8 dp
 * spacing. It must run before updateView, which casts the adapter, replaces its data and refreshes
 * every row.
 */
package ua.telviro.ui.onboarding.views

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ua.telviro.data.rest.entities.api2.onboarding.SelectComponent
import ua.telviro.utils.dpToPx

class OnboardingSingleSelectView : RecyclerView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    fun setComponent(component: SelectComponent, onChangeListener: (String, Boolean) -> Unit) {
        layoutManager = GridLayoutManager(context, component.columnsCount)
        // The single selected value is wrapped in a list so the shared adapter can be reused; a
        // null selectedValue becomes an empty list.
        adapter = SingleSelectAdapter(
                component.options,
                SingleSelectAdapter.Type.TEXT_WITH_RADIO,
                listOfNotNull(component.selectedValue)
        ) { value, isSelected, _ ->
            onChangeListener(value, isSelected)
        }
        // The spacing is 8 dp converted to pixels, with the same column count as the grid's span
        // count.
        addItemDecoration(GridSpacingItemDecoration(component.columnsCount, 8f.dpToPx(context), false))

    }


    fun updateView(value: SelectComponent) {
        (adapter as SingleSelectAdapter).apply {
            items = value.options
            selectedValues = listOfNotNull(value.selectedValue)
            // A full refresh is needed because the item list is replaced and both the old and the
            // new selected rows can change.
            notifyDataSetChanged()
        }
    }
}
