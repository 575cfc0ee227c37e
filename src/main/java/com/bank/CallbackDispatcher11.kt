/*
 * Runs one of several no-argument actions against target, chosen by id, as a Function0 that a
 * caller can store and invoke later. The id picks the type that target is cast to: fragment ids
 * pop the host activity's back stack or finish that activity, 10 plays a haptic on a View, 11
 * navigates a NavHostController, and 17 clears a Boolean MutableState. Every branch, else
 * included, evaluates to Unit.
 */
package com.bank

import android.content.Context
import android.view.HapticFeedbackConstants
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
import ua.telviro.ui.view.ProgressButton
import ua.telviro.ui.onboarding.OnboardingFragment
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.more.profile.ProfileFragment
import com.bank.creditdnepr.ui_new_design.auth.AuthFragment

/**
 * Each id expects its own target type, and a wrong type throws ClassCastException. Other ids do
 * nothing.
 */
class CallbackDispatcher11(val target: Any, val id: Int) : Function0<Any?> {

    /**
     * The value is the when branch's value; the with blocks end in void calls, so they yield Unit
     * as well.
     */
    override fun invoke(): Any? = when (id) {
        2 -> with(target as ChangeLimitsFragment) {
            requireActivity().supportFragmentManager.popBackStack()
        }

        // Pops once for each fragment the manager currently holds, not once for each back stack
        // entry.
        5 -> with(target as OnboardingFragment) {
            // Finishes the onboarding fragment's host activity; requireActivity throws
            // IllegalStateException while the fragment is detached.
            requireActivity().finish()
        }

        10 -> with(target as View) {
            performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
            Unit
        }

        11 -> with(target as NavHostController) {
            // The navigation options come from OnOpenHistoryLambda built with 2, cast to the
            // builder-receiver function type that navigate takes.
            navigate(Screen.Orders.route, OnOpenHistoryLambda(2) as NavOptionsBuilder.() -> Unit)
            Unit
        }


        13 -> with(target as BranchesAndAtmsFragment) {
            requireActivity().supportFragmentManager.popBackStack()
        }

        17 -> {
            // The type argument is erased, so the cast checks only that target is a MutableState.
            @Suppress("UNCHECKED_CAST")
            (target as MutableState<Boolean>).value = false
            Unit
        }

        19 -> with(target as ProfileFragment) {
            requireActivity().supportFragmentManager.popBackStack()
        }

        20 -> with(target as AuthFragment) {
            requireActivity().finish()
        }

        else -> Unit
    }
}
