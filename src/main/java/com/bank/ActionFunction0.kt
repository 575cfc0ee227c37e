/*
 * Wraps a target object and an integer code as a Kotlin no-argument function, so one class can
 * serve as many different back or close handlers. Invoking it casts the target to the type that
 * code expects. It then pops the hosting activity's fragment back stack, finishes the activity,
 * clears a Compose state flag or calls a wrapped lambda. Only the two constructor values are kept,
 * and invoke writes neither of them.
 */
package com.bank

import android.app.Activity
import android.content.Intent
import androidx.compose.runtime.MutableState
import androidx.fragment.app.Fragment
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.accountdetails.AccountDetailsFragment
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.carddetails.madeinukraine.MadeInUkraineFragment
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.paybuttons.otherpay.templates.edit.EditTemplateFragment

/** Shared no-argument callback; [action] selects what is done with [target]. */
class ActionFunction0(
    val target: Any?,
    val action: Int
) : () -> Any? {

    /**
     * The suppression covers the casts to a function type and to MutableState<Boolean>, whose type
     * arguments cannot be checked at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        // Every branch returns Unit; unknown action codes fall through to
        // popping the back stack of a Fragment target. A target of the wrong type throws
        // ClassCastException.
        return when (action) {
            // Casting to the concrete fragment class gives the same result as the generic Fragment
            // branches, but throws for any other fragment.
            0 -> {
                (target as AccountDetailsFragment).requireActivity().supportFragmentManager.popBackStack()
                Unit
            }

            // The cast checks only that target is a function taking no arguments; its return type
            // is erased, so the wrapped lambda's own result is returned unchanged.
            1 -> (target as () -> Unit).invoke()

            2 -> {
                (target as Fragment).requireActivity().supportFragmentManager.popBackStack()
                Unit
            }

            3 -> {
                // The cast fails unless target is an EditTemplateFragment, even though only
                // Fragment members are used afterwards.
                val fragment: Fragment = target as EditTemplateFragment
                // The result is set before finish so that the calling activity receives RESULT_OK
                // together with the boolean extra set to true.
                fragment.requireActivity().setResult(
                    Activity.RESULT_OK,
                    Intent().putExtra("NEED_UP_DATE_TEMPLATES", true)
                )
                // This closes the whole activity rather than popping a single fragment, unlike
                // codes 0 and 2.
                fragment.requireActivity().finish()
                Unit
            }

            7 -> {
                (target as Fragment).requireActivity().supportFragmentManager.popBackStack()
                Unit
            }

            8 -> {
                (target as MadeInUkraineFragment).requireActivity().supportFragmentManager.popBackStack()
                Unit
            }

            10 -> {
                (target as Fragment).requireActivity().supportFragmentManager.popBackStack()
                Unit
            }

            11 -> {
                (target as Fragment).requireActivity().supportFragmentManager.popBackStack()
                Unit
            }

            // Writing false recomposes any composable that reads this state.
            12 -> {
                (target as MutableState<Boolean>).value = false
                Unit
            }

            13 -> {
                (target as Fragment).requireActivity().supportFragmentManager.popBackStack()
                Unit
            }

            14 -> {
                (target as Fragment).requireActivity().supportFragmentManager.popBackStack()
                Unit
            }

            16 -> {
                (target as Fragment).requireActivity().supportFragmentManager.popBackStack()
                Unit
            }

            // Unlike the neighbouring codes, 17 finishes the hosting activity instead of popping
            // its back stack.
            17 -> {
                (target as Fragment).requireActivity().finish()
                Unit
            }

            18 -> {
                (target as Fragment).requireActivity().supportFragmentManager.popBackStack()
                Unit
            }

            else -> {
                (target as Fragment).requireActivity().supportFragmentManager.popBackStack()
                Unit
            }
        }
    }
}
