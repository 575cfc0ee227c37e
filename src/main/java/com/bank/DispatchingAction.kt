package com.bank

import androidx.navigation.NavHostController
import ua.nortazo.hubapp.presentation.navigation.Screen

/**
 * Runs one of several actions, chosen by [type].
 */
class DispatchingAction(
private val type: Int,
private val receiver: Any?,
private val argument: Any?
) : () -> Any? {
/**
 * Type 1 navigates to order cancellation; the casts throw if receiver and argument do not match
 * the type.
 */
override fun invoke(): Any? =
    when (type) {
        1 -> (receiver as NavHostController).navigate(
            Screen.CancelOrder.createRoute(argument as String)
        )
        else -> throw IllegalArgumentException("No action for type $type")
    }
}
