/*
 * Stores an onboarding step row keyed by id; stageId links it to a StageRoom by value, with no
 * foreign key declared.
 */
package com.bank.data.database.enity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.bank.data.common.DomainMapper
import com.bank.domain.model.onboarding_progress.Step

/**
 * Шаг стадии
 */
@Entity(tableName = "step")
data class StepRoom(
    @PrimaryKey
    val id: String?,
    val stageId: String?,
    val order: Int?,
) : DomainMapper<Step> {

    /**
     * Copies fields as they are; nulls stay null.
     */
    override fun mapToDomainModel(): Step {
        return Step(
            id = id,
            stageId = stageId,
            order = order,
        )
    }
}
