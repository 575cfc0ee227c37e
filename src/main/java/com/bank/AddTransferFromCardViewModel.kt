/*
 * Callers push amount, plastic and contract IDs through updateTransferParams, and a debounced flow
 * turns the latest settled parameters into a call to the add-transfer use case, exposed as
 * LiveData. transferResult and its alias hold start-transfer results, and this class adds no
 * sources to them itself.
 */
package com.bank

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import com.bank.domain.model.Result
import com.bank.domain.model.transferfromanycard.AddTransferFromAnyCardData
import com.bank.domain.model.transferfromanycard.StartTransferWithCardOtherBankData
import com.bank.domain.usecase.profile.GetProfileUseCase
import com.bank.domain.usecase.transferfromanycard.AddTransferUseCase
import com.bank.domain.usecase.transferfromanycard.StartTransferUseCase
import java.util.UUID
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.transformLatest

class AddTransferFromCardViewModel(
    private val getProfileUseCase: GetProfileUseCase,
    private val addTransferUseCase: AddTransferUseCase,
    val startTransferUseCase: StartTransferUseCase
) : ViewModel(){

    init {
        SingleLiveEvent<Any>()
    }

    /**
     * Start transfer logic
     */
    val transferResult: MediatorLiveData<Result<StartTransferWithCardOtherBankData>> = MediatorLiveData()
    /**
     * Same instance as transferResult, so values set through either name reach observers of both.
     */
    val transferResultData: MediatorLiveData<Result<StartTransferWithCardOtherBankData>> = transferResult

    init {
        SingleLiveEvent<Any>()
        SingleLiveEvent<Any>()
        SingleLiveEvent<Any>()
    }

    /**
     * Amount state flow needed for debounce
     */
    val amountState: MutableStateFlow<AddTransferModel> = MutableStateFlow( AddTransferModel(amount = 0) )
    /**
     * Waits 750 ms after the last update, and transformLatest cancels a running use-case
     * collection when newer parameters arrive. An amount of 0, as in the initial state, emits
     * nothing.
     */
    val addTransferResult: LiveData<Result<AddTransferFromAnyCardData>> = amountState
        .debounce(750L)
        .transformLatest { event ->
            if (event.amount == 0) return@transformLatest  //init state
            emitAll(addTransferUseCase.invoke(event.plasticID, event.contractID))
        }
        .asLiveData()


    fun updateTransferParams(amount: Int, plasticID: String, contractID: String){
        // A fresh random uid makes every call a new value even when the amount and IDs repeat.
        // Without it, StateFlow would drop the equal value and no new request would go out.
        amountState.value = amountState.value.copy(amount = amount, plasticID = plasticID, contractID = contractID, uid = UUID.randomUUID().toString())
    }
}
