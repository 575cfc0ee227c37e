/*
 * Room row for onboarding stages and steps; mapping converts each element through its own mapper.
 */
package com.bank.data.database.enity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.bank.data.common.DomainMapper
import com.bank.domain.model.onboarding_progress.OnboardingProgress

@Entity(tableName = "onboarding_progress")
data class OnboardingProgressEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Int = 0,
    val stages: List<StageRoom>?,
    val steps: List<StepRoom>?,
) : DomainMapper<OnboardingProgress> {
    /**
     * Null lists stay null in the domain model rather than becoming empty.
     */
    override fun mapToDomainModel(): OnboardingProgress = OnboardingProgress(
        stages = stages?.map(StageRoom::mapToDomainModel),
        steps = steps?.map(StepRoom::mapToDomainModel)
    )
}
