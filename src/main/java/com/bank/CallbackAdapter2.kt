/*
 * Runs one of two click or state callbacks, chosen by the stored variant, and casts both the
 * argument and the bound receiver to the types that variant expects. Variant 0 builds a
 * UtilityFieldsFragment from the item, the selected region and the category, then swaps it in.
 * Every other variant updates the notifications empty state, its message and the filter chips.
 * Both branches return Unit.
 */
package com.bank

import android.content.Context
import android.widget.LinearLayout
import androidx.constraintlayout.motion.widget.MotionLayout
import com.bank.domain.model.utilities.FieldSetItem
import com.bank.domain.model.utilities.UtilityCategory
import com.bank.domain.model.utilities.UtilityRegion
import com.google.android.material.chip.ChipGroup
import com.rebbix.telviro.R

/**
 * Bound function reference: variant 0 opens the utility fields screen for a clicked field set item,
 * any other variant toggles the notifications empty state.
 */
class CallbackAdapter2(
    arity: Int,
    receiver: Any?,
    owner: java.lang.Class<*>?,
    name: String?,
    descriptor: String?,
    flags: Int,
    private val variant: Int,
) : FunctionReferenceBase(arity, receiver, owner, name, descriptor, flags), Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? = when (variant) {
        0 -> {
            // An argument or receiver of the wrong type for this variant makes these casts throw
            // ClassCastException.
            val item = p1 as FieldSetItem
            val x = receiver as CommunalProvidersFragment
            val context: Context = x.requireContext()
            val currentMotionLayout: MotionLayout = x.binding.root
            KeyboardUtils.hideKeyboard(context, currentMotionLayout)
            // A null selected value becomes a null region, but a non-null value of another type
            // throws.
            val region = x.viewModel.selectedCategory.value as UtilityRegion?
            val category: UtilityCategory? = x.utilityCategory
            val fragment = UtilityFieldsFragment()
            fragment.withArgs(SheetArgs(item, null, region, category))
            x.replaceWithLeftAnimation(fragment)
            Unit
        }

        else -> {
            val isEmpty = p1 as Boolean
            val x = receiver as NotificationsFragment
            val root: LinearLayout = x.binding.ilEmptyState.root
            root.setVisible(isEmpty)
            // The message depends only on isOpenStartView, so it is set even when the empty state
            // is hidden.
            x.binding.ilEmptyState.tvEmptyText.text = x.getString(
                if (x.isOpenStartView)
                    R.string.notifications_unread_empty_text
                else
                    R.string.notifications_all_empty_text
            )
            // Filters are hidden only when the list is empty outside the start view, so
            // isEmpty=true with isOpenStartView=true keeps them shown.
            if (isEmpty && !x.isOpenStartView) {
                val filters: ChipGroup = x.binding.cgFilters
                filters.setGone()
            } else {
                val filters: ChipGroup = x.binding.cgFilters
                filters.setVisible()
            }
            Unit
        }
    }
}
