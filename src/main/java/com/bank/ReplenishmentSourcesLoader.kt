/*
 * Loads deposits by refreshing from the server and then reading the local Room copy, and turns the
 * outcome into the view model's senders state. Loading and error results pass straight to
 * _senders. On success, the deposit with the given id supplies a currency code and the work moves
 * to the view model's senderLoader; if there is no such deposit or no code, _senders gets an empty
 * Senders.
 */
package com.bank

import androidx.lifecycle.viewModelScope
import com.bank.domain.model.Result
import com.bank.domain.model.deposits.DepositsDomain
import com.bank.domain.model.p2p.Senders
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch

class ReplenishmentSourcesLoader(
    private val viewModel: OpeningNewDepositViewModel,
    private val depositId: String,
    private val currencyCode: String?
) {
    suspend fun invoke(scope: CoroutineScope) {
        // Получаем данные с сервера, при успехе - из комнат, при ошибке - пробрасываем ошибку
        viewModel.depositsUseCase.getDepositsFromServer()
            .flatMapConcat { result ->
                when (result.status) {
                    // flatMapConcat waits for the Room flow to complete before it takes the next
                    // server result, so a Room flow that never ends holds back later server
                    // emissions.
                    Result.Status.SUCCESS -> viewModel.depositsUseCase.getDepositsFromRoom()

                    Result.Status.ERROR -> flow { emit(Result.failure(result.error!!)) }
                    Result.Status.LOADING -> flow { emit(Result.loading<List<DepositsDomain>>()) }
                }
            }
            .flatMapConcat { result ->
                when (result.status) {
                    // Each result is rebuilt with the same status, and !! throws if a SUCCESS has
                    // no data or an ERROR has no error.
                    Result.Status.SUCCESS -> flowOf(Result.success(result.data!!))

                    Result.Status.ERROR -> flowOf(Result.failure(result.error!!))
                    Result.Status.LOADING -> flowOf(Result.loading())
                }
            }
            .collect { result ->
                if (result.status == Result.Status.LOADING) {
                    val deposits = result.data
                    viewModel._senders.value = Result.loading<Senders>()
                }

                if (result.status == Result.Status.SUCCESS) {
                    val listDeposits = result.data!!
                    // depositId.toInt() throws NumberFormatException for a non-numeric id.
                    val firstOrNull =
                        listDeposits.firstOrNull { it.id == depositId.toInt() }

                    if (firstOrNull != null) {
                        // The currencyCode passed in takes precedence, and the deposit's own code
                        // is used only when that argument is null.
                        val endCurrencyCode = currencyCode ?: firstOrNull.monetaryValues?.currencyCode
                        if (endCurrencyCode != null) {
                            viewModel.viewModelScope.launch {
                                viewModel.senderLoader(endCurrencyCode)
                            }
                            // Returning here skips the empty Senders below, which leaves _senders
                            // to be set by senderLoader.
                            return@collect
                        }
                    }

                    viewModel._senders.value =  Result.success(Senders())
                }

                if (result.status ==  Result.Status.ERROR) {
                    val error = result.error!!
                    viewModel._senders.value = Result.failure(error)
                }
            }
    }
}
