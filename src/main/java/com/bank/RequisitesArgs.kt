/*
 * When invoked, writes the card id, the card-settings origin flag and the optional screen design
 * into a Bundle under fixed keys.
 */
package com.bank

import android.os.Bundle
import com.bank.domain.model.design.Design

class RequisitesArgs(
    val cardId: String?,
    val comeFromCardSettings: Boolean,
    val screenDesign: Design?
) : Function1<Bundle, Unit> {
    override fun invoke(bundle: Bundle) {
        bundle.putString("card_id", cardId)
        bundle.putBoolean("come_from_card_settings", comeFromCardSettings)
        bundle.putParcelable("EXTRA_SCREEN_DESIGN", screenDesign)
    }
}
