/*
 * Room access to the onboarding_progress table, treated as one row: a one-shot read, a reactive
 * read and a transactional replace of that row.
 */
package com.bank.data.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Query
import androidx.room.Transaction

import com.bank.data.database.enity.OnboardingProgressEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface OnboardingProgressDao : BaseDao<OnboardingProgressEntity> {

    /**
     * Returns the first row only, or null when nothing is stored yet.
     */
    @Query("SELECT * FROM onboarding_progress LIMIT 1")
    fun getOnboardingProgress(): OnboardingProgressEntity?

    @Query("SELECT * FROM onboarding_progress")
    fun getOnboardingProgressFlow(): Flow<OnboardingProgressEntity?>

    @Delete
    fun deleteAll(onboardingProgress: OnboardingProgressEntity)

    @Transaction
    fun insertOnboardingProgress(onboardingProgress: OnboardingProgressEntity) {
        // Only the row from the LIMIT 1 read is deleted before the new progress is inserted with
        // REPLACE.
        getOnboardingProgress()?.let { deleteAll(it) }
        insert(onboardingProgress)
    }
}
