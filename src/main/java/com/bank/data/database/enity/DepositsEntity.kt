package com.bank.data.database.enity

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey

import com.bank.data.common.DomainMapper
import com.bank.domain.model.deposits.DepositsDomain

/**
 * Each embedded object gets its own column prefix, so nested fields with the same name stay apart
 * in the single deposits table. Room leaves an embedded object null when all of its prefixed
 * columns are null.
 */
@Entity(
    tableName = "deposits"
)
/**
 * Rows are keyed by id alone, so inserting a deposit with an existing id targets the same row.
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

    override fun mapToDomainModel(): DepositsDomain {

        // Arguments are positional and follow the DepositsDomain constructor, not this class, so
        // accountDebit comes before accountRest here. Null flags become false. The literal false
        // fills a slot with no stored column.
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
