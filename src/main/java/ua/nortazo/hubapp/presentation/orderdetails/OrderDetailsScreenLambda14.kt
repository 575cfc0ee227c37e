/*
 * Renders OrderDetailsContent for a copy of sampleOrder with a negative discount, a fixed total
 * and the don't-call flag set, using no-op callbacks and the padding it receives.
 */
package ua.nortazo.hubapp.presentation.orderdetails

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal object OrderDetailsScreenLambda14 {
    val value: @Composable (PaddingValues) -> Unit = { innerPadding ->
        val previewOrder = sampleOrder.copy(
            discount = -49.0,
            totalAmount = 1276.0,
            buyerDontCallMe = true,
        )
        val previewEdits = previewOrder.items.associate { it.id to it.quantity }
        OrderDetailsContent(
            order = previewOrder,
            quantityEdits = previewEdits,
            onQuantityChange = { _, _ -> },
            onUpdateSaved = {},
            modifier = Modifier.padding(innerPadding),
        )
    }
}
