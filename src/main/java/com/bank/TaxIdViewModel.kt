package com.bank

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bank.domain.model.Result
import com.bank.domain.model.auth.AuthScreen
import com.bank.domain.usecase.onboarding.AuthSendTaxIdUseCase
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Results are exposed only as the read-only view of the private event holder; nothing here posts
 * to it yet.
 */
class TaxIdViewModel(private val sendTaxIdUseCase: AuthSendTaxIdUseCase) : ViewModel() {

    private val mutableResult = EventLiveData<Result<AuthScreen>>()
    val result: EventLiveData<Result<AuthScreen>>
        get() = mutableResult

    /**
     * Sends the tax id with the collected device info; each result of the use case is posted to
     * result. The two attraction fields are sent empty.
     */
    fun sendTaxId(taxId: String, deviceInfo: DeviceInfoModel) {
        viewModelScope.launch {
            sendTaxIdUseCase(taxId, "", "", deviceInfo.toDomainModel()).collectLatest {
                mutableResult.value = it
            }
        }
    }
}
