/*
 * Maps an order details error type to the string resource for its title, with a generic text when
 * no type is set.
 */
package ua.nortazo.hubapp.presentation.orderdetails

import androidx.annotation.StringRes
import ua.nortazo.hubapp.R

object OrderErrorResources {

    /**
     * The `when` is exhaustive, so a new error type won't compile until it gets a title here.
     */
    @StringRes
    fun titleRes(errorType: OrderDetailsErrorType?): Int =
        when (errorType) {
            OrderDetailsErrorType.LOAD_DETAILS -> R.string.error_load_order
            OrderDetailsErrorType.CHANGE_STATUS -> R.string.error_change_status
            null -> R.string.error_generic
        }
}
