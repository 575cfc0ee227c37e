/*
 * Holds one deposit as received from the network and turns it into a database entity for Room.
 * Each nested object converts itself through its own mapToRoomModel, and a missing nested object
 * stays null in the entity. Plain fields are copied across unchanged, except the two nullable
 * flags, which get a default.
 */
package com.bank.data.network.model.deposit

import com.bank.data.common.RoomMapper
import com.bank.data.database.enity.DepositsEntity

/**
 * id, order and status are the only non-nullable fields and go to the entity as they are; every
 * other field may be null.
 */
data class DepositsResponse(
    val accountPayDepo: AccountPayDepo?,
    val accountPayPerc: AccountPayPerc?,
    val accountRest: AccountRest?,
    val accountDebit: AccountDebit?,
    val closeDate: String?,
    val createDate: String?,
    val currentPercentAmount: String?,
    val earlyTerminationItem: EarlyTerminationItem?,
    val id: Int,
    val isExchange: Boolean?,
    val isActive: Boolean?,
    val monetaryValues: MonetaryValues?,
    val openDate: String?,
    val order: Int,
    val product: Product?,
    val prolongationItem: ProlongationItem?,
    val replenishmentItem: ReplenishmentItem?,
    val status: String,
    val termItem: DepositTerm?,
    val partEarlyTerminationItem: PartEarlyTerminationItemData?,
) : RoomMapper<DepositsEntity> {
    override fun mapToRoomModel(): DepositsEntity {
        // isExchange and isActive fall back to false, so the entity never stores a null flag; for
        // example, a null isActive becomes false. Dates and the percent amount stay strings,
        // unparsed.
        return DepositsEntity(
            accountPayDepo = accountPayDepo?.mapToRoomModel(),
            accountPayPerc = accountPayPerc?.mapToRoomModel(),
            accountRest = accountRest?.mapToRoomModel(),
            accountDebit = accountDebit?.mapToRoomModel(),
            closeDate = closeDate,
            createDate = createDate,
            currentPercentAmount = currentPercentAmount,
            earlyTerminationItem = earlyTerminationItem?.mapToRoomModel(),
            id = id,
            isExchange = isExchange ?: false,
            isActive = isActive ?: false,
            monetaryValues = monetaryValues?.mapToRoomModel(),
            openDate = openDate,
            order = order,
            product = product?.mapToRoomModel(),
            prolongationItem = prolongationItem?.mapToRoomModel(),
            replenishmentItem = replenishmentItem?.mapToRoomModel(),
            status = status,
            termItem = termItem?.mapToRoomModel(),
            partEarlyTerminationItem = partEarlyTerminationItem?.mapToRoomModel()
        )
    }
}
