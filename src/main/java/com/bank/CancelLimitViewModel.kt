package com.bank

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bank.domain.model.Result
import com.bank.domain.model.limits.Field
import com.bank.domain.model.limits.IncreaseCreditLimitScreen
import com.bank.domain.usecase.limits.IncreaseCreditLimitUseCase
import kotlinx.coroutines.launch

/**
 * Shared by the screens of a credit limit request (raising it, or cancelling a raise): sends each
 * step to the server and tells the screens what came of it.
 */
class CancelLimitViewModel(
    private val increaseCreditLimitUseCase: IncreaseCreditLimitUseCase
) : ViewModel() {

    val cancelEnabled = MutableLiveData(true)
    val cancelVisible = MutableLiveData(true)

    /** The next screen of the flow, as the server answered a submitted form. */
    val resultLiveData = LiveEvent<Result<IncreaseCreditLimitScreen>>()
    val screenDisplayed = LiveEvent<ScreenDisplayedState>()
    /** Back was pressed on the first screen: the flow is to be left. */
    val closeEvent = LiveEvent<Unit>()

    fun submit(screen: String?, orderId: String, fields: List<Field>) {
        viewModelScope.launch {
            increaseCreditLimitUseCase(step = screen, orderId = orderId, fields = fields).collect {
                if (it.status != Result.Status.LOADING) resultLiveData.value = it
            }
        }
    }

    /** Sends step for order orderId; success moves the flow on to its end. */
    fun screenDefined(step: String, orderId: String?) = sendStep(step, orderId, true)

    /** Sends the back step; success moves the flow one screen back. */
    fun backRequest(step: String) = sendStep(step, null, false)

    private fun sendStep(step: String, orderId: String?, isEnd: Boolean) {
        viewModelScope.launch {
            increaseCreditLimitUseCase(step = step, orderId = orderId).collect {
                when (it.status) {
                    Result.Status.SUCCESS -> screenDisplayed.value = ScreenDisplayedState.SuccessDisplayed(isEnd)
                    Result.Status.ERROR -> screenDisplayed.value = ScreenDisplayedState.ErrorDisplayed(it.error!!)
                    Result.Status.LOADING -> Unit
                }
            }
        }
    }

    fun goBack() {
        closeEvent.value = Unit
    }
}
