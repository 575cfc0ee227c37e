/*
 * Writes a payment item, two origin flags and up to four optional extras into a Bundle, as a
 * function object that the caller can pass wherever a (Bundle) -> Unit is expected.
 */
package com.bank

import android.os.Bundle
import com.bank.domain.model.p2p.P2pItem
import com.bank.domain.model.templates.Template
import com.bank.domain.model.transferfromanycard.CardOtherBank

class ArgumentsBundler(
    val item: P2pItem.Payment,
    val comeFromIban: Boolean,
    val comeFromToPup: Boolean,
    val template: Template?,
    val governmentFields: HashMap<*, *>?,
    val factFields: HashMap<*, *>?,
    val cardOtherBank: CardOtherBank?
) : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        bundle.putParcelable("item", item)
        bundle.putBoolean("come_from_iban_pay", comeFromIban)
        bundle.putBoolean("EXTRA_COME_FROM_TO_PUP", comeFromToPup)
        // A null optional value leaves its key absent, so a reader finds no entry rather than a
        // stored null.
        template?.let {
            bundle.putParcelable("TEMPLATE", it)
        }
        governmentFields?.let {
            bundle.putSerializable("GOVERNMENT_FIELDS", it)
        }
        factFields?.let {
            bundle.putSerializable("FACT_RECEIVER_FIELDS", it)
        }
        cardOtherBank?.let {
            bundle.putParcelable("EXTRA_CARD_OTHER_BANK", it)
        }
    }
}
