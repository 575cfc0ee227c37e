package com.bank

import android.os.Bundle
import com.bank.domain.model.design.Design

/**
 * Arguments of the credit screens opened from CreditDetailsFragment: the credit's contract id
 * under EXTRA_CREDIT_ID (SendCreditRequisitesFragment finds the credit by it) and the screen design.
 */
class CreditDetailsArgs2(private val creditId: Int, private val design: Design?) : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        bundle.putInt("EXTRA_CREDIT_ID", creditId)
        bundle.putParcelable("EXTRA_SCREEN_DESIGN", design)
    }
}
