/*
 * Declares one stepwise call to raise a credit limit.
 */
package com.bank.domain.repository

import com.bank.domain.model.Result
import com.bank.domain.model.limits.IncreaseCreditLimit

interface IncreaseCreditLimitRepository {
    /**
     * Every argument defaults to null, so callers name only the ones they send, such as step and
     * orderId.
     */
    suspend fun increaseCreditLimit(
        step: String? = null,
        creditContractId: Int? = null,
        orderId: String? = null,
        plasticId: String? = null,
        accountNum: String? = null,
        currencyCode: String? = null,
        creditLimit: Double? = null,
        fields: List<com.bank.domain.model.limits.Field>? = null,
    ): Result<IncreaseCreditLimit>
}
