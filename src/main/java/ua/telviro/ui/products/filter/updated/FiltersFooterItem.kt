/*
 * A footer view with one-column and two-column buttons for the product grid. It is hidden on
 * tablets and whenever the controller says the column count can't change. Each button sets the
 * controller's column count, switches which button is activated and then calls the clear callback.
 * The activated state is updated directly, without waiting for a rebind.
 */
package ua.telviro.ui.products.filter.updated

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import ua.telviro.databinding.UpdatedProductFiltersViewFooterBinding
import ua.telviro.ui.products.filter.controller.FilterController
import ua.telviro.ui.tools.UiUtils
import ua.telviro.utils.DeviceUtils

class FiltersFooterItem : LinearLayout {
    lateinit var binding: UpdatedProductFiltersViewFooterBinding

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = UpdatedProductFiltersViewFooterBinding.bind(this)
    }

    fun bind(filterController: FilterController?, clearFilterCallback: ClearFilterCallback) {
        // A null controller leaves the footer unchanged, including its visibility and click
        // handlers.
        if(filterController== null) return
        val visible = !DeviceUtils.isTablet(context) && filterController.canChangeColumnCount()
        UiUtils.setVisible(visible, this)
        with(binding) {
            filtersViewColumnsBtnOne.isActivated = false
            filtersViewColumnsBtnTwo.isActivated = false
            // Any count other than 1 marks the two-column button, so 3, for example, also shows
            // two columns as active.
            when (filterController.currentColumnCount) {
                1 -> filtersViewColumnsBtnOne.isActivated = true
                2 -> filtersViewColumnsBtnTwo.isActivated = true
                else -> filtersViewColumnsBtnTwo.isActivated = true
            }

            filtersViewColumnsBtnOne.setOnClickListener { v: View? -> onOneColumnClick(filterController, this, clearFilterCallback, v) }
            // Same steps as the one-column handler, but for a count of 2.
            filtersViewColumnsBtnTwo.setOnClickListener {
                filterController.setCurrentColumnCount(2)
                filtersViewColumnsBtnOne.isActivated = false
                filtersViewColumnsBtnTwo.isActivated = true
                clearFilterCallback.clearFilterView()
            }
        }
    }

    companion object {

        /**
         * Sets the count first, then flips the button states, then calls the callback.
         */
        private fun onOneColumnClick(
            loader: FilterController,
            binding: UpdatedProductFiltersViewFooterBinding,
            callback: ClearFilterCallback,
            v: View?
        ) {
            loader.setCurrentColumnCount(1)
            binding.filtersViewColumnsBtnOne.isActivated = true
            binding.filtersViewColumnsBtnTwo.isActivated = false
            callback.clearFilterView()
        }
    }

}
