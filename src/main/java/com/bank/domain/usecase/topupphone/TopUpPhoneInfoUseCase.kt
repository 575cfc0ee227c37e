/*
 * Declares a lookup that maps a phone number string to a flow of PhoneNumberInfo results.
 */
package com.bank.domain.usecase.topupphone

import com.bank.domain.model.Result
import com.bank.domain.model.topupphone.PhoneNumberInfo
import kotlinx.coroutines.flow.Flow

interface TopUpPhoneInfoUseCase {

    operator fun invoke(
        number: String
    ): Flow<Result<PhoneNumberInfo>>
}
