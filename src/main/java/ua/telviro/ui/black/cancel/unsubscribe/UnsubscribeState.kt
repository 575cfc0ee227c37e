/*
 * An immutable snapshot that the unsubscribe screen renders; the defaults describe an idle state
 * with no error or result.
 */
package ua.telviro.ui.black.cancel.unsubscribe

import ua.telviro.data.rest.entities.api2.black.UpdateSubscriptionResponse

class UnsubscribeState(
    val isLoading: Boolean = false,
    val error: Throwable? = null,
    val result: UpdateSubscriptionResponse? = null
)
