/*
 * Supplies a lazy-list item showing a small orange progress spinner centered inside a full-width,
 * padded box.
 */
package ua.nortazo.hubapp.presentation.orders

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ua.nortazo.hubapp.presentation.theme.OrangePrimary

internal object OrdersScreenLambda11 {
    /**
     * The box spans the whole item width so that Alignment.Center puts the spinner in the middle
     * of the row, with 16 dp of padding on every side.
     */
    val value: @Composable LazyItemScope.() -> Unit = {
        Box(
            modifier = Modifier.fillMaxWidth().padding(all = 16.dp),
            contentAlignment = Alignment.Center
        ) {
            // A 28 dp size and 2 dp stroke make this indicator smaller and thinner than the
            // Material default.
            CircularProgressIndicator(
                modifier = Modifier.size(size = 28.dp),
                color = OrangePrimary,
                strokeWidth = 2.dp
            )
        }
    }

}
