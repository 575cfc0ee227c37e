package com.bank

import androidx.compose.foundation.pager.PagerState
import androidx.navigation.NavHostController
import kotlinx.coroutines.CoroutineScope
import ua.nortazo.hubapp.presentation.navigation.Screen
import ua.nortazo.hubapp.presentation.orderdetails.OrderDetailsViewModel
import ua.telviro.ui.checkout.payment.invokePagerAutoScroll

/**
 * Runs one of several actions, chosen by [type].
 */
class DispatchingAction(
private val type: Int,
private val receiver: Any?,
private val argument: Any?
) : () -> Any? {
/**
 * Type 0 scrolls the pager, type 1 navigates to order cancellation, and any other type runs the
 * callback and then confirms the order; the casts throw if receiver and argument do not match the
 * type.
 */
override fun invoke(): Any? =
    when (type) {
        0 -> invokePagerAutoScroll(receiver as PagerState, argument as CoroutineScope)
        1 -> (receiver as NavHostController).navigate(
            Screen.CancelOrder.createRoute(argument as String)
        )
        else -> {
            (receiver as () -> Unit)()
            (argument as OrderDetailsViewModel).confirmOrder()
        }
    }
}
