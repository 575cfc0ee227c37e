package com.bank

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bank.domain.model.Result
import com.bank.domain.model.alias.AliasManagment
import com.bank.domain.usecase.alias.AliasUseCase
import kotlinx.coroutines.launch

/**
 * The Visa alias of a card: sends the alias step (confirm or delete) for the card's plastic id.
 */
class AliasViewModel(
    private val aliasUseCase: AliasUseCase
) : ViewModel() {

    val deliverResult = LiveEvent<Result<AliasManagment>>()

    private var lastPlasticId: String? = null
    private var lastStep: String? = null

    /**
     * Without arguments the last request is sent again (a retry); nothing is sent if there was
     * none yet.
     */
    fun send(plasticId: String? = lastPlasticId, step: String? = lastStep) {
        if (plasticId == null || step == null) return
        lastPlasticId = plasticId
        lastStep = step
        viewModelScope.launch {
            aliasUseCase.aliasCheck(plasticId, step).collect {
                deliverResult.value = it
            }
        }
    }
}
