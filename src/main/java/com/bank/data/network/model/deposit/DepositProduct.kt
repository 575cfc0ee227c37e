/*
 * Holds one deposit type with its deposits split into UAH, USD and EUR lists, and converts it to
 * the domain model by copying the plain fields and mapping each list element by element.
 */
package com.bank.data.network.model.deposit

import com.bank.data.common.DomainMapper
import com.bank.domain.model.deposits.BankDepositsDomain

data class DepositProduct(
    val typeShortName: String,
    val typeName: String,
    val percentMaxRate: Int,
    val depositsUAH: List<BankDepositProduct>,
    val depositsUSD: List<BankDepositProduct>,
    val depositsEUR: List<BankDepositProduct>
): DomainMapper<BankDepositsDomain>{
    /**
     * List order and size carry over unchanged, so an empty currency list stays empty.
     */
    override fun mapToDomainModel() = BankDepositsDomain(
        typeShortName = typeShortName,
        typeName = typeName,
        percentMaxRate = percentMaxRate,
        depositsUAH = depositsUAH.map { it.mapToDomainModel() },
        depositsUSD = depositsUSD.map { it.mapToDomainModel() },
        depositsEUR = depositsEUR.map { it.mapToDomainModel() }
    )
}
