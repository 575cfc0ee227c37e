package com.bank

import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import com.bank.domain.model.Result
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

// подписка на получение всех списков P2p
internal fun P2pViewModel.subscribeOnAllP2pItems()
{
    viewModelScope.launch {
        var filterJob: Job? = null
        // transformLatest cancels the running use-case flow whenever refreshEvent fires again, so
        // only the newest load emits.
        refreshEvent.asFlow().transformLatest {
            emitAll(getAllP2pItemsUseCase())
        }
            .buffer(1)
            .collectLatest { result ->
                if (result.status == Result.Status.LOADING)
                {
                    result.data
                        .let {
                        isLoading.value = true
                    }
                }
                if (result.status == Result.Status.SUCCESS)
                {
                    // SUCCESS is assumed to carry data and ERROR an error; a null there throws.
                    result.data!!
                        .let {
                        p2pItemsState.value = it
                        p2pItems = it
                        // Filter subscription runs in its own coroutine so collectLatest is not
                        // held up and every success starts a fresh one in place of the previous one.
                        filterJob?.cancel()
                        filterJob = viewModelScope.launch {
                            subscribeForFilter()
                        }
                        isLoading.value = false
                    }
                }
                if (result.status == Result.Status.ERROR)
                {
                    result.error!!
                        .let {
                        isLoading.value = false
                        errorEvent.value = it
                    }
                }
            }
    }
}
