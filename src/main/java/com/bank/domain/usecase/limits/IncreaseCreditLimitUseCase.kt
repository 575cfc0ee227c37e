/*
 * Declares a credit-limit increase call whose eight arguments all default to null, so callers name
 * only those they set. It also declares a hook that posts a navigate-to-main-card event.
 */
package com.bank.domain.usecase.limits

import com.bank.domain.model.Result
import com.bank.domain.model.limits.Field
import com.bank.domain.model.limits.IncreaseCreditLimitScreen
import com.bank.domain.model.sharedevent.SharedEvent
import kotlinx.coroutines.flow.Flow

interface IncreaseCreditLimitUseCase {
    /**
     * Kotlin keeps these defaults only on the interface, because an overriding function may not
     * declare its own.
     */
    operator fun invoke(
        step: String? = null,
        creditContractId: Int? = null,
        orderId: String? = null,
        plasticId: String? = null,
        accountNum: String? = null,
        currencyCode: String? = null,
        creditLimit: Double? = null,
        fields: List<Field>? = null
    ): Flow<Result<IncreaseCreditLimitScreen>>

    fun putNavigateToMainCardEvent(event: SharedEvent.NavigateToMainCardEvent)
}
