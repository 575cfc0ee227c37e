/*
 * Serves onboarding progress from two sources: a flow of the locally stored record read through
 * the DAO, and a one-shot server fetch that writes its mapped response into that same store. The
 * server flow reports a loading state, then a success or an error, but hands no progress data back
 * to its caller. Both flows run on Dispatchers.IO.
 */
package com.bank.data.repository

import com.bank.data.database.dao.OnboardingProgressDao
import com.bank.data.network.NetworkApi
import com.bank.data.network.mapper.callApi
import com.bank.data.network.mapper.CloudErrorMapper
import com.bank.data.network.model.onboarding_progress.GetOnboardingProgressResponse
import com.bank.data.network.model.promo.PromoRequest
import com.bank.domain.model.Result
import com.bank.domain.repository.OnboardingProgressRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.transform

class OnboardingProgressRepositoryImpl(
    val networkApi: NetworkApi,
    private val onboardingProgressDao: OnboardingProgressDao,
    private val mapper: CloudErrorMapper,
) : OnboardingProgressRepository {

    /**
     * Repeated equal values are dropped, and a null row emits nothing at all, so collectors never
     * receive an empty success.
     */
    override suspend fun getOnboardingProgressRoom() =
        onboardingProgressDao.getOnboardingProgressFlow().distinctUntilChanged().transform {
            if (it != null) {
                emit(Result.success(it.mapToDomainModel()))
            }
        }.flowOn(Dispatchers.IO)

    /**
     * Emits loading first, then at most one more item: success or failure; any other status ends
     * the flow after loading alone.
     */
    override fun getOnboardingProgressServer(ref: String) = flow {
        emit(Result.loading(null))
        val result: Result<GetOnboardingProgressResponse> =
            callApi(mapper) { networkApi.getOnboardingProgressInfo(PromoRequest(ref)) }
        when (result.status) {
            Result.Status.SUCCESS -> {
                // Only a mappable response is stored; success is reported either way
                result.data!!.mapToRoomModel()?.let {
                    onboardingProgressDao.insertOnboardingProgress(it)
                }
                emit(Result.success(Unit))
            }

            Result.Status.ERROR -> {
                // On ERROR the error is expected to be non-null, and no partial data is passed
                // along.
                emit(Result.failure(result.error!!, null))
            }

            else -> {}
        }
    }.flowOn(Dispatchers.IO)

}
