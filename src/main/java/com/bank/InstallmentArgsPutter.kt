/*
 * A Bundle-filling function that writes the installment modules, the amount, the transaction ID
 * and the operation ID under fixed EXTRA_ keys. Either ID may be null and is then stored as null.
 */
package com.bank

import android.os.Bundle
import com.bank.domain.model.credit.InstallmentModulesObject

class InstallmentArgsPutter(
    val installmentModules: InstallmentModulesObject,
    val amount: String,
    val transactionId: String?,
    val operationId: String?
) : (Bundle) -> Unit {

    override fun invoke(it: Bundle) {
        it.run {
            putParcelable("EXTRA_INSTALLMENT_MODULES_OBJECT", installmentModules)
            putString("EXTRA_AMOUNT", amount)
            putString("EXTRA_TRANSACTION_ID", transactionId)
            putString("EXTRA_OPER_ID", operationId)
        }
    }
}
