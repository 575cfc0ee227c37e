/*
 * Holds the use cases and observable state for a cashback withdrawal screen. It declares no
 * methods of its own, so other code posts results into these event holders and flows and observes
 * them.
 */
package com.bank

import android.os.Parcelable
import androidx.lifecycle.ViewModel
import com.bank.domain.model.Result
import com.bank.domain.model.cashback.WithdrawDomain
import com.bank.domain.model.p2p.Senders
import com.bank.domain.usecase.account.GetAccountsUseCase
import com.bank.domain.usecase.accountandcard.GetCardsAndAccountsUseCase
import com.bank.domain.usecase.cashback.CashBackUseCase
import com.bank.domain.usecase.deposits.DepositsUseCase
import com.bank.domain.usecase.settings.GetIsShowCoinsUseCase
import com.bank.domain.usecase.settings.IsMaskedBalanceUseCase
import com.bank.domain.usecase.transaction.TransactionUseCase
import java.util.UUID
import kotlinx.coroutines.flow.MutableStateFlow

class WithDrawCashbackViewModel(
    val getDepositsUseCase: DepositsUseCase,
    val cashBackUseCase: CashBackUseCase,
    val isMaskedBalanceUseCase: IsMaskedBalanceUseCase,
    val getCardsAndAccountsUseCase: GetCardsAndAccountsUseCase,
    val transactionUseCase: TransactionUseCase,
    val isShowCoinsUseCase: GetIsShowCoinsUseCase,
    val accountsUseCase: GetAccountsUseCase,
) : ViewModel() {

    var savedState: Parcelable? = null

    val currency = "UAH"

    val sendersState = SingleLiveEvent<Result<Senders>>()

    val unitState = SingleLiveEvent<Result<Unit>>()
    val boolean = SingleLiveEvent<Boolean>()
    /**
     * This is the same object as boolean, so posting to either one reaches the observers of both.
     */
    val booleanState = boolean

    /**
     * The flow starts as null until a request model is set.
     */
    val stateFlow = MutableStateFlow<WithdrawRequestModel?>(null)

    /** Errors of the withdraw commit, shown by the withdraw screen. */
    val errors = SingleLiveEvent<Result.Error>()
    val withdrawState = SingleLiveEvent<Result<WithdrawDomain>>()

    /**
     * uuid gets a fresh random value for each newly constructed model. copy() carries the existing
     * uuid over unless one is passed explicitly.
     */
    data class WithdrawRequestModel(
        val plasticID: Int? = null,
        val account: String? = null,
        val amount: Double? = null,
        val uuid: String = UUID.randomUUID().toString()
    )
}
