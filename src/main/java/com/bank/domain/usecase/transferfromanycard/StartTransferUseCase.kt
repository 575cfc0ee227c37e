/*
 * Declares the contract for starting a transfer from another bank's card, taking order details,
 * card and holder fields, and the RSA key the implementation uses to encrypt those fields.
 */
package com.bank.domain.usecase.transferfromanycard

import com.bank.domain.model.Result
import com.bank.domain.model.transferfromanycard.RsaKeyValue
import com.bank.domain.model.transferfromanycard.StartTransferWithCardOtherBankData
import kotlinx.coroutines.flow.Flow

interface StartTransferUseCase {
    fun invoke(
        id: String,
        amount: Int,
        currency: String,
        externalId: String,
        type: String,
        email: String,
        pan: String,
        cvv: String,
        expirationYear: String,
        expirationMonth: String,
        name: String,
        phone: String,
        rsaKeyValue: RsaKeyValue
    ): Flow<Result<StartTransferWithCardOtherBankData>>
}
