/*
 * Turns deposit repository calls into Flows of Result for callers. Most methods build a cold flow
 * that emits a loading Result, calls one repository method, and re-wraps that method's outcome as
 * success or failure, with the work shifted to dispatcher.io through flowOn. A repository status
 * other than SUCCESS or ERROR produces nothing after the loading emission. The rest return the
 * repository's own Flow or value directly, with no loading step.
 */
package com.bank.domain.usecase.deposits

import com.bank.domain.common.CoroutineDispatcher
import com.bank.domain.model.Result
import com.bank.domain.model.cashback.CashbackInfoScreen
import com.bank.domain.model.deposits.BrokenDepositDomain
import com.bank.domain.model.deposits.CalculatorMatchedModelsDomain
import com.bank.domain.model.deposits.CalculatorModelDomain
import com.bank.domain.model.deposits.CheckActionInfo
import com.bank.domain.model.deposits.CheckPromoCodeInfo
import com.bank.domain.model.deposits.CheckPromoCodeRequestFields
import com.bank.domain.model.deposits.DepositsDomain
import com.bank.domain.model.deposits.DepositsProductsDomain
import com.bank.domain.model.deposits.InterestRateDomain
import com.bank.domain.model.deposits.OpenNewDepositDataDomain
import com.bank.domain.model.deposits.OpenNewDepositFields
import com.bank.domain.model.deposits.SendReplenishmentDomain
import com.bank.domain.model.deposits.SetProlongationDomain
import com.bank.domain.model.p2p.Senders
import com.bank.domain.repository.DepositsRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Holds no state beyond the repository and the dispatcher, so each call is independent and each
 * collection of a returned flow repeats the repository call.
 */
