/*
 * Handles focus changes for two fields, chosen by kind. For kind 0, focus on the recipient search
 * field moves the screen into its search layout: it hides the card scan icon, places the input
 * block at the fragment's saved top margin, outlines the search card and shows the clear icon when
 * there is text. Losing focus undoes each of these steps. Any other kind only has
 * AddressFormFragment validate the house number field.
 */
package com.bank

import com.bank.creditdnepr.databinding.FragmentPersonalInfoAddressFormBinding
import android.content.res.ColorStateList
import android.view.View
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.paybuttons.send.selectrecipient.SelectRecipientFragment
import com.rebbix.telviro.R
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat

/**
 * kind picks the branch and fixes the types expected of target and extra; kind 0 needs a
 * SelectRecipientBinding and SelectRecipientFragment, any other kind an AddressFormFragment and
 * FragmentPersonalInfoAddressFormBinding.
 */
class SearchFocusListener3(
    @JvmField val kind: Int,
    @JvmField val target: Any,
    @JvmField val extra: Any,
) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        when (kind) {
            0 -> {
                // The casts throw ClassCastException if target and extra are not the types this
                // kind expects.
                val b = target as SelectRecipientBinding
                ViewUtils.setVisible(b.ivCardScan, !hasFocus)
                val f = extra as SelectRecipientFragment
                val binding = b
                val fragment = f
                if (hasFocus) {
                    binding.motionLayout.getConstraintSet(R.id.start_show_search).run {
                        // The margin is written into the search constraint set before the
                        // transition so that the search layout ends at the fragment's saved
                        // margin.
                        getConstraint(R.id.llInputBlock).layout.topMargin = fragment.savedTopMargin
                    }
                    val savedState = fragment.currentState
                    // From start or end a transition runs into the search layout; in any other
                    // state none runs, but the stroke and clear icon below are still updated.
                    when (savedState) {
                        R.id.start -> {
                            binding.motionLayout.setTransition(R.id.start, R.id.start_show_search)
                            binding.motionLayout.transitionToEnd()
                        }
                        R.id.end -> {
                            binding.motionLayout.getConstraintSet(R.id.start_show_search).run {
                                getConstraint(R.id.llInputBlock).layout.topMargin = fragment.savedTopMargin
                            }
                            binding.motionLayout.setTransition(R.id.endToStartSearch)
                            binding.motionLayout.transitionToEnd()
                        }
                        else -> {
                        }
                    }
                    binding.cardSearch.setStrokeWidth(MiscUtils.scaleByDensity(fragment.resources, 1.0f).toInt())
                    binding.cardSearch.setStrokeColor(
                        ColorStateList.valueOf(
                            ContextCompat.getColor(binding.root.context, R.color.deposit_progress_background_2),
                        ),
                    )
                    // The clear icon is shown only when the search text is not empty, e.g. length
                    // 3 shows it and length 0 hides it.
                    ViewUtils.setVisible(binding.ivClearSearch, !binding.etSearch.text.toString().length.let { it <= 0 })
                } else {
                    binding.motionLayout.transitionToStart()
                    // The margin is reset in both the start and end sets, so the input block sits
                    // at vertical_margin_activity in whichever state the layout settles.
                    binding.motionLayout.getConstraintSet(R.id.start).setMargin(
                        R.id.llInputBlock,
                        ConstraintSet.TOP,
                        f.resources.getDimension(R.dimen.vertical_margin_activity).toInt(),
                    )
                    binding.motionLayout.getConstraintSet(R.id.end).setMargin(
                        R.id.llInputBlock,
                        ConstraintSet.TOP,
                        f.resources.getDimension(R.dimen.vertical_margin_activity).toInt(),
                    )
                    // A scaled width of 0 removes the outline drawn on focus.
                    binding.cardSearch.setStrokeWidth(MiscUtils.scaleByDensity(f.resources, 0f).toInt())
                    ViewUtils.hide(binding.ivClearSearch)
                }
            }
            else -> {
                val f = target as AddressFormFragment
                val holder = extra as FragmentPersonalInfoAddressFormBinding
                // The field name and its layout are passed so the fragment validates this field
                // only when its focus changes.
                f.validateField(hasFocus, "etLiveHouseNumber", holder.tilLiveHouseNumber)
            }
        }
    }
}
