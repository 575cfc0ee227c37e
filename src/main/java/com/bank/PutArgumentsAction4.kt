/*
 * Writes the navigation flags, selected currency and optional screen design into a Bundle under
 * fixed extra keys, usable wherever a (Bundle) -> Unit is expected.
 */
package com.bank

import android.os.Bundle
import com.bank.domain.model.design.Design

class PutArgumentsAction4(
    val fromMainScreen: Boolean,
    val fromP2pScreen: Boolean,
    val selectedCurrency: String,
    val design: Design?
) : (Bundle) -> Unit {

    override fun invoke(bundle: Bundle) {
        bundle.putBoolean("EXTRA_IS_COME_FROM_MAIN_SCREEN", fromMainScreen)
        bundle.putBoolean("EXTRA_IS_COME_FROM_P2P_SCREEN", fromP2pScreen)
        bundle.putString("EXTRA_SELECTED_CURRENCY", selectedCurrency)
        // A null design is stored as a null Parcelable under its key.
        bundle.putParcelable("EXTRA_SCREEN_DESIGN", design)
    }
}
