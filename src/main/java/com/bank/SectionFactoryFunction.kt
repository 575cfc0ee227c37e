package com.bank

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.navigation.NavBackStackEntry
import ua.nortazo.hubapp.presentation.navigation.hubExitPop
import ua.telviro.ui.profile.compose.views.applyButtonTextTestTag
import ua.telviro.ui.profile.compose.views.blackCashbackPreviewLinkClick
import ua.telviro.ui.profile.compose.views.enableResourceIdTestTagsContentArrow
import ua.telviro.ui.profile.compose.views.smallLinksPreviewLinkClick

/**
 * Kind selects which function is applied; p1 must have the matching type or the cast throws. Kinds
 * 0 and 4 and above take a String, 1 and 3 a semantics receiver, and 2 a navigation transition
 * scope.
 */
class SectionFactoryFunction(private val kind: Int) : (Any) -> Any {
    override fun invoke(p1: Any): Any {
        return when (kind) {
            0 -> blackCashbackPreviewLinkClick(p1 as String)
            1 -> enableResourceIdTestTagsContentArrow(p1 as SemanticsPropertyReceiver)
            2 -> (p1 as AnimatedContentTransitionScope<NavBackStackEntry>).hubExitPop()
            3 -> applyButtonTextTestTag(p1 as SemanticsPropertyReceiver)
            else -> smallLinksPreviewLinkClick(p1 as String)
        }
    }
}
