/*
 * Plus-button handler for a picker. Until counter.element reaches position - 1, each click
 * re-enables the minus icon and bumps the counter. It then passes the new value to the fragment's
 * onPickerItemSelected.
 */
package com.bank

import android.view.View
import com.rebbix.telviro.R
import kotlin.jvm.internal.Ref

class QuantityStepperClickListener(
    private val position: Int,
    private val counter: Ref.IntRef,
    private val fragment: DepositCalculatorFragment,
    private val binding: CardSendersBinding,
    private val items: ArrayList<Any>,
) : View.OnClickListener {
    override fun onClick(view: View) {
        // position - 1 is the last index, so with position 5 the counter stops at 4.
        if (position - 1 != counter.element) {
            fragment.apply {
                screenDesign?.screens?.openNewDepositCalculator?.openNewDepositCalculatorSelectedMinusIcon?.let {
                    // Uses the screen-design minus icon when one is configured, otherwise the
                    // bundled enabled icon.
                    binding.ivMinus.load(it)
                } ?: binding.ivMinus.setImageResource(R.drawable.ic_minus_enable)

                binding.ivMinus.hideKeyboard()

                counter.element++
                onPickerItemSelected(counter.element, items)

                // When the counter reaches the last index, for example going from 3 to 4 with
                // position 5, the plus icon is greyed out.
                if (position - 1 == counter.element) {
                    binding.ivPlus.setImageResource(R.drawable.ic_plus_disable)
                }
            }
        }
    }
}
