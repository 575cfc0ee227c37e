/*
 * Exposes credit operations as flows of Result values built on CreditsRepository. The read methods
 * for server and Room data hand back the repository's own flows untouched. Each action method
 * instead builds a cold flow that emits loading, makes one repository call, then re-emits its
 * outcome as success or failure, with the whole block moved onto dispatcher.io. Nothing is cached
 * or shared between calls, so each collection repeats the repository call.
 */
package com.bank.domain.usecase.credit

import com.bank.domain.common.CoroutineDispatcher
import com.bank.domain.model.Result
import com.bank.domain.model.credit.ActiveTaskDomain
import com.bank.domain.model.credit.CreditMarketingInfo
import com.bank.domain.model.credit.CustomerCredit
import com.bank.domain.model.credit.InstallmentHeaderItem
import com.bank.domain.model.credit.InstallmentModulesObject
import com.bank.domain.model.credit.OpenInstallmentDomainData
import com.bank.domain.repository.CreditsRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class GetCustomerCreditsUseCaseImpl(
    private val creditsRepository: CreditsRepository,
    private val dispatcher: CoroutineDispatcher,
) : GetCustomerCreditsUseCase {
    /**
     * This passes the repository flow through as is: no loading value is added and no dispatcher
     * is applied here, so threading and statuses are whatever the repository flow provides.
     */
    override fun getCustomerCreditsFromServer(): Flow<Result<InstallmentHeaderItem>> {
        return creditsRepository.getCustomerCreditsFromServer()
    }

    override fun getCustomerCreditsFromRoom(): Flow<Result<List<CustomerCredit>>> {
        return creditsRepository.getCustomerCreditsFromRoom()
    }

    override fun openCredit(
        creditContractID: Int,
        typeCode: String,
        mandatoryPaymentAmount: Double,
        startNetAmount: Double,
        operID: String?,
        transactionID: String?,
        email: String,
    ): Flow<Result<OpenInstallmentDomainData>> {
        // The repository call runs inside the builder, so it happens once per collection, and only
        // after the loading value has been emitted.
        return flow {
            emit(Result.loading())
            creditsRepository.openCredit(
                creditContractID,
                typeCode,
                mandatoryPaymentAmount,
                startNetAmount,
                operID,
                transactionID,
                email,
            ).also {
                // Only SUCCESS and ERROR produce a second value; any other status leaves the
                // collector with loading alone before the flow completes. The failure keeps the
                // error and passes null as the second argument.
                when (it.status) {
                    Result.Status.SUCCESS -> emit(Result.success(it.data!!))
                    Result.Status.ERROR -> emit(Result.failure(it.error!!, null))
                    else -> Unit
                }
            }
        }.flowOn(dispatcher.io)
    }

    override fun renameCredit(
        entityId: String,
        newNameBase64: String,
    ): Flow<Result<Unit>> {
        return flow {
            emit(Result.loading())
            // Both arguments go to the repository unchanged; no Base64 encoding or checking
            // happens in this method.
            creditsRepository.renameCredit(
                entityId,
                newNameBase64
            ).also {
                when (it.status) {
                    Result.Status.SUCCESS -> emit(Result.success(it.data!!))
                    Result.Status.ERROR -> emit(Result.failure(it.error!!, null))
                    else -> Unit
                }
            }
        }
            .flowOn(dispatcher.io)
    }

    override fun redistributeCreditLimits(
        creditContractID: Int,
        installmentLimit: Double,
        credCardLimit: Double,
    ): Flow<Result<Unit>> {
        return flow {
            emit(Result.loading())
            creditsRepository.redistributeCreditLimits(
                creditContractID,
                installmentLimit,
                credCardLimit
            ).also {
                when (it.status) {
                    Result.Status.SUCCESS -> emit(Result.success(it.data!!))
                    Result.Status.ERROR -> emit(Result.failure(it.error!!, null))
                    else -> Unit
                }
            }
        }
            .flowOn(dispatcher.io)
    }

    /**
     * Like the other Room read, this is a direct pass-through with no loading emission.
     */
    override fun getActiveTasksFromRoom(): Flow<Result<List<ActiveTaskDomain>>> {
        return creditsRepository.getActiveTasksFromRoom()
    }

    override fun getInstallmentModules(amount: Double): Flow<Result<InstallmentModulesObject>> {
        return flow {
            emit(Result.loading())
            // The amount is forwarded unchanged, and the same loading-then-outcome sequence as
            // openCredit applies.
            creditsRepository.getInstallmentModels(amount).also {
                when (it.status) {
                    Result.Status.SUCCESS -> emit(Result.success(it.data!!))
                    Result.Status.ERROR -> emit(Result.failure(it.error!!, null))
                    else -> Unit
                }
            }
        }
            .flowOn(dispatcher.io)
    }

    override fun getCreditMarketingInfo(ref: String): Flow<Result<CreditMarketingInfo>> {
        return flow {
            emit(Result.loading())
            creditsRepository.getCreditMarketingInfo(ref)
                .also {
                    when (it.status) {
                        Result.Status.SUCCESS -> emit(Result.success(it.data!!))
                        Result.Status.ERROR -> emit(Result.failure(it.error!!, null))
                        else -> Unit
                    }
                }
        }
            .flowOn(dispatcher.io)
    }
}
