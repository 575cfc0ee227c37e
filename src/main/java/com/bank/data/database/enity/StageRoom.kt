/*
 * Stores an onboarding stage row keyed by id and maps it to the domain Stage.
 */
package com.bank.data.database.enity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.bank.data.common.DomainMapper
import com.bank.domain.model.onboarding_progress.Stage

/**
 * Стадия
 */
@Entity(tableName = "stage")
data class StageRoom(
    @PrimaryKey
    val id: String?,
    val order: Int?,
    val title: String?,
) : DomainMapper<Stage> {

    /**
     * Values pass through unchanged, nulls included; order is carried, not used to sort here.
     */
    override fun mapToDomainModel(): Stage {
        return Stage(
            id = id,
            order = order,
            title = title,
        )
    }
}
