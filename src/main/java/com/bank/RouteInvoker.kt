/*
 * Combines seven single-argument functions in one class and chooses among them by type. Each
 * branch casts its argument and then either forwards it to a helper or returns Unit. If the
 * argument does not match the type the chosen branch expects, the cast throws ClassCastException.
 */
package com.bank

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.sqlite.SQLiteConnection
import com.bank.data.database.dao.ContactsDao_Impl
import com.bank.data.di.configureModule
import com.bank.domain.model.Result
import ua.nortazo.hubapp.presentation.navigation.hubExitForward
import ua.telviro.data.rest.entities.api2.OrderDetails
import ua.telviro.ui.orders.compose.views.orderDetailsItem
import ua.telviro.ui.profile.compose.views.ignoreTitleChange

class RouteInvoker(
    val type: Int
) : (Any?) -> Any? {
    override operator fun invoke(it: Any?): Any? {
        when(type) {
            0 -> {
                // Type 0 always returns Unit. A SUCCESS result must carry non-null data, or !!
                // throws.
                val authResource: Result<Boolean> = it as Result<Boolean>
                if (authResource.status == Result.Status.SUCCESS) {
                    val authorized: Boolean = authResource.data!!
                }
                return Unit
            }

            1 -> {
                val sQLiteConnection: SQLiteConnection = it as androidx.sqlite.SQLiteConnection
                // Type 1 returns the result of the contacts-with-phone-number query run on the
                // given connection.
                return ContactsDao_Impl.runGetAllContactWithPhoneNumber(sQLiteConnection)
            }

            2 -> {
                val animatedContentTransitionScope: AnimatedContentTransitionScope<Any> = it as
                        androidx.compose.animation.AnimatedContentTransitionScope<Any>
                return hubExitForward(animatedContentTransitionScope)
            }

            3 -> {
                // Type 3 only checks that the argument is a String.
                val string: String = it as String
                return Unit
            }

            4 -> {
                val orderDetails: OrderDetails = it as ua.telviro.data.rest.entities.api2.OrderDetails
                return orderDetailsItem(orderDetails)
            }

            5 -> {
                val string: String = it as String
                return ignoreTitleChange(string)
            }

            else -> {
                // Every type outside 0 to 5 lands here and treats its argument as a
                // DefinitionScope, so a mistyped type number fails at this cast.
                val single: DefinitionScope = it as DefinitionScope
                return configureModule(single)
            }
        }
    }
}
