/*
 * Wraps a target object and an integer type code as a no-argument callable, and invoking it picks
 * one branch by the code. Each branch casts the target to the one fragment class it expects, then
 * acts on that fragment's activity or arguments. Most branches pop the activity's fragment back
 * stack or finish the activity, some after setting an OK result that carries a boolean extra. Two
 * branches only read a parcelable from the fragment's arguments and return it. The value returned
 * is whatever the chosen branch's last expression yields.
 */
package com.bank

import android.app.Activity
import android.content.Intent
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.carddetails.changelimits.ChangeLimitsFragment
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.more.branchesandatms.AtmsListFragment
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.more.nbulimits.NbuLimitDetailsFragment
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.more.nbulimits.NbuLimitsFragment
import com.bank.domain.model.utilities.FieldSetItem
import com.bank.domain.model.utilities.UtilityCheckProduct

/**
 * The target must be an instance of the class that the type's branch casts to, or invoke throws
 * ClassCastException, since the code is never checked against the target before the cast.
 */
class ConfirmAction(
    val target: Any,
    val type: Int
) : Function0<Any?> {
    override fun invoke(): Any? {
        // Only the listed codes have their own branch; any other value, such as 1, 5, 11, 16, 17
        // or a negative number, falls through to the else branch.
        return when (type) {
            2 -> {
                target as ChangeLimitsFragment
                
                target.requireActivity().supportFragmentManager.popBackStack()
            }
            3 -> {
                target as CashBackFragment2
                
                target.requireActivity().supportFragmentManager.popBackStack()
            }
            4 -> {
                target as ConfirmPaymentFragment
                
                // setResult is called before finish so the calling activity receives RESULT_OK
                // together with the templates flag.
                val resultIntent = Intent().putExtra("NEED_UP_DATE_TEMPLATES", true)
                target.requireActivity().setResult(Activity.RESULT_OK, resultIntent)
                target.requireActivity().finish()
            }
            6 -> {
                target as CreatePasswordFragment2
                
                target.requireActivity().supportFragmentManager.popBackStack()
                
                // After the pop, the repeat-password state is cleared both in the fragment's field
                // and in the pin view, and updateDots is called only after the pin is emptied.
                val binding = target.binding
                target.repeatPassword = ""
                
                val repeatPasswordView = binding.repeatPasswordView
                repeatPasswordView.pin = ""
                repeatPasswordView.updateDots()
            }
            7 -> {
                target as CreditDetailsFragment
                
                target.requireActivity().supportFragmentManager.popBackStack()
            }
            8 -> {
                target as NbuLimitDetailsFragment
                
                target.requireActivity().supportFragmentManager.popBackStack()
            }
            9 -> {
                target as EnterCardPinFragment
                
                target.requireActivity().supportFragmentManager.popBackStack()
            }
            10 -> {
                target as EnterIpnFragment
                
                target.requireActivity().supportFragmentManager.popBackStack()
            }
            12 -> {
                target as AtmsListFragment
                
                val resultIntent = Intent().putExtra("NEED_REFRESH", true)
                target.requireActivity().setResult(Activity.RESULT_OK, resultIntent)
                target.requireActivity().finish()
            }
            13 -> {
                target as MetersInputFragment
                
                val args = target.arguments
                // A missing arguments bundle and a missing EXTRA_FIELD_SET entry both give a new
                // FieldSetItem, so this branch never returns null.
                if (args != null) {
                    val extraFieldSet = args.getParcelable("EXTRA_FIELD_SET") as FieldSetItem?
                    
                    extraFieldSet
                        ?: FieldSetItem()
                } else {
                    FieldSetItem()
                }
            }
            14 -> {
                target as NbuLimitsFragment
                
                target.requireActivity().finish()
            }
            15 -> {
                target as DepositReplenishFragment
                
                target.requireActivity().finish()
            }
            18 -> {
                target as UtilityPayFragment
                
                // Unlike code 13, a missing bundle or a missing EXTRA_PRODUCT entry returns null
                // here.
                val args = target.arguments
                if (args != null) {
                    args.getParcelable("EXTRA_PRODUCT") as UtilityCheckProduct?
                } else {
                    null
                }
            }
            else -> {
                // This branch pops the back stack first and then finishes the whole activity.
                target as CashbackWithdrawFragment
                
                target.requireActivity().supportFragmentManager.popBackStack()
                target.requireActivity().finish()
            }
        }
    }
}
