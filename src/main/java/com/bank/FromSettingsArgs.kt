/*
 * When invoked as a function, writes both flags into the given Bundle under fixed keys.
 */
package com.bank

import android.os.Bundle

class FromSettingsArgs(
    val comeFromSettings: kotlin.Boolean,
    val from401: kotlin.Boolean
) : (Bundle) -> Unit {

    override fun invoke(bundle: Bundle) {
        bundle.putBoolean("come_from_settings", comeFromSettings)
        bundle.putBoolean("from401", from401)
    }
}
