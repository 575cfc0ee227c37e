/*
 * Declares one lookup of credit marketing info by reference, emitted as a Flow with nullable data.
 */
package com.bank.domain.usecase.termsandconditions

import com.bank.domain.model.Result
import com.bank.domain.model.credit.CreditMarketingInfo
import kotlinx.coroutines.flow.Flow

interface TermsAndConditionsUseCase {
    fun getTermsAndConditions(ref: String): Flow<Result<CreditMarketingInfo?>>
}
