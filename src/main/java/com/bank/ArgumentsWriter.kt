/*
 * Writes the two navigation flags into a Bundle under fixed keys, for any caller that takes a
 * Bundle-writing function.
 */
package com.bank

import android.os.Bundle

internal class ArgumentsWriter(
    val cameFromSettings: Boolean,
    val from401: Boolean
) : Function1<Bundle, Unit> {

    override fun invoke(bundle: Bundle) {
        with(bundle) {
            putBoolean("come_from_settings", cameFromSettings)
            putBoolean("from401", from401)
        }
    }
}
