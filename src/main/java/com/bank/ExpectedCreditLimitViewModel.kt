package com.bank

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * State of the expected credit limit screen: the allowed range comes from the screen arguments,
 * and the screen writes the outcome of each input check to validState and to minError / maxError.
 */
class ExpectedCreditLimitViewModel : ViewModel() {

    var minCreditSum: Int = 0
    var maxCreditSum: Int = 0

    /** The minimum, as text, each time the input falls below it. */
    val minError = MutableLiveData<String>()

    /** The maximum, as text, each time the input goes above it. */
    val maxError = MutableLiveData<String>()

    /** Whether the last input is within the range. */
    val validState = MutableLiveData<Boolean>()

    /** Each check's outcome; the screen hides its error text while it is true. */
    val resultEvent: LiveData<Boolean> = MediatorLiveData<Boolean>().apply {
        addSource(validState) { value = it }
    }

    /** The next button follows the last check. */
    val stateEvent: LiveData<ButtonState> = MediatorLiveData<ButtonState>().apply {
        addSource(validState) { value = if (it) ButtonState.Enable else ButtonState.Disable }
    }

    /** The bound that was crossed, as text, whenever a new min or max error is set. */
    val messageState: LiveData<String> = MediatorLiveData<String>().apply {
        addSource(minError) { value = it }
        addSource(maxError) { value = it }
    }

    enum class ButtonState {
        Enable,
        Disable
    }
}
