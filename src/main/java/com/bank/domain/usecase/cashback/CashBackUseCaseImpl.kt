/*
 * Wraps each cashback repository call in a cold Flow that first emits a loading result and then
 * emits the repository's success or error outcome again. Every method takes the same path:
 * collection starts the flow, loading is emitted, the single repository call runs, and its status
 * decides which result follows. flowOn moves the emissions and the repository call onto
 * dispatcher.io, while the collector keeps its own context. No state is kept between calls besides
 * the two injected dependencies, so the methods need no call order.
 */
package com.bank.domain.usecase.cashback

import com.bank.domain.common.CoroutineDispatcher
import com.bank.domain.model.Result
import com.bank.domain.model.cashback.CashBackCategoryDomain
import com.bank.domain.model.cashback.CashbackInfoScreen
import com.bank.domain.model.cashback.CashbackStatement
import com.bank.domain.model.cashback.LoyaltyInfo
import com.bank.domain.model.cashback.PeriodCategory
import com.bank.domain.model.cashback.WithdrawDomain
import com.bank.domain.repository.CashBackRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Holds no mutable state; each method reads only the injected dispatcher and repository.
 */
class CashBackUseCaseImpl(
    private val dispatcher: CoroutineDispatcher,
    private val cashBackRepository: CashBackRepository,
) : CashBackUseCase {
    /**
     * Nothing runs when this is called: the withdrawal request goes out once per collection, so
     * collecting the returned flow twice commits twice.
     */
    override fun commitCashbackWithDraw(
        plasticID: Int?,
        account: String?,
        amount: Double
    ): Flow<Result<Unit>> {
        return flow {
            // Emitted before the repository call, so on SUCCESS a collector receives exactly
            // loading followed by success.
            emit(Result.loading())
            val resultFlow = cashBackRepository.commitCashbackWithdraw(
                plasticID,
                account,
                amount
            )
            // Two separate ifs, not a when: a status that is neither SUCCESS nor ERROR emits
            // nothing more, and the flow completes after the loading value alone.
            if (resultFlow.status == Result.Status.SUCCESS) {
                // Relies on SUCCESS carrying non-null data; a null throws NullPointerException
                // inside the flow, and it reaches the collector as an exception rather than a
                // failure result.
                emit(Result.success(resultFlow.data!!))
            }
            if (resultFlow.status == Result.Status.ERROR) {
                // Builds a new failure from the error alone, with null as the second argument, so
                // nothing else on the repository result is passed on.
                emit(Result.failure(resultFlow.error!!, null))
            }
        }.flowOn(dispatcher.io)
    }

    /**
     * Same loading-then-outcome sequence, with the statements list emitted as the repository
     * returned it.
     */
    override fun getCashbackStatements(): Flow<Result<List<CashbackStatement>>> {
        return flow {
            emit(Result.loading())
            val resultFlow = cashBackRepository.getCashbackStatements()
            if (resultFlow.status == Result.Status.SUCCESS) {
                emit(Result.success(resultFlow.data!!))
            }
            if (resultFlow.status == Result.Status.ERROR) {
                emit(Result.failure(resultFlow.error!!, null))
            }
        }.flowOn(dispatcher.io)
    }

    /**
     * accrualCode may be null while programCode is required; the list returned, even an empty one,
     * is emitted as success.
     */
    override fun getCategories(
        accrualCode: String?,
        programCode: String
    ): Flow<Result<List<CashBackCategoryDomain>>> {
        return flow {
            emit(Result.loading())
            val resultFlow = cashBackRepository.getCategories(accrualCode, programCode)
            if (resultFlow.status == Result.Status.SUCCESS) {
                emit(Result.success(resultFlow.data!!))
            }
            if (resultFlow.status == Result.Status.ERROR) {
                emit(Result.failure(resultFlow.error!!, null))
            }
        }.flowOn(dispatcher.io)
    }

    /**
     * ref is passed on as is; any lookup or check of it happens in the repository.
     */
    override fun getInfoDetails(ref: String): Flow<Result<CashbackInfoScreen>> {
        return flow {
            emit(Result.loading())
            val resultFlow = cashBackRepository.getInfoDetails(ref)
            if (resultFlow.status == Result.Status.SUCCESS) {
                emit(Result.success(resultFlow.data!!))
            }
            if (resultFlow.status == Result.Status.ERROR) {
                emit(Result.failure(resultFlow.error!!, null))
            }
        }.flowOn(dispatcher.io)
    }

    /**
     * Takes no input, so each collection fetches loyalty info again.
     */
    override fun getLoyaltyInfo(): Flow<Result<LoyaltyInfo>> {
        return flow {
            emit(Result.loading())
            val resultFlow = cashBackRepository.getLoyaltyInfo()
            if (resultFlow.status == Result.Status.SUCCESS) {
                emit(Result.success(resultFlow.data!!))
            }
            if (resultFlow.status == Result.Status.ERROR) {
                emit(Result.failure(resultFlow.error!!, null))
            }
        }.flowOn(dispatcher.io)
    }

    /**
     * Only endDate may be null; the three strings reach the repository in this same order.
     */
    override fun getPeriods(
        endDate: String?,
        currentDate: String,
        startOfMonthDate: String
    ): Flow<Result<List<PeriodCategory>>> {
        return flow {
            emit(Result.loading())
            val resultFlow = cashBackRepository.getPeriods(endDate, currentDate, startOfMonthDate)
            if (resultFlow.status == Result.Status.SUCCESS) {
                emit(Result.success(resultFlow.data!!))
            }
            if (resultFlow.status == Result.Status.ERROR) {
                emit(Result.failure(resultFlow.error!!, null))
            }
        }.flowOn(dispatcher.io)
    }

    /**
     * Takes the same parameters as commitCashbackWithDraw but calls withdrawCashbackFee; nothing
     * here links the fee to a later commit.
     */
    override fun getWithdrawFee(
        plasticID: Int?,
        account: String?,
        amount: Double
    ): Flow<Result<WithdrawDomain>> {
        return flow {
            emit(Result.loading())
            val resultFlow = cashBackRepository.withdrawCashbackFee(plasticID, account, amount)
            if (resultFlow.status == Result.Status.SUCCESS) {
                emit(Result.success(resultFlow.data!!))
            }
            if (resultFlow.status == Result.Status.ERROR) {
                emit(Result.failure(resultFlow.error!!, null))
            }
        }.flowOn(dispatcher.io)
    }

    /**
     * The whole list goes in one repository call; an empty list is sent unchanged.
     */
    override fun setCashBackCategories(categories: List<CashBackCategoryDomain>): Flow<Result<Unit>> {
        return flow {
            emit(Result.loading())
            val resultFlow = cashBackRepository.setCategories(categories)
            if (resultFlow.status == Result.Status.SUCCESS) {
                emit(Result.success(resultFlow.data!!))
            }
            if (resultFlow.status == Result.Status.ERROR) {
                emit(Result.failure(resultFlow.error!!, null))
            }
        }.flowOn(dispatcher.io)
    }

    /**
     * Success carries only Unit, so callers learn the subscription outcome from the status alone.
     */
    override fun subscribeCharityCategory(
        catId: String
    ): Flow<Result<Unit>> {
        return flow {
            emit(Result.loading())
            val resultFlow = cashBackRepository.subscribeCharityCategory(catId)
            if (resultFlow.status == Result.Status.SUCCESS) {
                emit(Result.success(resultFlow.data!!))
            }
            if (resultFlow.status == Result.Status.ERROR) {
                emit(Result.failure(resultFlow.error!!, null))
            }
        }.flowOn(dispatcher.io)
    }
}
