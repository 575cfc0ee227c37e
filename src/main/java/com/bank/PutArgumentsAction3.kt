/*
 * A Bundle action, used with Bundle().also, that writes a P2P item, template, pan, date and screen
 * design under fixed EXTRA_ keys.
 */
package com.bank

import android.os.Bundle
import com.bank.domain.model.design.Design
import com.bank.domain.model.p2p.P2pItem
import com.bank.domain.model.templates.Template

class PutArgumentsAction3(
    private val p2pItem: P2pItem,
    private val template: Template,
    private val pan: String,
    private val date: String,
    private val design: Design,
) : (Bundle) -> Unit {
    /**
     * Readers must use these exact key strings. pan and date go in as plain strings, the rest as
     * Parcelables.
     */
    override fun invoke(bundle: Bundle) {
        with(bundle) {
            putParcelable("EXTRA_P2P_ITEM", p2pItem)
            putParcelable("EXTRA_TEMPLATE", template)
            putString("EXTRA_PAN", pan)
            putString("EXTRA_DATE", date)
            putParcelable("EXTRA_SCREEN_DESIGN", design)
        }
    }
}
