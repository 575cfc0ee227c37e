/*
 * Runs one stored click action picked by an integer code, so a single Function0 type can serve
 * many screens. The constructor pairs a target object with a kind, and invoke casts the target to
 * the type that kind expects and acts on it. Most kinds pop the hosting activity's fragment back
 * stack. Some finish the activity, and one calls a view model method. Kind and target must match,
 * or the cast fails when invoked.
 */
package com.bank

import android.app.Activity
import android.content.Intent
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.accountdetails.AccountDetailsFragment
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.carddetails.changepin.ChangePinFragment
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.carddetails.madeinukraine.MadeInUkraineFragment
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.opennewcard.NewCurrencyAccountFragment
import com.bank.domain.model.FreebankResult
import ua.telviro.ui.orders.details.compose.details.NewOrderDetailsViewModel

class ClickCallback(
    @JvmField val target: Any,
    @JvmField val kind: Int,
) : Function0<Any> {
    /**
     * Returns whatever the chosen branch's last expression yields. A target whose type does not
     * match its kind throws ClassCastException here, not at construction.
     */
    override fun invoke(): Any = when (kind) {
        0 -> {
            val f = target as AccountDetailsFragment
            f.requireActivity().supportFragmentManager.popBackStack()
        }
        2 -> {
            val f = target as ChangePinFragment
            if (f.requireArguments().getBoolean("EXTRA_IS_FIRST_PIN_INSTALLATION")) {
                val activity = f.requireActivity()
                val intent = Intent()
                intent.putExtra("NEED_CLOSE_FREEBANK", true)
                intent.putExtra("FREEBANK_RESULT", FreebankResult.OnboardingSuccessResult())
                activity.setResult(Activity.RESULT_OK, intent)
            }
            f.requireActivity().supportFragmentManager.popBackStack()
            f.requireActivity().finish()
        }
        3 -> {
            val f = target as ConfirmPaymentFragment
            f.requireActivity().finish()
        }
        4 -> {
            val f = target as PersonalInfoEditTextFormFragment
            f.requireActivity().supportFragmentManager.popBackStack()
        }
        8 -> {
            val f = target as MadeInUkraineFragment
            f.requireActivity().supportFragmentManager.popBackStack()
        }
        9 -> {
            val f = target as NewCurrencyAccountFragment
            f.requireActivity().supportFragmentManager.popBackStack()
        }
        11 -> {
            val f = target as TaxResidencyInfoFragment
            f.requireActivity().supportFragmentManager.popBackStack()
        }
        12 -> {
            val f = target as HistoryFragment
            f.requireActivity().supportFragmentManager.popBackStack()
        }
        14 -> {
            // Kind 14 is the only branch whose target is a view model rather than a screen, so no
            // activity is touched.
            val l = target as NewOrderDetailsViewModel
            l.showRroView()
        }
        15 -> {
            val f = target as InstallmentAmountFragment
            f.requireActivity().supportFragmentManager.popBackStack()
        }
        16 -> {
            val f = target as PdfDocsListCreditCardFragment
            f.requireActivity().supportFragmentManager.popBackStack()
        }
        17 -> {
            val f = target as CardSelectionScreen
            f.requireActivity().supportFragmentManager.popBackStack()
        }
        18 -> {
            val u = target as UtilityPayFragment
            u.requireActivity().finish()
        }
        else -> {
            // Every kind not matched above, such as 1, 13 or a negative value, lands here and
            // expects this fragment type.
            val f = target as EarlyTerminationDepositFragment
            f.requireActivity().supportFragmentManager.popBackStack()
        }
    }
}
