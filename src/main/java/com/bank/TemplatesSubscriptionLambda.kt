/*
 * Feeds template loads into TemplatesViewModel's state. Each value from submitted switches to a
 * new loadTemplates flow. Each result then updates loading, templatesState, templates or error
 * according to its status. flatMapLatest and collectLatest cancel an older load or its handling
 * once a newer one arrives.
 */
package com.bank

import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope

import com.bank.domain.model.Result

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.launch

internal suspend fun TemplatesViewModel.subscribeOnTemplates() {
    TemplatesFlow(submitted.asFlow().flatMapLatest { templatesUseCase.loadTemplates() })
        .collectLatest {
        if (it.status === Result.Status.LOADING) {
            val data = it.data
            loading.value = true
        }
        if (it.status === Result.Status.SUCCESS) {
            // A SUCCESS result must carry data and an ERROR result must carry an error. A null in
            // either case throws NullPointerException.
            val list = it.data!!
            templatesState.value = list
            templates = list
            viewModelScope.launch(block = TemplatesFilterCoroutine(null, this))
            loading.value = false
        }

        if(it.status === Result.Status.ERROR){
            val possibleError = it.error!!
            loading.value = false
            error.value = possibleError
        }
    }
}
