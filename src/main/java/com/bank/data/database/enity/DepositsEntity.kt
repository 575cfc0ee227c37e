/*
 * Stores deposit records in a Room table and turns a stored row back into the domain's
 * DepositsDomain. DepositsEntity flattens its nested parts into one row through embedded columns.
 * Its mapToDomainModel hands each non-null part to a private extension converter in this file, and
 * each converter copies fields by name into the matching domain type. A part that is null in the
 * entity stays null in the domain model.
 */
package com.bank.data.database.enity

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey

import com.bank.data.common.DomainMapper
import com.bank.domain.model.deposits.AccountDebitDomain
import com.bank.domain.model.deposits.AccountPayDepoDomain
import com.bank.domain.model.deposits.AccountPayPercDomain
import com.bank.domain.model.deposits.AccountRestDomain
import com.bank.domain.model.deposits.DepositTermDomain
import com.bank.domain.model.deposits.DepositsDomain
import com.bank.domain.model.deposits.EarlyTerminationItemDomain
import com.bank.domain.model.deposits.MonetaryValuesDomain
import com.bank.domain.model.deposits.PartEarlyTerminationItemDomain
import com.bank.domain.model.deposits.ProductDomain
import com.bank.domain.model.deposits.ProlongationItemDomain
import com.bank.domain.model.deposits.ReplenishmentItemDomain

/**
 * Each row holds one deposit and is keyed by id, so two rows never share an id.
 */
@Entity(
    tableName = "deposits"
)
/**
 * Each embedded part gets its own column prefix because several parts share field names. For
 * example, closeDate appears at the top level and in the replenishment and prolongation parts, and
 * accountIban appears in all four account parts. Without the prefixes Room would see duplicate
 * column names. Room leaves a nullable embedded part null when all of its columns in the row are
 * null.
 */
data class DepositsEntity(
    @Embedded(prefix = "paydepo_") val accountPayDepo: AccountPayDepoEntity?,
    @Embedded(prefix = "payperc_") val accountPayPerc: AccountPayPercEntity?,
    @Embedded(prefix = "accrest_") val accountRest: AccountRestEntity?,
    @Embedded(prefix = "accdebit_") val accountDebit: AccountDebitEntity?,
    val closeDate: String?,
    val createDate: String?,
    val currentPercentAmount: String?,

    @Embedded(prefix = "erlyterm_") val earlyTerminationItem: EarlyTerminationItemEntity?,
    @PrimaryKey val id: Int,

    val isExchange: Boolean?,
    val isActive: Boolean?,
    @Embedded(prefix = "monval_") val monetaryValues: MonetaryValuesEntity?,
    val openDate: String?,
    val order: Int,
    @Embedded(prefix = "prod_") val product: ProductEntity?,
    @Embedded(prefix = "prolong_") val prolongationItem: ProlongationItemEntity?,
    @Embedded(prefix = "replen_") val replenishmentItem: ReplenishmentItemEntity?,

    val status: String,
    @Embedded(prefix = "term_") val termItem: DepositTermItemEntity?,
    @Embedded(prefix = "part_") val partEarlyTerminationItem: PartEarlyTerminationItemEntity?,


    ) : DomainMapper<DepositsDomain> {

    /**
     * Arguments are passed by position, so their order must follow DepositsDomain's constructor
     * rather than the field order here. For example, accountDebit goes third and accountRest
     * fourth, the reverse of how they are declared above. A null isExchange or isActive column
     * becomes false. The argument after termItem is always the literal false, whatever the row
     * holds.
     */
    override fun mapToDomainModel(): DepositsDomain {

        return DepositsDomain(
            accountPayDepo?.mapToDomainModel(),
            accountPayPerc?.mapToDomainModel(),
            accountDebit?.mapToDomainModel(),
            accountRest?.mapToDomainModel(),
            closeDate,
            createDate,
            currentPercentAmount,
            earlyTerminationItem?.mapToDomainModel(),
            id,
            isExchange ?: false,
            isActive ?: false,
            monetaryValues?.mapToDomainModel(),
            openDate,
            order,
            product?.mapToDomainModel(),
            prolongationItem?.mapToDomainModel(),
            replenishmentItem?.mapToDomainModel(),
            status,
            termItem?.mapToDomainModel(),
            false,
            partEarlyTerminationItem?.mapToDomainModel(),
        )
    }
}

