/*
 * Plain holder for filtered bank deposit models, a result string and two flags.
 */
package com.bank.data.network.model.deposit

import com.bank.domain.model.deposits.BankDepositProductDomain

data class GetFiltredBankDepositModelsData(
    val models: List<BankDepositProductDomain>,
    val result: String,
    val isVip: Boolean,
    val noNpaDate: Boolean
)
