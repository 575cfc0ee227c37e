/*
 * Serves credit data to the domain layer from a local database and a remote API. The Room-backed
 * flows turn each list the DAOs emit into domain models, and credits also get their paid-off
 * fraction. The server refresh writes fetched credits and active tasks into those same DAOs and
 * emits the installment header. Each remaining suspend method sends one request through callApi
 * with the shared error mapper and maps the reply to a domain type.
 */
package com.bank.data.repository

import com.bank.data.database.dao.ActiveTasksDao
import com.bank.data.database.dao.CreditsDao
import com.bank.data.network.NetworkApi
import com.bank.data.network.mapper.CloudErrorMapper
import com.bank.data.network.mapper.callApi
import com.bank.data.network.model.credit.ChangeCreditLimitDownRequest
import com.bank.data.network.model.credit.InfoRequest
import com.bank.data.network.model.credit.InstallmentModelsRequest
import com.bank.data.network.model.credit.OpenInstallmentRequest
import com.bank.data.network.model.credit.PayCreditRequest
import com.bank.data.network.model.credit.RedistributeLimitsRequest
import com.bank.data.network.model.rename.RenameEntityRequest
import com.bank.domain.model.Result
import com.bank.domain.model.credit.ActiveTaskDomain
import com.bank.domain.model.credit.ChangeCreditLimitDown
import com.bank.domain.model.credit.CreditMarketingInfo
import com.bank.domain.model.credit.CustomerCredit
import com.bank.domain.model.credit.InstallmentHeaderItem
import com.bank.domain.model.credit.InstallmentModulesObject
import com.bank.domain.model.credit.PayCredit
import com.bank.domain.repository.CreditsRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect

/**
 * Network calls go through callApi with the shared CloudErrorMapper, while the two DAOs hold the
 * cached credits and active tasks that the Room flows read.
 */