/**
 * Copies the replenishment dates, limits, rest amount and note unchanged; none of them gets a
 * default value here.
 */
private fun ReplenishmentItemEntity.mapToDomainModel(): ReplenishmentItemDomain {
    return ReplenishmentItemDomain(
        closeDate = this.closeDate,
        isActive = this.isActive,
        maximumAmount = this.maximumAmount,
        minimumAmount = this.minimumAmount,
        restAmount = this.restAmount,
        startDate = this.startDate,
        replenishmentNote = this.replenishmentNote
    )
}

/**
 * Copies only the prolongation flag and its open and close dates.
 */
private fun ProlongationItemEntity.mapToDomainModel(): ProlongationItemDomain {
    return ProlongationItemDomain(
        closeDate = this.closeDate,
        isActive = this.isActive,
        openDate = this.openDate
    )
}

/**
 * Copies the branch, contract and type identifiers and names, plus customName, unchanged.
 */
private fun ProductEntity.mapToDomainModel(): ProductDomain {
    return ProductDomain(
        branchID = this.branchID,
        branchName = this.branchName,
        contractDepoID = this.contractDepoID,
        contractDepoNum = this.contractDepoNum,
        typeID = this.typeID,
        typeName = this.typeName,
        typeCode = this.typeCode,
        customName = this.customName
    )
}

/**
 * Copies amounts, tax, rate, currency and pay or period modes as stored, with no conversion or
 * rounding in this step.
 */
private fun MonetaryValuesEntity.mapToDomainModel(): MonetaryValuesDomain {
    return MonetaryValuesDomain(
        allPayPercentAmount = this.allPayPercentAmount,
        allTaxAmount = this.allTaxAmount,
        currencyCode = this.currencyCode,
        currencyISO = this.currencyISO,
        nextPayPercentAmount = this.nextPayPercentAmount,
        percentPayMode = this.percentPayMode,
        percentPeriodMode = this.percentPeriodMode,
        percentRate = this.percentRate,
        restAmount = this.restAmount,
        startAmount = this.startAmount
    )
}

/**
 * The early-termination part carries only its active flag.
 */
private fun EarlyTerminationItemEntity.mapToDomainModel(): EarlyTerminationItemDomain {
    return EarlyTerminationItemDomain(
        isActive = this.isActive
    )
}

/**
 * This converter and the two that follow each copy one IBAN. The kind of account is kept only by
 * which domain type is built, not by any field.
 */
private fun AccountRestEntity.mapToDomainModel(): AccountRestDomain {
    return AccountRestDomain(
        accountIban = this.accountIban
    )
}

private fun AccountPayPercEntity.mapToDomainModel(): AccountPayPercDomain {
    return AccountPayPercDomain(
        accountIban = this.accountIban
    )
}

private fun AccountPayDepoEntity.mapToDomainModel(): AccountPayDepoDomain {
    return AccountPayDepoDomain(
        accountIban = this.accountIban
    )
}

/**
 * Unlike the other account parts, the debit account also carries its currency code and ISO value.
 */
private fun AccountDebitEntity.mapToDomainModel(): AccountDebitDomain {
    return AccountDebitDomain(
        accountIban = this.accountIban,
        currencyCode = this.currencyCode,
        currencyISO = this.currencyISO
    )
}

/**
 * The term is carried only as its day and month names.
 */
private fun DepositTermItemEntity.mapToDomainModel(): DepositTermDomain {
    return DepositTermDomain(
        nameDay = this.nameDay,
        nameMonth = this.nameMonth
    )
}

/**
 * Partial early termination keeps its minimum amount alongside the active flag.
 */
private fun PartEarlyTerminationItemEntity.mapToDomainModel(): PartEarlyTerminationItemDomain {
    return PartEarlyTerminationItemDomain(
        isActive = this.isActive,
        minimumAmount = this.minimumAmount
    )
}
