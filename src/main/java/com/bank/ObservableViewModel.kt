package com.bank

import androidx.lifecycle.ViewModel
import com.bank.domain.model.Result
import com.bank.domain.model.get_data_call.TimeCallDomain
import com.bank.domain.usecase.auth.DateCallUseCase

class ObservableViewModel(private val dateCallUseCase : DateCallUseCase) : ViewModel() {

    /**
     * timeCall exposes this same instance under the public name.
     */
    private val _timeCall = LiveEvent<Result<TimeCallDomain>>()
    val timeCall: LiveEvent<Result<TimeCallDomain>> = _timeCall

}
