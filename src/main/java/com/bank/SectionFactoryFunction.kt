/*
 * A single function class whose kind picks the behaviour. Kinds 1 and 3 set testTagsAsResourceId
 * on a SemanticsPropertyReceiver, and kind 2 returns hubExitPop() on an
 * AnimatedContentTransitionScope. Kind 0 and any other kind ignore the argument and return Unit.
 */
package com.bank

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.navigation.NavBackStackEntry
import ua.nortazo.hubapp.presentation.navigation.hubExitPop
import androidx.compose.ui.semantics.testTagsAsResourceId

class SectionFactoryFunction(private val kind: Int) : (Any) -> Any {
    override fun invoke(p1: Any): Any {
        return when (kind) {
            0 -> Unit // BlackCashbackSectionPreview: onLinkClick = {}
            1 -> (p1 as SemanticsPropertyReceiver).testTagsAsResourceId = true
            2 -> (p1 as AnimatedContentTransitionScope<NavBackStackEntry>).hubExitPop()
            3 -> (p1 as SemanticsPropertyReceiver).testTagsAsResourceId = true
            else -> Unit // SmallLinksSectionPreview: onLinkClick = {}
        }
    }
}