class DepositsUseCaseImpl(
    private val depositsRepository: DepositsRepository, private val dispatcher: CoroutineDispatcher
) : DepositsUseCase {

    /**
     * Collecting this flow yields loading first and then, for example, success(broken) when the
     * repository reports SUCCESS, or failure(error) on ERROR; nothing runs until the flow is
     * collected.
     */
    override fun brokenDeposit(depositId: String): Flow<Result<BrokenDepositDomain>> {
        return flow {
            emit(Result.loading())
            depositsRepository.brokenDeposit(depositId).apply {
                // The repository must give non-null data with SUCCESS, because the !! otherwise
                // throws inside the flow and the collector receives that exception instead of a
                // result.
                if (status == Result.Status.SUCCESS) emit(Result.success(data!!))
                // Only the error is carried over, with null as the second argument, so any data
                // the repository attached to an ERROR result is dropped; a null error throws
                // through the !!.
                if (status == Result.Status.ERROR) emit(Result.failure(error!!, null))

            }
        }.flowOn(dispatcher.io)
    }

    override fun checkDepoAction(
        depositTypeID: String,
        beginAmount: Double,
        currencyCode: String,
        beginDate: String,
        endDate: String,
        actionCode: String
    ): Flow<Result<CheckActionInfo>> {
        return flow {
            emit(Result.loading())
            // All six arguments go to the repository unchanged and in the same order, with no
            // checks on amount or date strings.
            depositsRepository.checkDepoAction(depositTypeID, beginAmount, currencyCode, beginDate, endDate, actionCode)
                .apply {
                    if (status == Result.Status.SUCCESS) emit(Result.success(data!!))
                    if (status == Result.Status.ERROR) emit(Result.failure(error!!, null))
                }
        }.flowOn(dispatcher.io)
    }

    override fun checkPromoCode(checkPromoCodeRequestFields: CheckPromoCodeRequestFields): Flow<Result<CheckPromoCodeInfo>> {
        return flow {
            emit(Result.loading())
            // The request object is forwarded as received, so whatever fields it holds decide the
            // check.
            depositsRepository.checkPromoCode(checkPromoCodeRequestFields)
                .apply {
                    if (status == Result.Status.SUCCESS) emit(Result.success(data!!))
                    if (status == Result.Status.ERROR) emit(Result.failure(error!!, null))
                }
        }.flowOn(dispatcher.io)
    }


    /**
     * Plain delegation that runs on the caller's thread, with no flow, loading emission or
     * dispatcher switch.
     */
    override fun clearDepositCurrency() = depositsRepository.clearDepositCurrency()


    override fun getCalculatorOptipns(productID: String?): Flow<Result<CalculatorModelDomain>> {
        return flow {
            emit(Result.loading())
            // A null productID is forwarded as null, so the repository decides what a missing
            // product means.
            depositsRepository.calculatorModel(productID).apply {
                if (status == Result.Status.SUCCESS) emit(Result.success(data!!))
                if (status == Result.Status.ERROR) emit(Result.failure(error!!, null))
            }
        }.flowOn(dispatcher.io)
    }

    override fun getDepoSenders(currencyCode: String): Flow<Result<Senders>> {
        return flow {
            emit(Result.loading())
            depositsRepository.getDepoSenders(currencyCode).apply {
                // The repository Result is emitted as is rather than re-wrapped, so any status it
                // carries reaches the collector, not only SUCCESS or ERROR.
                emit(this)
            }
        }.flowOn(dispatcher.io)
    }

    /**
     * Returns whatever the repository returns, on the caller's thread.
     */
    override fun getDepositCurrency() = depositsRepository.getDepositCurrency()


    override fun getDepositPromotion(ref: String): Flow<Result<CashbackInfoScreen>> {
        return flow {
            emit(Result.loading())
            depositsRepository.getDepositPromotion(ref).apply {
                if (status == Result.Status.SUCCESS) emit(Result.success(data!!))
                if (status == Result.Status.ERROR) emit(Result.failure(error!!, null))
            }

        }.flowOn(dispatcher.io)
    }


    /**
     * The repository flow is returned untouched, so there is no leading loading emission and no
     * flowOn here; its context is whatever the repository flow sets.
     */
    override suspend fun getDepositsFromRoom(): Flow<Result<List<DepositsDomain>>> {
        return depositsRepository.getDepositsFromRoom()

    }

    /**
     * Like the local read above, this hands back the repository flow directly, and the Unit
     * payload means callers learn only the status.
     */
    override suspend fun getDepositsFromServer(): Flow<Result<Unit>> {
        return depositsRepository.getDepositsFromServer()

    }

    override fun getDepositsProducts(): Flow<Result<List<DepositsProductsDomain>>> {
        // Unlike its neighbours this flow has no flowOn, so the repository call runs in the
        // collector's coroutine context.
        return flow {
            emit(Result.loading())
            depositsRepository.getDepositsProducts().apply {
                if (status == Result.Status.SUCCESS) emit(Result.success(data!!))
                // The one-argument failure form is used here, unlike the two-argument form
                // elsewhere.
                if (status == Result.Status.ERROR) emit(Result.failure(error!!))
            }
        }
    }

    override fun getFilteredDepositProducts(
        currency: String, depositLength: Int, isBreak: Int, procentInEndPeriod: Int
    ): Flow<Result<CalculatorMatchedModelsDomain>> {
        return flow {
            emit(Result.loading())
            // The four filter values reach matchedByCalculatorDeposits unchanged, and the Int
            // flags are passed as given.
            depositsRepository.matchedByCalculatorDeposits(currency, depositLength, isBreak, procentInEndPeriod)
                .apply {
                    if (status == Result.Status.SUCCESS) emit(Result.success(data!!))
                    if (status == Result.Status.ERROR) emit(Result.failure(error!!, null))
                }
        }.flowOn(dispatcher.io)
    }

    override fun getInterestRates(): Flow<Result<InterestRateDomain>> {
        return flow {
            emit(Result.loading())
            depositsRepository.getNewIterestRates().apply {
                if (status == Result.Status.SUCCESS) emit(Result.success(data!!))
                if (status == Result.Status.ERROR) emit(Result.failure(error!!, null))
            }
        }.flowOn(dispatcher.io)
    }

    override fun openDeposit(openNewDepositData: OpenNewDepositFields): Flow<Result<OpenNewDepositDataDomain>> {
        return flow {
            emit(Result.loading())
            // The fields object goes to openNewDeposit unchanged, and success carries the
            // repository's OpenNewDepositDataDomain.
            depositsRepository.openNewDeposit(openNewDepositData).apply {
                if (status == Result.Status.SUCCESS) emit(Result.success(data!!))
                if (status == Result.Status.ERROR) emit(Result.failure(error!!, null))
            }
        }.flowOn(dispatcher.io)
    }

    override fun renameDeposit(entityID: String, newNameBase64: String): Flow<Result<Unit>> {
        return flow {
            emit(Result.loading())
            // The name string is passed through unchanged, and success wraps the Unit data.
            depositsRepository.renameDeposit(entityID, newNameBase64).apply {
                if (status == Result.Status.SUCCESS) emit(Result.success(data!!))
                if (status == Result.Status.ERROR) emit(Result.failure(error!!, null))
            }
        }.flowOn(dispatcher.io)
    }

    override fun saveDepositCurrency(currency: String) = depositsRepository.saveDepositCurrency(currency)


    override fun sendDepositReplenishment(
        amount: Double?, accountFrom: String, depositId: Int?, currency: String, comment: String
    ): Flow<Result<SendReplenishmentDomain>> {
        return flow {
            emit(Result.loading())
            // A null amount or depositId is forwarded without checks, leaving validation to the
            // repository.
            depositsRepository.sendDepositReplenishment(amount, accountFrom, depositId, currency, comment).apply {
                if (status == Result.Status.SUCCESS) emit(Result.success(data!!))
                if (status == Result.Status.ERROR) emit(Result.failure(error!!, null))
            }
        }.flowOn(dispatcher.io)
    }

    override fun setProlongation(depositId: String, checked: Boolean): Flow<Result<SetProlongationDomain>> {
        return flow {
            emit(Result.loading())
            // The checked flag is passed straight through as the new prolongation setting.
            depositsRepository.setProlongation(depositId, checked).apply {
                if (status == Result.Status.SUCCESS) emit(Result.success(data!!))
                if (status == Result.Status.ERROR) emit(Result.failure(error!!, null))
            }
        }.flowOn(dispatcher.io)
    }


    /**
     * Runs synchronously and returns nothing, so callers get no status and cannot observe failures
     * through this method.
     */
    override fun updateDeposits() {
        depositsRepository.updateDeposits()
    }

    override fun withdrawAmount(
        contractDepoID: Int, amount: Double, currencyAmount: String, plasticID: Int?, accountTo: String?
    ): Flow<Result<Unit>> {
        return flow {
            emit(Result.loading())
            // A null plasticID or accountTo is forwarded as null, and success wraps the
            // repository's Unit data.
            depositsRepository.withdrawAmount(contractDepoID, amount, currencyAmount, plasticID, accountTo).apply {
                if (status == Result.Status.SUCCESS) emit(Result.success(data!!))
                if (status == Result.Status.ERROR) emit(Result.failure(error!!, null))
            }
        }.flowOn(dispatcher.io)
    }

}
