/*
 * Packs a target and an integer selector into a no-argument function, so one class can stand in
 * for many small callbacks. Each invoke switches on caseIndex, casts target to the type that
 * branch expects, and then pops a back stack, finishes an activity, runs a wrapped function or
 * reads a value. No state changes between calls.
 */
package com.bank

import android.content.Intent
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.cashback.charity.details.CharityDetailsFragment
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.paybuttons.send.selectsender.SelectSenderFragment
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.products.credits.installment.sign.SignInstallmentNewFragment
import com.bank.creditdnepr.ui_new_design.reidentification.ReIdentificationActivity
import com.bank.domain.model.utilities.UtilityCategory
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavHostController
import ua.nortazo.hubapp.presentation.navigation.Screen

/** Runs the deferred action selected by [caseIndex] against [target]. */
class ActionDispatcher(
    val target: Any?,
    val caseIndex: Int,

    ) : () -> Any? {
    override fun invoke(): Any? {
        return when (caseIndex) {

            // A null target is allowed here because the safe call skips it, and the branch returns
            // Unit whatever the wrapped function returned.
            0 -> {
                (target as Function0<*>?)?.invoke()
                Unit
            }

            1 -> with(target as CharityDetailsFragment) {
                // Two separate pops remove the top two back stack entries, not just this fragment.
                requireActivity().supportFragmentManager.popBackStack()
                requireActivity().supportFragmentManager.popBackStack()
            }

            2 -> (target as Iterable<*>).iterator()

            // Falls back to a default UtilityCategory when there are no arguments or nothing is
            // stored under that key.
            3 -> (target as CommunalProvidersFragment).arguments
                ?.getParcelable<UtilityCategory>("EXTRA_UTILITY_CATEGORY")
                ?: UtilityCategory()

            5 -> with(target as UtilityFieldsFragment) {
                requireActivity().supportFragmentManager.popBackStack()
            }

            6 -> {
                // Pops down to the Orders route but leaves it on top, since inclusive is false;
                // the Boolean result is dropped.
                val route = Screen.Orders.route
                (target as NavHostController).popBackStack(route, inclusive = false, saveState = false)
                Unit
            }

            7 -> with(target as OpenedDepositDetailsFragment) {
                requireActivity().supportFragmentManager.popBackStack()
            }

            8 -> with(target as OpenedDepositsFragment) {
                requireActivity().supportFragmentManager.popBackStack()
            }

            // Gives null instead of throwing when the value is missing or is not a Map.
            9 -> (target as SelectSenderFragment).arguments?.getSerializable(
                "FACT_RECEIVER_FIELDS"
            ) as? Map<*, *>

            10 -> with(target as CheckBoxCategoriesFragment) {
                requireActivity().supportFragmentManager.popBackStack()
            }

            12 -> with(target as ReIdentificationActivity) {
                supportFragmentManager.popBackStack()
            }

            13 -> with(target as DepositAmountFragment) {
                requireActivity().supportFragmentManager.popBackStack()
            }

            else -> with(target as SignInstallmentNewFragment) {
                // Any index without its own branch, such as 4 or 11, reaches this call, and a
                // target of another type throws ClassCastException.
                requireActivity().finish()
            }
        }
    }
}
