package com.bank

import androidx.lifecycle.ViewModel
import com.bank.domain.usecase.limits.IncreaseCreditLimitUseCase

/**
 * Exposes the credit-limit increase use case as a public property.
 */
class IncreaseCreditLimitViewModel(
    val increaseCreditLimitUseCase: IncreaseCreditLimitUseCase
) : ViewModel() {

    private var show = SingleLiveEvent<Any>()

}
