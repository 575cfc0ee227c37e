package com.bank

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Constraints

val zeroConstraints: Constraints = Constraints.fixed(0, 0)

val defaultImageLoader: ImageErrorPlaceholder = ImageErrorPlaceholder(EmptyPlaceholder)

/**
 * Returns [data] itself when it already is a [DataSource], otherwise builds one for it,
 * remembered for the current context and data.
 */
@Composable
fun rememberImageLoader(data: Any?): DataSource {
    // A ready DataSource is returned as is and never wrapped or remembered.
    if (data is DataSource) {
        return data
    }

    val context = LocalContext.current
    // Keyed on context and data, so a new builder runs only when either changes.
    return remember(context, data) {
        DataSource.Builder(context)
                .data(data)
                .build()
    }
}
