/*
 * Defines the transitions between navigation destinations: every enter is a fade-in and every exit
 * a fade-out, each lasting 320 ms with FastOutSlowInEasing. Forward and pop variants are
 * identical, so going back looks the same as going forward. Because the entering and exiting
 * screens animate together, the result is a 320 ms crossfade.
 */
package ua.nortazo.hubapp.presentation.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.navigation.NavBackStackEntry

fun AnimatedContentTransitionScope<NavBackStackEntry>.hubEnterForward(): EnterTransition =
    fadeIn(
        animationSpec = tween(durationMillis = 320, easing = FastOutSlowInEasing),
    )

/**
 * Matches hubEnterForward exactly, so changing one direction means editing that pair on its own.
 */
fun AnimatedContentTransitionScope<NavBackStackEntry>.hubEnterPop(): EnterTransition =
    fadeIn(
        animationSpec = tween(durationMillis = 320, easing = FastOutSlowInEasing),
    )

fun AnimatedContentTransitionScope<NavBackStackEntry>.hubExitForward(): ExitTransition =
    fadeOut(
        animationSpec = tween(durationMillis = 320, easing = FastOutSlowInEasing),
    )

fun AnimatedContentTransitionScope<NavBackStackEntry>.hubExitPop(): ExitTransition =
    fadeOut(
        animationSpec = tween(durationMillis = 320, easing = FastOutSlowInEasing),
    )
