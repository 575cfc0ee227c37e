/*
 * Renders OrderDetailsContent for sampleOrder inside the padding it receives, with every callback
 * a no-op so user input changes nothing.
 */
package ua.nortazo.hubapp.presentation.orderdetails

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal object OrderDetailsScreenLambda10 {
    val value: @Composable (PaddingValues) -> Unit = { innerPadding ->
        val previewOrder = sampleOrder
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
