package com.bank

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bank.domain.model.Result
import com.bank.domain.model.card.Card
import com.bank.domain.model.limits.Field
import com.bank.domain.model.limits.IncreaseCreditLimitScreen
import com.bank.domain.usecase.limits.IncreaseCreditLimitUseCase
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch

/**
 * Exposes the credit-limit increase use case as a public property, and runs the steps of the
 * increase flow for the card it was opened for.
 */
class IncreaseCreditLimitViewModel(
    val increaseCreditLimitUseCase: IncreaseCreditLimitUseCase
) : ViewModel() {

    private var show = SingleLiveEvent<Any>()

    /** The card whose credit limit is being increased; set by the host screen. */
    var card: Card? = null

    val loadingState = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean> = loadingState

    /** The next screen of the flow, as the server answered it. */
    val result = MutableLiveData<Result<IncreaseCreditLimitScreen>>()
    val errorLiveData = MutableLiveData<Result.Error>()

    /** Sends [fields] for [step] of order [orderId]; the answer goes to [result]. */
    fun sendStep(step: String?, orderId: String, fields: List<Field>) {
        viewModelScope.launch {
            increaseCreditLimitUseCase(
                step = step,
                creditContractId = card?.product?.contractCreditId,
                orderId = orderId,
                fields = fields,
            ).collect { loadingData ->
                when (loadingData.status) {
                    Result.Status.LOADING -> loadingState.value = true
                    Result.Status.SUCCESS -> {
                        loadingState.value = false
                        result.value = loadingData
                    }
                    Result.Status.ERROR -> {
                        loadingState.value = false
                        errorLiveData.value = loadingData.error!!
                        result.value = loadingData
                    }
                }
            }
        }
    }

    /** Moves on from [step] of order [orderId] without fields of its own. */
    fun proceed(step: String?, orderId: String) = sendStep(step, orderId, emptyList())

    /**
     * The user leaves the flow: steps still being sent are stopped, so a late answer reaches no
     * screen. The server has no cancel call; the order simply gets no further step.
     */
    fun cancel() {
        viewModelScope.coroutineContext.cancelChildren()
        loadingState.value = false
    }

    /** The flow is over: the card it was opened for is dropped. */
    fun clearData() {
        card = null
    }
}
