/*
 * Checks typed receiver text against the view model's IBAN pattern and, depending on the result,
 * either sets the validation state or stores the text as the template's receiverId. Text events
 * are deduplicated and debounced, so only settled input is checked. The call suspends while
 * collecting, since a LiveData-backed flow does not complete on its own; it must run in a
 * coroutine whose cancellation ends the watch.
 */
package com.bank

import androidx.lifecycle.asFlow
import com.bank.domain.model.templates.TemplateParams
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf

class IbanValidityCollector(val viewModel: ReceiverViewModel) {

    suspend fun subscribeIbanValidity() {
        viewModel.textEvent.asFlow()
            .distinctUntilChanged()
            .debounce(400)
            .flatMapLatest {
                // The non-null assertion throws if the LiveData holds null.
                flowOf(viewModel.ibanRegex.toRegex().matches(it!!))
            }
            .filterNotNull()
            .buffer(1)
            .collectLatest {
                if (!it)
                    viewModel.validationState.value = ReceiverViewModel.ValidationState.Valid
                else {
                    viewModel.validationState.value = null
                    // The template must already hold IBAN params here; a missing template fails the cast
                    val params = (viewModel.templateLiveData.value?.params as TemplateParams.IbanParams).copy(
                        receiverId = viewModel.textEvent.value!!
                    )
                    viewModel.templateLiveData.value =
                        viewModel.templateLiveData.value?.copy(
                            params = params
                        )
                }
            }
    }
}
