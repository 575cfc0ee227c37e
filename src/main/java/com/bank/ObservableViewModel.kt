package com.bank

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bank.domain.model.Result
import com.bank.domain.model.get_data_call.TimeCallDomain
import com.bank.domain.usecase.auth.DateCallUseCase
import kotlinx.coroutines.launch

class ObservableViewModel(private val dateCallUseCase : DateCallUseCase) : ViewModel() {

    /**
     * timeCall exposes this same instance under the public name.
     */
    private val _timeCall = LiveEvent<Result<TimeCallDomain>>()
    val timeCall: LiveEvent<Result<TimeCallDomain>> = _timeCall

    /** Events of the video identification booking sheet (VideoIdentificationInfoFragment). */
    val events = LiveEvent<ObservableEvent>()

    /** The slot the user picked last (VideoIdentificationInfoFragment time list). */
    var selectedTime: VideoIdentificationTimeItem? = null

    /**
     * Loads the time slots of [date] (dd.MM.yyyy): timeCall gets every result, events the slots of a
     * successful one, in slot order.
     */
    fun selectDate(date: String) {
        viewModelScope.launch {
            dateCallUseCase.getDataCall(date).collect { result ->
                _timeCall.value = result
                if (result.status == Result.Status.SUCCESS) {
                    events.value = ObservableEvent.DateChanged(
                        result.data!!.time_slots.sortedBy { it.order }.map { VideoIdentificationTimeItem(it.order, it.title, it.value) }
                    )
                }
            }
        }
    }

    fun selectTime(time: VideoIdentificationTimeItem) {
        selectedTime = time
    }

}
