/*
 * Implements the profile repository on top of a local DAO, a network API, secure preferences and
 * the database. Reads come from the local store, while refresh and visibility updates call the
 * network through callApi, save the returned profile locally, and report progress through a flow.
 * Because successful responses are inserted into the DAO, collectors of getProfileFlow also
 * receive those updates.
 */
package com.bank.data.repository

import com.bank.data.database.AppDatabase
import com.bank.data.database.dao.ProfileDao
import com.bank.data.network.NetworkApi
import com.bank.data.network.mapper.CloudErrorMapper
import com.bank.data.network.mapper.callApi
import com.bank.data.network.model.profile.UserRegionBody
import com.bank.data.network.model.profile.VisibleByOtherUsersBody
import com.bank.data.preferences.SecurePrefs
import com.bank.domain.model.Result
import com.bank.domain.model.profile.Profile
import com.bank.domain.repository.ProfileRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.transform

class ProfileRepositoryImpl(
    private val networkApi: NetworkApi,
    private val profileDao: ProfileDao,
    private val mapper: CloudErrorMapper,
    private val securePrefs: SecurePrefs,
    private val appDatabase: AppDatabase,
) : ProfileRepository {

    /**
     * Wipes all database tables and then the secure preferences; clearAllDatabase below leaves the
     * preferences in place.
     */
    override suspend fun clearAll() {
        appDatabase.clearAllTables()
        securePrefs.clearAll()
    }


    override suspend fun clearAllDatabase() {
        appDatabase.clearAllTables()
    }

    override suspend fun getProfileFlow(): Flow<Result<List<Profile>>> {
        // distinctUntilChanged drops a list equal to the previous one, so re-inserting an
        // unchanged profile produces no new emission. Each list is mapped to domain profiles and
        // always wrapped as success.
        return profileDao.getProfileFlow()
            .distinctUntilChanged()
            .transform { list ->
                emit(Result.success(list.map { it.mapToDomainModel() }))
            }.flowOn(Dispatchers.IO)

    }
    override fun getRefreshToken(): String{
        return securePrefs.refreshToken
    }

    override suspend fun getProfile(): Profile? {
        return profileDao.getProfile()?.mapToDomainModel()
    }
    override suspend fun getSession(): Result<Unit> {
        return callApi(mapper, true) {
            networkApi.getSession()
        }

    }
    override fun refreshProfile(forceRenew: Boolean?): Flow<Result<Unit>> {
        // Emits loading first, then one success or failure; a result with any other status emits
        // nothing further.
        return flow {
            emit(Result.loading(null))
            val result = callApi(mapper) {
                networkApi.getProfile(
                    forceRenew
                )
            }
            if (result.status == Result.Status.SUCCESS) {
                // The profile is inserted before success is emitted, so getProfileFlow collectors
                // already hold the new data when the caller sees success.
                profileDao.insert(result.data!!.mapToRoomModel())
                emit(Result.success(Unit))
            }
            if (result.status == Result.Status.ERROR) {
                emit(Result.failure(
                    error = result.error!!,
                    null
                ))
            }
        }.flowOn(Dispatchers.IO)
    }

    override suspend fun setUserRegion(regionId: Int, regionName: String): Result<Unit> {
        // Returns the call result directly and, unlike the flow-based updates, writes nothing to
        // the local profile.
        return callApi(mapper) {
            val body = UserRegionBody(
                id = regionId,
                name = regionName
            )
            networkApi.setUserRegion(body)
        }
    }

    override fun setVisibleByOtherUsers(isVisible: Boolean): Flow<Result<Unit>> {
        return flow {
            emit(Result.loading(null))
            val result = callApi(mapper) {
                val body = VisibleByOtherUsersBody(
                    isVisible = isVisible
                )
                networkApi.setIsVisibleByOtherUsers(
                    body
                )
            }
            if (result.status == Result.Status.SUCCESS) {
                // The response carries a full profile, which replaces the local copy just as in
                // refreshProfile.
                profileDao.insert(result.data!!.mapToRoomModel())
                emit(Result.success(Unit))
            }
            if (result.status == Result.Status.ERROR) {
                emit(Result.failure(
                    error = result.error!!,
                    null
                ))
            }
        }.flowOn(Dispatchers.IO)
    }
}
