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
 * Runs one fixed action chosen by type; each branch casts target to its own class, so a target of
 * any other class throws ClassCastException.
 */
class ConfirmAction(
    val target: Any,
    val type: Int
) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (type) {
            2 -> {
                val delegate = target
                delegate as ChangeLimitsFragment
                
                delegate.requireActivity().supportFragmentManager.popBackStack()
            }
            3 -> {
                val delegate = target
                delegate as CashBackFragment2
                
                delegate.requireActivity().supportFragmentManager.popBackStack()
            }
            4 -> {
                val delegate = target
                delegate as ConfirmPaymentFragment
                
                // The extra tells the calling activity to refresh its templates.
                val resultIntent = Intent().putExtra("NEED_UP_DATE_TEMPLATES", true)
                delegate.requireActivity().setResult(Activity.RESULT_OK, resultIntent)
                delegate.requireActivity().finish()
            }
            6 -> {
                val delegate = target
                delegate as CreatePasswordFragment2
                
                // After the pop, the repeat-password value and its view are cleared and the view
                // is redrawn.
                delegate.requireActivity().supportFragmentManager.popBackStack()
                
                val binding = delegate.binding
                delegate.repeatPassword = ""
                
                val repeatPasswordView = binding.repeatPasswordView
                repeatPasswordView.pin = ""
                repeatPasswordView.updateDots()
            }
            7 -> {
                val delegate = target
                delegate as CreditDetailsFragment
                
                delegate.requireActivity().supportFragmentManager.popBackStack()
            }
            8 -> {
                val delegate = target
                delegate as NbuLimitDetailsFragment
                
                delegate.requireActivity().supportFragmentManager.popBackStack()
            }
            9 -> {
                val delegate = target
                delegate as EnterCardPinFragment
                
                delegate.requireActivity().supportFragmentManager.popBackStack()
            }
            10 -> {
                val delegate = target
                delegate as EnterIpnFragment
                
                delegate.requireActivity().supportFragmentManager.popBackStack()
            }
            12 -> {
                val delegate = target
                delegate as AtmsListFragment
                
                val resultIntent = Intent().putExtra("NEED_REFRESH", true)
                delegate.requireActivity().setResult(Activity.RESULT_OK, resultIntent)
                delegate.requireActivity().finish()
            }
            13 -> {
                val delegate = target
                delegate as MetersInputFragment
                
                // Never returns null: missing arguments or a missing extra give an empty
                // FieldSetItem.
                val args = delegate.arguments
                if (args != null) {
                    val extraFieldSet = args.getParcelable("EXTRA_FIELD_SET") as FieldSetItem?
                    
                    extraFieldSet
                        ?: FieldSetItem()
                } else {
                    FieldSetItem()
                }
            }
            14 -> {
                val delegate = target
                delegate as NbuLimitsFragment
                
                delegate.requireActivity().finish()
            }
            15 -> {
                val delegate = target
                delegate as DepositReplenishFragment
                
                delegate.requireActivity().finish()
            }
            18 -> {
                val delegate = target
                delegate as UtilityPayFragment
                
                // Returns null when there are no arguments or no product extra.
                val args = delegate.arguments
                if (args != null) {
                    args.getParcelable("EXTRA_PRODUCT") as UtilityCheckProduct?
                } else {
                    null
                }
            }
            else -> {
                // Any type not matched above lands here.
                val delegate = target
                delegate as CashbackWithdrawFragment
                
                delegate.requireActivity().supportFragmentManager.popBackStack()
                delegate.requireActivity().finish()
            }
        }
    }
}
