/*
 * Acts as a one-argument function whose behaviour is picked by kind. Kind 0 fills a Bundle with a
 * form, a back-step flag and a screen design. Any other kind adds order status items to a lazy
 * list scope from the captured list, order details and view model.
 */
package com.bank

import android.os.Bundle
import androidx.compose.foundation.lazy.LazyListScope
import com.bank.domain.model.design.Design
import com.bank.domain.model.opencreditcard.Form
import ua.telviro.data.rest.entities.api2.OrderDetails
import ua.telviro.ui.orders.details.compose.status.StatusOrderViewModel
import ua.telviro.ui.orders.details.compose.status.addOrderStatusItems

internal class ArgumentsOrStatusFunction(
    private val first: Any?,
    private val kind: Int,
    private val second: Any?,
    private val third: Any?,
) : Function1<Any?, Any?> {
    override fun invoke(input: Any?): Any? {
        when(kind)
        {
            0 -> {
                // The cast throws ClassCastException unless the input is a Bundle; the form is
                // written even when null, while a null flag or design is left out.
                val arguments = input as Bundle
                arguments.putParcelable("EXTRA_FORM", first as Form?)
                val isBackStep = second as Boolean?
                if (isBackStep != null) {
                    arguments.putBoolean("EXTRA_IS_BACK_STEP", isBackStep)
                }
                val design = third as Design?
                if (design != null) {
                    arguments.putParcelable("EXTRA_SCREEN_DESIGN", design)
                }
                return Unit
            }
            else ->
            {
                val lazyListScope = input as LazyListScope
                // This branch returns whatever addOrderStatusItems returns, where kind 0 returns
                // Unit.
                return addOrderStatusItems(
                    first as ArrayList<*>,
                    second as OrderDetails,
                    third as StatusOrderViewModel,
                    lazyListScope
                )
            }
        }
    }
}
