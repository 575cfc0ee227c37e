package com.bank

import androidx.lifecycle.ViewModel
import com.bank.domain.model.Result
import com.bank.domain.model.profile.Profile
import com.bank.domain.usecase.credit.GetCustomerCreditsUseCase
import com.bank.domain.usecase.profile.GetProfileUseCase
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * View model of the credit products list, registered by RsaDefinitionLambda case 7. The client's
 * profile results arrive in [resultState] (subscribeProfileRoom publishes the first two).
 */
class CreditProductsListViewModel(
    val getCustomerCreditsUseCase: GetCustomerCreditsUseCase,
    val useCase: GetProfileUseCase
) : ViewModel() {

    /**
     * The latest profile result; null until the first one arrives.
     */
    val resultState = MutableStateFlow<Result<List<Profile>>?>(null)
}
