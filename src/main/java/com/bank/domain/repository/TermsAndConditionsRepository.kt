/*
 * Declares one suspend call returning CreditMarketingInfo for a ref string, wrapped in Result.
 */
package com.bank.domain.repository

import com.bank.domain.model.Result
import com.bank.domain.model.credit.CreditMarketingInfo

interface TermsAndConditionsRepository {

    suspend fun getTermsAndConditionsInfo(ref: String): Result<CreditMarketingInfo>

}
