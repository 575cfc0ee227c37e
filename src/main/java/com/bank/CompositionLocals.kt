/*
 * Exposes a static composition local of ImageLoader2, whose default is supplied by
 * DefaultValueFactory(2).
 */
package com.bank

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

object CompositionLocals {
    val localAppTheme: ProvidableCompositionLocal<ImageLoader2> = staticCompositionLocalOf(DefaultValueFactory(2))
}
