/*
 * Fills a Bundle with alias management, plastic id, both background strings and the screen design
 * under fixed keys, so that it can serve wherever a (Bundle) -> Unit is expected.
 */
package com.bank

import android.os.Bundle

import com.bank.domain.model.alias.AliasManagment
import com.bank.domain.model.design.Design

class AliasDesignArgsBundler(
    val aliasManagement: AliasManagment?,
    val plasticId: String?,
    val cardBackground: String?,
    val screenBackground: String?,
    val screenDesign: Design?
) : Function1<Bundle, Unit> {

    override fun invoke(elevation: Bundle) {
        // Every key is written, even when its value is null, so readers find the key with a null
        // value rather than no key.
        elevation.putParcelable("alias_managment", aliasManagement)
        elevation.putString("plastic_id", plasticId)
        elevation.putString("EXTRA_CARD_BACKGROUND", cardBackground)
        elevation.putString("EXTRA_SCREEN_BACKGROUND", screenBackground)
        elevation.putParcelable("EXTRA_SCREEN_DESIGN", screenDesign)
    }
}