class CreditsRepositoryImpl(
    internal val networkApi: NetworkApi,
    private val creditsDao: CreditsDao,
    private val activeTasksDao: ActiveTasksDao,
    private val mapper: CloudErrorMapper
) : CreditsRepository {

    // Share of the start amount that has already been paid off
    internal fun setPercentCircle(credit: CustomerCredit) {
        // Worked case: a start of 1000 and a current of 250 give (1000 - 250) / 1000 = 0.75. Both
        // amounts must be non-null, since the !! assertions throw otherwise. The division is done
        // in Double, so a zero start amount yields infinity or NaN instead of an exception.
        val percentCircle = credit.startGrossAmount?.let { it ->
            val ds = it.minus(credit.currentGrossAmount!!).toDouble()
            ds.div(credit.startGrossAmount!!)
        }?.toFloat()

        credit.percentCircle = percentCircle!!
    }

    /**
     * Emits a freshly mapped list every time the DAO flow emits; flowOn moves the DAO collection
     * and mapping onto the IO dispatcher, while the collector keeps its own context.
     */
    override fun getCustomerCreditsFromRoom(): Flow<Result<List<CustomerCredit>>> = flow {
        creditsDao.getAllFlow().collect {
            val listCredits = it.map { creditEntity ->
                val customCredit = creditEntity.mapToDomainModel()
                // Mutates the newly mapped model in place, so each emitted credit carries its
                // paid-off fraction.
                setPercentCircle(customCredit)

                return@map customCredit
            }

            emit(Result.success(listCredits))
        }
    }.flowOn(Dispatchers.IO)

    override fun getActiveTasksFromRoom(): Flow<Result<List<ActiveTaskDomain>>> = flow {
        activeTasksDao.getAllFlow().collect {
            val listActiveTasks = it.map { activeTaskEntity ->
                activeTaskEntity.mapToDomainModel()
            }

            emit(Result.success(listActiveTasks))
        }
    }.flowOn(Dispatchers.IO)

    override fun getCustomerCreditsFromServer(): Flow<Result<InstallmentHeaderItem>> = flow {
        // Loading is emitted before the request, so collectors see it first; the status returned
        // by callApi then decides what follows.
        emit(Result.loading(null))
        val response = callApi(mapper) {
            networkApi.getCredits()
        }

        when (response.status) {
            Result.Status.SUCCESS -> {
                val responseBody = response.data!!

                // Contracts are flattened across all loan groups, and each contract is stamped
                // with its group's sourceName as header title and the group's order, or 0 when
                // that is absent. A group with null contracts adds nothing, and null data or loans
                // give an empty list.
                val listRemoteCredits = responseBody.data?.loans?.flatMap {
                    if (it.contracts == null) emptyList()
                    else it.contracts!!.onEach { remoteCredit ->
                        remoteCredit.headerTitle = it.sourceName
                        remoteCredit.order = it.order ?: 0
                    }
                }.orEmpty()

                // Writes through the same creditsDao that getCustomerCreditsFromRoom reads; the
                // list is inserted even when it is empty.
                creditsDao.insertCredits(listRemoteCredits.map { it.mapToRoomModel() })

                // Active tasks are inserted only when the response carries them.
                responseBody.data?.activeTasks?.let {
                    activeTasksDao.insertActiveTasks(it.map { activeTask ->
                        activeTask.mapToRoomModel()
                    })
                }

                // A missing header falls back to a default InstallmentHeaderItem, so a success
                // always emits a non-null value.
                emit(Result.success(responseBody.data?.installmentHeaderItem?.mapToDomainModel()
                    ?: InstallmentHeaderItem()))
            }

            // Any status other than success or error emits nothing, so in that case the flow ends
            // after the loading item.
            Result.Status.ERROR -> emit(Result.failure(response.error!!, null))

            else -> {
            }
        }
    }.flowOn(Dispatchers.IO)

    override suspend fun renameCredit(
        entityId: String, newNameBase64: String
    ): Result<Unit> = callApi(mapper) {
        networkApi.renameEntity(
            RenameEntityRequest(
                entityID = entityId,
                entityTypeCode = RenameEntityRequest.EntityTypeCode.CONTRACT.code,
                entityNameBase64 = newNameBase64
            )
        )
    }

    override suspend fun changeCreditLimitDown(
        contractCreditId: Int, amount: Double
    ): Result<ChangeCreditLimitDown> = callApi(mapper) {
        networkApi.changeCreditLimitDown(
            ChangeCreditLimitDownRequest(
                contractCreditId = contractCreditId,
                amount = amount
            )
        ).mapToDomainModel()
    }

    override suspend fun getInstallmentModels(amount: Double): Result<InstallmentModulesObject> =
        callApi(mapper) {
            networkApi.getInstallmentModels(InstallmentModelsRequest(amount)).mapToDomainModel()
        }

    override suspend fun openCredit(
        creditContractID: Int,
        typeCode: String,
        mandatoryPaymentAmount: Double,
        startNetAmount: Double,
        operID: String?,
        transactionID: String?,
        email: String
    ) = callApi(mapper) {
        networkApi.openInstallment(
            OpenInstallmentRequest(
                creditContractID = creditContractID,
                typeCode = typeCode,
                mandatoryPaymentAmount = mandatoryPaymentAmount,
                startNetAmount = startNetAmount,
                operID = try {
                    // A null or non-numeric ID becomes 0: "42" gives 42, while "abc" makes toLong
                    // throw and the catch substitutes 0. transactionID below follows the same
                    // rule.
                    operID?.toLong() ?: 0
                } catch (e: Exception) {
                    0
                },
                transactionID = try {
                    transactionID?.toLong() ?: 0
                } catch (e: Exception) {
                    0
                },
                email = email
            )
        ).mapToDomainModel()
    }

    override suspend fun getCreditMarketingInfo(ref: String): Result<CreditMarketingInfo> =
        callApi(mapper) {
            networkApi.getCreditMarketingInfo(
                InfoRequest(
                    ref = ref
                )
            )
                .mapToDomainModel()

        }

    override suspend fun payCredit(
        creditId: String,
        from: String,
        amount: String,
        currency: String
    ): Result<PayCredit> = callApi(mapper) {
        // creditId is passed as its own argument, separate from the body, which holds the source,
        // amount and currency as unchanged strings.
        networkApi.payCredit(
            creditId, PayCreditRequest(
                from, amount, currency
            )
        ).mapToDomainModel()
    }

    override suspend fun redistributeCreditLimits(
        creditContractID: Int,
        installmentLimit: Double,
        credCardLimit: Double
    ): Result<Unit> = callApi(mapper) {
        // The call yields Result<Unit>, so a success carries no payload for the caller.
        networkApi.redistributeCreditLimits(
            redistributeLimitsRequest = RedistributeLimitsRequest(
                creditContractID = creditContractID,
                installmentLimit = installmentLimit,
                credCardLimit = credCardLimit
            )
        )
    }
}
