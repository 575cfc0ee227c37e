/*
 * One Function1 whose switching_field, fixed at construction, picks which lambda body invoke runs.
 * Every branch casts p0 to the type it expects and throws ClassCastException on any other type.
 */
package com.bank

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.navigation.PopUpToBuilder
import androidx.sqlite.SQLiteConnection
import com.bank.data.database.dao.ActiveTasksDao_Impl
import ua.telviro.data.rest.entities.api2.AddressList
import ua.telviro.ui.checkout.payment.CheckoutPaymentWrapper
import ua.telviro.ui.main.copmpose.BottomTab

class LambdaDispatcher5(val switching_field: Int) : Function1<Any?, Any?> {

    override fun invoke(p0: Any?): Any? {
        // Fields 1, 6 and 7 share the same semantics body. Fields 3 and 4, and any unlisted value,
        // fall to the else branch.
        return when (switching_field) {
            1 -> {
                (p0 as SemanticsPropertyReceiver).testTagsAsResourceId = true
                Unit
            }
            // The bottom bar preview's no-op tab callback.
            2 -> {
                p0 as BottomTab
                Unit
            }
            5 -> {
                val builder = p0 as PopUpToBuilder
                // inclusive = true makes the popUpTo also pop the target destination itself.
                builder.inclusive = true
                Unit
            }
            6 -> {
                (p0 as SemanticsPropertyReceiver).testTagsAsResourceId = true
                Unit
            }
            7 -> {
                (p0 as SemanticsPropertyReceiver).testTagsAsResourceId = true
                Unit
            }
            // Gives two uppercase hex digits, zero-padded, so byte 10 gives "0A".
            8 -> String.format("%02X", p0 as Byte)
            // The warehouse cities map: the list is passed on as the search addresses it is.
            else -> p0 as AddressList<*>
        }
    }
}
