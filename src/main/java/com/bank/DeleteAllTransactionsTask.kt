package com.bank

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.navigation.NavBackStackEntry
import ua.nortazo.hubapp.presentation.navigation.hubExitForward
import ua.telviro.ui.campaigns.landing.kvc.sections.sectionSemantics

/**
 * The id picks the body. Any id other than 0 to 3 returns Unit.
 */
class DeleteAllTransactionsTask(val id: Int) : (Any?) -> Any? {
    /**
     * Every branch casts p1 unchecked, so a wrong argument type throws ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? =
        when(id) {
            0 -> (p1 as AnimatedContentTransitionScope<NavBackStackEntry>).hubExitForward()
            1 -> { p1 as SemanticsPropertyReceiver; p1.sectionSemantics() }
            2 -> (p1 as Pair<*, *>).first as Comparable<*>
            3 -> (p1 as Sequence<*>).iterator()
            else -> Unit
        }
}
