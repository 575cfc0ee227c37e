/*
 * Serves design data for the domain layer: reads come from the local DAO as a flow, and a refresh
 * fetches design info over the network and stores it through the same DAO. The two methods share
 * state only through that database, so a refreshed design reaches getDesignFlow collectors only if
 * the DAO flow emits it after the insert.
 */
package com.bank.data.repository

import com.bank.data.database.dao.DesignDao
import com.bank.data.network.NetworkApi
import com.bank.data.network.mapper.CloudErrorMapper
import com.bank.data.network.mapper.callApi
import com.bank.data.network.model.promo.PromoRequest
import com.bank.domain.model.Result
import com.bank.domain.model.design.Design
import com.bank.domain.repository.DesignRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.transform

/**
 * Представление о реализации репо
 */
class DesignRepositoryImpl(
    private val networkApi: NetworkApi,
    private val designDao: DesignDao,
    private val mapper: CloudErrorMapper,
) : DesignRepository {

    /**
     * Equal consecutive rows are dropped before mapping, and the DAO flow is collected on
     * Dispatchers.IO.
     */
    override suspend fun getDesignFlow(): Flow<Result<Design>> = designDao.getDesignFlow().distinctUntilChanged().transform {
        // A null row, such as an empty table, emits nothing, so collectors wait instead of getting
        // an empty success.
        if (it != null) {
            emit(Result.success(it.mapToDomainModel()))
        }
    }.flowOn(Dispatchers.IO)

    override fun refreshDesignInfo(designType: String, ref: String): Flow<Result<Unit>> = flow {
        // Loading comes first so the collector can show progress before the network call returns.
        emit(Result.loading(null))
        mapper
            .callApi {
                networkApi.getDesignInfo(
                    PromoRequest(ref),
                )
            }.let { dto ->
                if (dto.status == Result.Status.SUCCESS) {
                    // SUCCESS is taken to carry non-null data; if mapToRoomModel yields null,
                    // nothing is stored yet success is still emitted.
                    val entity = dto.data!!.mapToRoomModel(designType)
                    entity?.let { designDao.insertDesign(it) }
                    emit(Result.success(Unit))
                }
                // Any status other than SUCCESS or ERROR ends the flow after the loading value
                // alone.
                if (dto.status == Result.Status.ERROR) {
                    emit(Result.failure(dto.error!!, null))
                }
            }
    }.flowOn(Dispatchers.IO)
}
