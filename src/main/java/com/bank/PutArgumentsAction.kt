/*
 * Bundle-filling function for the confirm-payment screen. It also sets the fragment's finish
 * listener, then writes the payment, the three transfer ids and the screen design under fixed
 * keys.
 */
package com.bank

import android.os.Bundle
import com.bank.domain.model.design.Design
import com.bank.domain.model.p2p.P2pItem

internal class PutArgumentsAction(
    private val fragment: ConfirmPaymentFragment,
    private val finishListener: ConfirmPaymentFragment.FinishListener,
    private val payment: P2pItem.Payment,
    private val transferId: String,
    private val transferOrderId: String,
    private val transferExternalId: String,
    private val design: Design
) : Function1<Bundle, Unit> {
    override fun invoke(bundle: Bundle) {
        // The finish listener is set directly on the fragment, not put into the bundle.
        fragment.finishListener = finishListener
        // The reading side must use these exact key strings; a key that does not match reads back
        // as null.
        bundle.putParcelable("p2p_item", payment)
        bundle.putString("transfer_id", transferId)
        bundle.putString("transfer_order_id", transferOrderId)
        bundle.putString("transfer_external_id", transferExternalId)
        bundle.putParcelable("EXTRA_SCREEN_DESIGN", design)
    }
}
