/*
 * Converts the network parts of a deposit into their Room entity counterparts, with one internal
 * extension function per network type. Each function builds a new entity by copying the matching
 * fields by name. Nothing is computed here except one null default for the partial early
 * termination flag.
 */
package com.bank.data.network.model.deposit

import com.bank.data.database.enity.AccountDebitEntity
import com.bank.data.database.enity.AccountPayDepoEntity
import com.bank.data.database.enity.AccountPayPercEntity
import com.bank.data.database.enity.AccountRestEntity
import com.bank.data.database.enity.DepositTermItemEntity
import com.bank.data.database.enity.EarlyTerminationItemEntity
import com.bank.data.database.enity.MonetaryValuesEntity
import com.bank.data.database.enity.PartEarlyTerminationItemEntity
import com.bank.data.database.enity.ProductEntity
import com.bank.data.database.enity.ProlongationItemEntity
import com.bank.data.database.enity.ReplenishmentItemEntity

/**
 * Limits, rest amount, dates and note are copied as they are, and no amount is checked against
 * another here.
 */
internal fun ReplenishmentItem.mapToRoomModel() =
    ReplenishmentItemEntity(
        closeDate = closeDate,
        isActive = isActive,
        maximumAmount = maximumAmount,
        minimumAmount = minimumAmount,
        restAmount = restAmount,
        startDate = startDate,
        replenishmentNote = replenishmentNote
    )

internal fun ProlongationItem.mapToRoomModel() =
    ProlongationItemEntity(
        closeDate = closeDate,
        isActive = isActive,
        openDate = openDate
    )

/**
 * Both the type name and the type code are kept next to the custom name, and no field is derived.
 */
internal fun Product.mapToRoomModel() =
    ProductEntity(
        branchID = branchID,
        branchName = branchName,
        contractDepoID = contractDepoID,
        contractDepoNum = contractDepoNum,
        typeID = typeID,
        typeName = typeName,
        typeCode = typeCode,
        customName = customName
    )

/**
 * Rates, modes and amounts are copied without conversion, so the entity holds the same values and
 * currency codes as the reply.
 */
internal fun MonetaryValues.mapToRoomModel() =
    MonetaryValuesEntity(
        allPayPercentAmount = allPayPercentAmount,
        allTaxAmount = allTaxAmount,
        currencyCode = currencyCode,
        currencyISO = currencyISO,
        nextPayPercentAmount = nextPayPercentAmount,
        percentPayMode = percentPayMode,
        percentPeriodMode = percentPeriodMode,
        percentRate = percentRate,
        restAmount = restAmount,
        startAmount = startAmount
    )

internal fun EarlyTerminationItem.mapToRoomModel() =
    EarlyTerminationItemEntity(isActive = isActive)

/**
 * This mapper and the next two pass only the account IBAN to the entity.
 */
internal fun AccountRest.mapToRoomModel() =
    AccountRestEntity(accountIban = accountIban)

internal fun AccountPayPerc.mapToRoomModel() =
    AccountPayPercEntity(accountIban = accountIban)

internal fun AccountPayDepo.mapToRoomModel() =
    AccountPayDepoEntity(accountIban = accountIban)

/**
 * Unlike the other account mappers, the debit account also keeps its currency code and ISO value.
 */
internal fun AccountDebit.mapToRoomModel() =
    AccountDebitEntity(
        accountIban = accountIban,
        currencyCode = currencyCode,
        currencyISO = currencyISO
    )

internal fun DepositTerm.mapToRoomModel() =
    DepositTermItemEntity(nameDay = nameDay, nameMonth = nameMonth)

/**
 * A null isActive is stored as 0, so a reply without the flag yields isActive = 0, while
 * minimumAmount passes through as it is.
 */
internal fun PartEarlyTerminationItemData.mapToRoomModel() = PartEarlyTerminationItemEntity(
    isActive = isActive ?: 0,
    minimumAmount = minimumAmount
)
