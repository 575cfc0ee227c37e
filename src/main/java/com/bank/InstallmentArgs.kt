/*
 * Writes an installment's amount, identifiers, header item and credit-card flag into the Bundle it
 * is given, under fixed EXTRA_ keys.
 */
package com.bank

import android.os.Bundle
import com.bank.domain.model.credit.InstallmentHeaderItem

class InstallmentArgs(
    @JvmField val amount: Double,
    @JvmField val transactionId: String?,
    @JvmField val operId: String?,
    @JvmField val installmentHeaderItem: InstallmentHeaderItem?,
    @JvmField val hasCreditCard: Boolean
) : Function1<Bundle, Unit> {

    override fun invoke(bundle: Bundle) {
        bundle.putDouble("EXTRA_AMOUNT", amount)
        // Null identifiers and a null header item are still put, so their keys are present with
        // null values.
        bundle.putString("EXTRA_TRANSACTION_ID", transactionId)
        bundle.putString("EXTRA_OPER_ID", operId)
        bundle.putParcelable("EXTRA_INSTALLMENT_HEADER_ITEM", installmentHeaderItem)
        bundle.putBoolean("EXTRA_HAS_CREDIT_CARD", hasCreditCard)
    }
}
