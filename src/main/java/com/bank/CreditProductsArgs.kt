package com.bank

import android.os.Bundle
import com.bank.domain.model.cashcredit.CreditProductsDomain

/**
 * Arguments of the credit products screen of the cash credit flow (CashCreditActivity, ProductsList
 * screen). The products go under EXTRA_CREDIT_PRODUCTS, the key the screen reads them from.
 */
class CreditProductsArgs(
    @JvmField val creditProducts: CreditProductsDomain?,
    @JvmField val hasCreditCard: Boolean
) : Function1<Bundle, Unit> {

    override fun invoke(bundle: Bundle) {
        bundle.putParcelable("EXTRA_CREDIT_PRODUCTS", creditProducts)
        bundle.putBoolean("EXTRA_HAS_CREDIT_CARD", hasCreditCard)
    }
}
