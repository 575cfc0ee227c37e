/*
 * Immutable screen state; equality of its three fields lets the fragment detect new emissions.
 */
package ua.telviro.ui.payment.try_black

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
data class TryBlackPromotionState(
    val isLoading: Boolean = false,
    val error: Throwable? = null,
    val isActivated: Boolean = false,
)
