/*
 * Fills a screen's argument Bundle by type: 0 stores installment data and two string ids under
 * EXTRA keys, and any other value wires a listener into a CardInfoFragment and stores a card
 * number and design.
 */
package com.bank

import android.os.Bundle
import com.bank.domain.model.credit.InstallmentHeaderItem
import com.bank.domain.model.credit.InstallmentModels
import com.bank.domain.model.design.Design

class BundleArgsSetter(
    val type: Int,
    val transactionId: String?,
    val dialog: Any?,
    val header: Any?,
    val operId: Any?
): (Bundle) -> Unit {
     override fun invoke(args: Bundle) {
        when (type) {
            0 -> args.apply {
                putParcelable("EXTRA_INSTALLMENT_MODEL", dialog as InstallmentModels?)
                putParcelable("EXTRA_HEADER_ITEM", header as InstallmentHeaderItem?)
                putString("EXTRA_TRANSACTION_ID", transactionId)
                putString("EXTRA_OPER_ID", operId as String?)
            }
            else -> args.apply {
                (dialog as CardInfoFragment).listener = header as CardInfoFragment.Listener?
                putString("card_number", transactionId)
                putParcelable("EXTRA_SCREEN_DESIGN", operId as Design?)
            }
        }
    }
}
