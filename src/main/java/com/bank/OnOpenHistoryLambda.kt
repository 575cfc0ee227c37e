package com.bank

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import ua.nortazo.hubapp.presentation.navigation.Screen
import ua.telviro.ui.checkout.payment.CheckoutPaymentWrapper

// Several small callbacks sharing one class, selected by index
class OnOpenHistoryLambda(val index: Int) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(o: Any?): Any? {
        // Each index casts o to a different type, and a mismatched argument throws
        // ClassCastException. Any index outside 0..4 does nothing.
        return when (index) {
            // The cashback preview's no-op click callback: the flag is ignored.
            0 -> {
                o as Boolean
                Unit
            }
            2 -> {
                val builder = o as NavOptionsBuilder
                builder.popUpTo(
                    Screen.NotificationPermission.route,
                    LambdaDispatcher5(5) as PopUpToBuilder.() -> Unit
                )
                // popUpTo's result is discarded, so this branch returns Unit.
                Unit
            }
            3 -> {
                (o as SemanticsPropertyReceiver).testTagsAsResourceId = true
                Unit
            }
            4 -> {
                (o as SemanticsPropertyReceiver).testTagsAsResourceId = true
                Unit
            }
            else -> Unit
        }
    }
}
