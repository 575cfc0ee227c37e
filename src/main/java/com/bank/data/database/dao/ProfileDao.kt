/*
 * Room access to the profile table: a flow of all profile rows and a one-shot read of the first
 * row, null when empty.
 */
package com.bank.data.database.dao

import androidx.room.Dao
import androidx.room.Query

import com.bank.data.database.enity.ProfileEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface ProfileDao : BaseDao<ProfileEntity> {

    @Query("SELECT * FROM profile")
    fun getProfileFlow(): Flow<List<ProfileEntity>>

    @Query("SELECT * FROM profile LIMIT 1")
    fun getProfile(): ProfileEntity?
}
