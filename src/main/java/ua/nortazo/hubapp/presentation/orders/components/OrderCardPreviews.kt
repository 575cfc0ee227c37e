/*
 * Holds composable preview bodies that render OrderCard with SampleOrder and with two copies that
 * override id, status, statusLabel and buyerName; every onClick does nothing.
 */
package ua.nortazo.hubapp.presentation.orders.components

import androidx.compose.runtime.Composable
import ua.nortazo.hubapp.domain.model.OrderStatus

internal object OrderCardPreviews {

    val orderCardPreviewDefault: @Composable () -> Unit = { OrderCard(order = SampleOrder, onClick = {}) }

    /**
     * The copy keeps every other SampleOrder field, so only these four values differ from the
     * default preview.
     */
    val orderCardPreviewConfirmed: @Composable () -> Unit = {
        OrderCard(
            order = SampleOrder.copy(
                id = "2",
                status = OrderStatus.CONFIRMED_BY_SUPPLIER,
                statusLabel = "Підтверджено",
                buyerName = "4 години тому",
            ),
            onClick = {}
        )
    }

    val orderCardPreviewCancelled: @Composable () -> Unit = {
        OrderCard(
            order = SampleOrder.copy(
                id = "3",
                status = OrderStatus.CANCELLED,
                statusLabel = "Скасовано",
                buyerName = "Вчора 14:30",
            ),
            onClick = {}
        )
    }
}
