/*
 * Declares profile and session calls. getProfile returns a nullable Profile rather than a Result.
 * refreshProfile and setVisibleByOtherUsers are non-suspending and return Flows of Result.
 */
package com.bank.domain.repository

import kotlinx.coroutines.flow.Flow
import com.bank.domain.model.Result
import com.bank.domain.model.profile.Profile

interface ProfileRepository {

    /**
     * With no Result wrapper, a missing profile is signalled by null.
     */
    suspend fun getProfile(): Profile?

    suspend fun clearAll()

    suspend fun getSession(): Result<Unit>

    suspend fun setUserRegion(regionId: Int, regionName: String): Result<Unit>

    fun refreshProfile(forceRenew: Boolean? = null): Flow<Result<Unit>>

    fun setVisibleByOtherUsers(isVisible: Boolean): Flow<Result<Unit>>

    suspend fun getProfileFlow(): Flow<Result<List<Profile>>>

    suspend fun clearAllDatabase()

    fun getRefreshToken(): String

}
