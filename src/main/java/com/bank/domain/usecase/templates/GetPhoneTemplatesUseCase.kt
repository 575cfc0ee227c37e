/*
 * Contract with two streams: phone Template results, and PaymentItem results for a given search
 * query.
 */
package com.bank.domain.usecase.templates

import com.bank.domain.model.Result
import com.bank.domain.model.templates.Template
import com.bank.domain.model.topupphone.PaymentItem
import kotlinx.coroutines.flow.Flow

interface GetPhoneTemplatesUseCase {
    fun getPhoneTemplates(): Flow<Result<List<Template>>>

    operator fun invoke(searchQuery: String): Flow<Result<List<PaymentItem>>>
}
