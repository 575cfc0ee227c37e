package ua.telviro.ui.black.cancel.reason

import ua.telviro.data.rest.entities.api2.black.UnsubscribeReason

/**
 * One view state: a loading flag, the loaded reasons or an error, each empty by default.
 */
class BlackCancellationState(
    val isLoading: Boolean = false,
    val reasons: List<UnsubscribeReason>? = null,
    val error: Throwable? = null
)
