package com.bank

import android.content.Context
import android.view.View

import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder

import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.carddetails.changelimits.ChangeLimitsFragment
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.more.branchesandatms.BranchesAndAtmsFragment
import com.bank.domain.model.templates.Template
import com.bank.domain.model.utilities.UtilityCategory

import ua.nortazo.hubapp.presentation.navigation.Screen
import ua.telviro.ui.black.BlackInfoFragment
import ua.telviro.ui.orders.details.compose.handleOrderAction
import ua.telviro.ui.view.ProgressButton
import ua.telviro.ui.onboarding.OnboardingFragment
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.more.profile.ProfileFragment
import com.bank.creditdnepr.ui_new_design.auth.AuthFragment

/**
 * Each id expects its own target type, and a wrong type throws ClassCastException. Ids outside
 * 0..20 fall through to the UtilityCategoryFragment branch.
 */
class CallbackDispatcher11(val target: Any, val id: Int) : Function0<Any?> {

    override fun invoke(): Any? = when (id) {
        0 -> BlackInfoFragment.onCloseAction(target as BlackInfoFragment)

        2 -> with(target as ChangeLimitsFragment) {
            requireActivity().supportFragmentManager.popBackStack()
        }

        // Pops once for each fragment the manager currently holds, not once for each back stack
        // entry.
        3 -> with(target as BackStackClearFragment) {
            requireActivity().supportFragmentManager.fragments.forEach { it ->
                requireActivity().supportFragmentManager.popBackStack()
            }
        }

        4 -> with(target as AccountsFragment) {
            requireActivity().supportFragmentManager.popBackStack()
        }

        5 -> with(target as OnboardingFragment) {
            requireActivity().finish()
        }

        6 -> with(target as CardsFragment) {
            requireActivity().supportFragmentManager.popBackStack()
        }

        7 -> with(target as ConfirmFragment) {
            closeScreen()
            // An explicit Unit makes the branch result Unit whatever the call returns.
            Unit
        }

        8 -> with(target as DepositsFragment) {
            requireActivity().supportFragmentManager.popBackStack()
        }

        9 -> with(target as LoansFragment) {
            requireActivity().supportFragmentManager.popBackStack()
        }

        10 -> with(target as View) {
            performHapticFeedback(6)
            Unit
        }

        11 -> with(target as NavHostController) {
            navigate(Screen.Orders.route, OnOpenHistoryLambda(2) as NavOptionsBuilder.() -> Unit)
            Unit
        }


        13 -> with(target as BranchesAndAtmsFragment) {
            requireActivity().supportFragmentManager.popBackStack()
        }

        14 -> with(target as MessagesFragment) {
            requireActivity().supportFragmentManager.popBackStack()
        }

        15 -> handleOrderAction(target as Context)

        16 -> with(target as TemplateFragment) {
            // Null when the arguments or the extra are absent.
            arguments?.getParcelable<Template>("EXTRA_TEMPLATE_ITEM")
        }

        17 -> {
            @Suppress("UNCHECKED_CAST")
            (target as MutableState<Boolean>).value = false
            Unit
        }

        18 -> ProgressButton.handleAction(target as ProgressButton)

        19 -> with(target as ProfileFragment) {
            requireActivity().supportFragmentManager.popBackStack()
        }

        20 -> with(target as AuthFragment) {
            requireActivity().finish()
        }

        else -> with(target as UtilityCategoryFragment) {
            // Never returns null: missing arguments or a missing extra yield a default
            // UtilityCategory.
            arguments?.getParcelable<UtilityCategory>("EXTRA_UTIL_CATEGORY")
                ?: UtilityCategory()
        }
    }
}
