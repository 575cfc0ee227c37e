/*
 * Shows a SelectListComponent's options as a grid RecyclerView in which several values can be
 * selected, using the shared SingleSelectAdapter. setComponent must run first because it installs
 * the grid layout manager, the adapter and the spacing. updateView later casts that adapter and
 * swaps its items and selected values. Each toggle reaches the caller as a value and its new
 * selected flag.
 */
package ua.telviro.ui.onboarding.views

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ua.telviro.data.rest.entities.api2.onboarding.SelectListComponent
import ua.telviro.utils.dpToPx

class OnboardingMultiSelectView : RecyclerView {
    private var onChangeStateListener: ((Parcelable) -> Unit)? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    fun setComponent(component: SelectListComponent, onChangeListener: (String, Boolean) -> Unit) {
        layoutManager = GridLayoutManager(context, component.columnsCount)
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)

        // Options without labels are shown as images
        val type = if (component.options.first().label == null) SingleSelectAdapter.Type.IMAGE
        else SingleSelectAdapter.Type.TEXT_WITH_ICON_AND_CHECKBOX

        // Only the first option's label picks the row style, so one style is used for every row;
        // an empty options list makes first() throw. The adapter's third callback argument is
        // dropped.
        adapter = SingleSelectAdapter(component.options, type, component.selectedValues) { value, isSelected, _ ->
            onChangeListener(value, isSelected)
        }

        // The spacing is 16 dp converted to pixels, and the column count matches the layout
        // manager's span count.
        addItemDecoration(GridSpacingItemDecoration(component.columnsCount, 16f.dpToPx(context), false))
    }

    fun setOnChangeStateListener(onChangeStateListener: (Parcelable) -> Unit) {
        this.onChangeStateListener = onChangeStateListener
    }

    /**
     * This restores the layout manager's saved state and does nothing if no layout manager has
     * been set yet.
     */
    fun setState(state: Parcelable) {
        layoutManager?.onRestoreInstanceState(state)
    }

    /**
     * Without a prior setComponent the adapter is null and the cast throws.
     */
    fun updateView(selectListComponent: SelectListComponent) {
        (adapter as SingleSelectAdapter).apply {
            items = selectListComponent.options
            selectedValues = selectListComponent.selectedValues
        }
    }
}
