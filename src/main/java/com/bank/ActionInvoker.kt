/*
 * Runs one of several fixed actions on a single target object, chosen by an integer kind, and
 * exposes this as a no-argument function. Kinds 2 through 14 cast the target to a particular
 * fragment and pop the back stack of its activity's fragment manager. Kind 15 finishes the hosting
 * activity instead. Kinds with no branch, such as 7 or 9, return Unit and leave the target alone.
 * Each kind must be paired with a target of the matching type, or the cast throws
 * ClassCastException.
 */
package com.bank

import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.carddetails.gpay.GpayCardFragment
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.opennewcard.NewCurrencyAccountFragment

class ActionInvoker(
    private val target: Any,
    private val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        // Kind 0 runs the held action; kind 1 returns the size of the held list.
        0 -> (target as () -> Unit).invoke()
        1 -> (target as List<*>).size
        2 -> {
            (target as ContactsFragment).requireActivity().supportFragmentManager.popBackStack()
            Unit
        }
        3 -> {
            (target as PersonalInfoEditTextFormFragment).requireActivity().supportFragmentManager.popBackStack()
            Unit
        }
        4 -> {
            (target as GpayCardFragment).requireActivity().supportFragmentManager.popBackStack()
            Unit
        }
        5 -> {
            (target as NewCurrencyAccountFragment).requireActivity().supportFragmentManager.popBackStack()
            Unit
        }
        6 -> {
            (target as PdfDocsListFragment2).requireActivity().supportFragmentManager.popBackStack()
            Unit
        }
        8 -> {
            (target as PutIbanFragment).requireActivity().supportFragmentManager.popBackStack()
            Unit
        }
        10 -> {
            (target as RedistributeLimitsFragment).requireActivity().supportFragmentManager.popBackStack()
            Unit
        }
        11 -> {
            (target as HistoryFragment).requireActivity().supportFragmentManager.popBackStack()
            Unit
        }
        12 -> {
            (target as SendStatementFragment).requireActivity().supportFragmentManager.popBackStack()
            Unit
        }
        13 -> {
            (target as InfoFragment).requireActivity().supportFragmentManager.popBackStack()
            Unit
        }
        14 -> {
            (target as TopUpPhoneAmountFragment).requireActivity().supportFragmentManager.popBackStack()
            Unit
        }
        15 -> {
            (target as CardSelectionScreen).requireActivity().finish()
            Unit
        }
        else -> Unit
    }
}
