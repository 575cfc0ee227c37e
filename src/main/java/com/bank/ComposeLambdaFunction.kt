package com.bank

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.navigation.NavBackStackEntry
import ua.nortazo.hubapp.presentation.navigation.hubEnterForward
import ua.telviro.ui.profile.compose.views.applyRowTestTagsToSemantics
import ua.telviro.ui.profile.compose.views.navigationArrowTestTags
import kotlin.Pair

/**
 * kind selects the branch; each branch casts the argument and throws ClassCastException if it is
 * of the wrong type.
 */
class ComposeLambdaFunction(@JvmField val kind: Int) : Function1<Any, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(type: Any): Any? {
        return when (kind) {
            0 -> {
                (type as SemanticsPropertyReceiver).applyRowTestTagsToSemantics()
            }
            1 -> {
                val scope = type as AnimatedContentTransitionScope<NavBackStackEntry>
                scope.hubEnterForward()
            }
            2 -> {
                // Only checks the type; the result is always Unit.
                type as List<*>
                Unit
            }
            3 -> {
                // Returns the first element of the nested pair held in second.
                val cardActions = type as Pair<*, *>
                (cardActions.second as Pair<*, *>).first as Comparable<*>?
            }
            4 -> {
                (type as SemanticsPropertyReceiver).navigationArrowTestTags()
            }
            else -> {
                (type as CharSequence).toString()
            }
        }
    }
}
