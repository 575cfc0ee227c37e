/*
 * Runs one of several small functions chosen by kind, each casting its single argument to the type
 * that case expects; a wrong argument type throws ClassCastException.
 */
package com.bank

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.navigation.NavBackStackEntry
import ua.nortazo.hubapp.presentation.navigation.hubEnterForward
import kotlin.Pair

class ComposeLambdaFunction(@JvmField val kind: Int) : Function1<Any, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(type: Any): Any? {
        return when (kind) {
            1 -> {
                val scope = type as AnimatedContentTransitionScope<NavBackStackEntry>
                scope.hubEnterForward()
            }
            2 -> {
                type as List<*>
                Unit
            }
            3 -> {
                // Returns the first element of the pair held in the argument's second slot: for
                // (a, (3, b)) the result is 3.
                val cardActions = type as Pair<*, *>
                (cardActions.second as Pair<*, *>).first as Comparable<*>?
            }
            else -> {
                (type as CharSequence).toString()
            }
        }
    }
}
