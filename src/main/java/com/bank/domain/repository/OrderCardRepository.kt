/*
 * Declares ordering a card by branch and plastic id, plus status lookup and activation by the same
 * plasticId, each with its own result type.
 */
package com.bank.domain.repository

import com.bank.domain.model.Result
import com.bank.domain.model.card.ActivateCard
import com.bank.domain.model.card.OrderCard
import com.bank.domain.model.card.OrderCardStatus

interface OrderCardRepository {
    suspend fun orderCard(branchId: String, plasticId: String): Result<OrderCard>
    suspend fun getOrderCardStatus(
        plasticId: String
    ): Result<OrderCardStatus>

    suspend fun activateCard(plasticId: String): Result<ActivateCard>
}
