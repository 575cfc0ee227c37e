package com.bank

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.bank.domain.model.Result
import com.bank.domain.model.limits.IncreaseCreditLimitScreen
import com.bank.domain.usecase.limits.IncreaseCreditLimitUseCase

/**
 * State of the change-credit-limit screen: whether the limit can be raised or lowered now, filled
 * by checkIsLimitIncreaseAvailable from the increase-credit-limit use case.
 */
class ChangeCreditLimitViewModel(
    val increaseCreditLimitUseCase: IncreaseCreditLimitUseCase,
) : ViewModel() {

    /** Whether raising the limit can be started, later, or not at all (with the reason). */
    sealed class State {
        object Available : State()
        object Later : State()
        data class Unavailable(val message: String?) : State()
    }

    /** What the limit itself allows. */
    sealed class LimitStateValue {
        object Available : LimitStateValue()
        object TryLater : LimitStateValue()
        object EmptyLimit : LimitStateValue()
        object LimitExhausted : LimitStateValue()
        object HasOpenRequest : LimitStateValue()
        object LimitExceeded : LimitStateValue()
        object ZeroLimit : LimitStateValue()
        data class ChangingDate(val date: String?) : LimitStateValue()
        object WaitingPermission : LimitStateValue()
        object NotAvailable : LimitStateValue()
    }

    /** Whether a raise request can be sent now, or one is waiting for a decision. */
    sealed class AvailabilityValue {
        object Available : AvailabilityValue()
        data class WaitingDecision(val title: String?) : AvailabilityValue()
    }

    /** The last screen the use case answered with. */
    var screen: IncreaseCreditLimitScreen? = null

    val loadingState = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = loadingState

    /** True while a request is being sent; false once it has been sent. */
    val sending = MutableLiveData<Boolean>()

    val limitState = MutableLiveData<LimitStateValue>()
    val availabilityState = MutableLiveData<AvailabilityValue>()
    val state = MutableLiveData<State>()

    val result = MutableLiveData<Result<IncreaseCreditLimitScreen>>()
    val errorEvent = LiveEvent<Result.Error>()
}
