/*
 * Fills a dropdown menu with one entry per quantity, largest first, and each tap reports the
 * chosen number and then closes the menu by setting the shared flag to false.
 */
package ua.nortazo.hubapp.presentation.orderdetails

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

/** Dropdown entries offering every quantity from [count] down to 1. */
@Composable
internal fun ColumnScope.QuantityChipMenuContent(
    count: Int,
    quantityState: MutableState<Boolean>,
    onQuantitySelected: (Int) -> Unit,
) {
    // With a count of zero or less the range is empty and no entries appear; a count of 3 gives 3,
    // 2, 1.
    for (qty in count downTo 1) {
        DropdownMenuItem(
            text = { Text("$qty") },
            onClick = { onQuantitySelected(qty).also { quantityState.value = false } },
        )
    }
}
