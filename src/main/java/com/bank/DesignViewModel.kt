/*
 * Holds design state for the UI and starts the work that fills it. subscribeDesignRoom collects
 * the use case's flow in the view-model scope and hands each result to DesignRoomCollector, which
 * writes designState and design. loadNortazoDesign runs getDesignInfoFromServer with this view
 * model.
 */
package com.bank

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bank.domain.model.Result
import com.bank.domain.model.design.Design
import com.bank.domain.usecase.design.DesignUseCase
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch

class DesignViewModel(
    val useCase: DesignUseCase
) : ViewModel() {

    companion object

    val designState = LiveEvent<Result<Design>>()
    /**
     * The design carried by each successful result of designState, for the screens that read it.
     */
    val design = LiveEvent<Design>()
    val subscriptionState = LiveEvent<Result<Unit>>()

    fun subscribeDesignRoom() {
        viewModelScope.launch {
            // filterNotNull drops null emissions and take(2) ends collection after two results, so
            // later design updates are not seen; collectLatest cancels handling of a value when
            // the next arrives.
            useCase.subscribeDesignRoom()
                .filterNotNull()
                .take(2)
                .collectLatest(DesignRoomCollector(this@DesignViewModel)::emit)
        }
    }

    fun loadNortazoDesign() {
        viewModelScope.launch {
            getDesignInfoFromServer(this@DesignViewModel)
        }
    }
}
