/*
 * Defines a Room table of active credit tasks and maps each row to ActiveTaskDomain.
 */
package com.bank.data.database.enity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.bank.data.common.DomainMapper
import com.bank.domain.model.credit.ActiveTaskDomain

/**
 * startDate is the non-null primary key, so two tasks sharing a start date cannot be separate
 * rows.
 */
@Entity(tableName = "credit_active_tasks")
data class ActiveTaskEntity(
    val creditType: String?,
    val desiredAmount: Double?,
    @PrimaryKey
    val startDate: String,
    val title: String?
) : DomainMapper<ActiveTaskDomain> {

    /**
     * Nullable fields pass through unchanged, with no default substitution.
     */
    override fun mapToDomainModel(): ActiveTaskDomain {
        return ActiveTaskDomain(
            creditType = creditType,
            desiredAmount = desiredAmount,
            startDate = startDate,
            title = title
        )
    }
}
