/*
 * Holds the state of a form whose fields come from a FieldSetItem, along with the selected card
 * and account, the multi-check steps and a loading flag. An edit flows from setFieldValue into
 * fieldValueState. From there, collectFieldValues writes a copy of fieldValues with that entry
 * marked IdleState, and observeFieldValues mirrors that map into fieldInputs. applyFieldSetItem
 * resets all of this and seeds one empty entry per field code. The collectors start in init and
 * live as long as viewModelScope.
 */
package com.bank

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bank.domain.model.Result
import com.bank.domain.model.p2p.P2pItem
import com.bank.domain.model.utilities.FieldSetItem
import com.bank.domain.model.utilities.MultiCheckStep
import com.bank.domain.model.utilities.MulticheckAutoValue
import com.bank.domain.model.utilities.UtilityCheckData
import com.bank.domain.usecase.accountandcard.CardsAndAccounts
import com.bank.domain.usecase.accountandcard.GetCardsAndAccountsUseCase
import com.bank.domain.usecase.utilities.UtilitiesUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class EnterFieldsViewModel(
    val utilitiesUseCase: UtilitiesUseCase,
    val getCardsAndAccountsUseCase: GetCardsAndAccountsUseCase,
) : ViewModel() {

    var selectedPayment: P2pItem.Payment? = null

    var fieldSetItem = FieldSetItem()
    var multiCheckSteps: List<MultiCheckStep>? = null

    val numberPattern = "[0-9]*"
    val fieldValueState = MutableStateFlow(Pair("", ""))
    /**
     * Maps each field code to its entered text and state; a null state means the field is
     * untouched since the field set was applied, and IdleState means it has been edited.
     */
    val fieldValues = MutableStateFlow(linkedMapOf<String, Pair<String, FieldState?>>())
    val fieldTags = linkedMapOf<String, String>()
    val fieldInputs = MutableStateFlow(linkedMapOf<String, Any?>())
    val fieldErrorEvent = LiveEvent<Pair<String, FieldState>?>()
    val isLoadingState = MutableStateFlow(false)
    val isLoadingEvent = LiveEvent<Boolean>()
    val isMultiCheckVisible = MutableStateFlow(false)
    val checkResultEvent = LiveEvent<Result<UtilityCheckData>>()
    val selectedCardState = MutableStateFlow<CardsAndAccounts?>(null)
    val autoValuesEvent = LiveEvent<Map<String, List<MulticheckAutoValue>>>()
    val selectedAccountState = MutableStateFlow<CardsAndAccounts?>(null)
    val navigationEvent = LiveEvent<EmptyState>()


    /**
     * The three StateFlow collectors never finish on their own, so each coroutine ends only when
     * viewModelScope is cancelled.
     */
    init {
        viewModelScope.launch { observeFieldValues() }
        viewModelScope.launch { collectFieldValues() }
        viewModelScope.launch { collectCardsAndAccounts() }
        viewModelScope.launch { observeLoadingState() }
    }

    private suspend fun observeLoadingState() {
        // StateFlow conflates and skips equal values, so a quick true-then-false burst may reach
        // isLoadingEvent only as its latest value.
        isLoadingState.collect { isLoading ->
            isLoadingEvent.value = isLoading
        }
    }

    private suspend fun collectCardsAndAccounts() {
        // Every non-null snapshot overwrites selectedAccountState.
        loadCardsAndAccounts().collect { cardsAndAccounts ->
            selectedAccountState.value = cardsAndAccounts
        }
    }

    private suspend fun collectFieldValues() {
        // The initial pair and the reset in applyFieldSetItem carry an empty tag and are skipped,
        // so no blank key is added. A tag outside the field set is appended at the end of the map.
        fieldValueState.collect { (fieldTag, input) ->
            if (fieldTag.isEmpty()) return@collect
            // A new map is built because reassigning the current instance after an in-place change
            // would compare equal and emit nothing; putting an unchanged pair also emits nothing.
            fieldValues.value = LinkedHashMap(fieldValues.value).apply {
                put(fieldTag, Pair(input, FieldState.IdleState))
            }
        }
    }

    private suspend fun observeFieldValues() {
        fieldValues.collect { values ->
            fieldInputs.value = LinkedHashMap<String, Any?>(values)
        }
    }

    /**
     * Only results that carry data pass through; catch swallows upstream errors, so a failure ends
     * the flow without touching selectedAccountState.
     */
    fun loadCardsAndAccounts(): Flow<CardsAndAccounts?> =
        getCardsAndAccountsUseCase.getCardsAndAccountFromRoom()
            .filter { result -> result.data != null }
            .map { result -> result.data }
            .catch { }

    private fun clearAutoValues() {
        autoValuesEvent.value = emptyMap()
    }

    private fun showMultiCheckSteps() {
        isMultiCheckVisible.value = true
    }

    // Resets all entered values and states for the newly selected field set
    fun applyFieldSetItem(fieldSetItem: FieldSetItem) {
        this.fieldSetItem = fieldSetItem
        fieldErrorEvent.value = null
        selectedCardState.value = null
        fieldValueState.value = Pair("", "")
        isMultiCheckVisible.value = false
        // For example, fields with codes "a" and "b" give {a=("", null), b=("", null)}, dropping
        // every entry from the earlier field set.
        fieldValues.value = fieldSetItem.fieldSet.associateByTo(
            destination = linkedMapOf(),
            keySelector = { it.code },
            valueTransform = { Pair("", null) }
        )
        // Auto values are cleared only when the new set has no multi-check; otherwise they are
        // left as they were.
        if (fieldSetItem.multiCheck == null) {
            viewModelScope.launch { clearAutoValues() }
        }
        // Steps are ordered by index, e.g. indices 2, 0, 1 become 0, 1, 2; the result is null when
        // there is no multi-check.
        val sortedSteps = this.fieldSetItem.multiCheck?.steps
            ?.sortedBy { multiCheckStep -> multiCheckStep.index }
        multiCheckSteps = sortedSteps
        // With steps, multi-check is shown again after the false set above. Without steps, false
        // goes straight to isLoadingEvent, bypassing isLoadingState.
        if (!sortedSteps.isNullOrEmpty()) {
            viewModelScope.launch { showMultiCheckSteps() }
        } else {
            isLoadingEvent.value = false
        }
    }

    fun setFieldValue(fieldTag: String, input: String) {
        viewModelScope.launch {
            fieldValueState.value = Pair(fieldTag, input)
        }
    }

    /**
     * Describes why a field failed: a disallowed character set, or a length outside minCharAmount
     * to maxCharAmount.
     */
    sealed class ErrorType {
        data class CharsetError(
            val isNumbers: Boolean = false
        ) : ErrorType()

        data class RangeError(
            val minCharAmount: Int,
            val maxCharAmount: Int,
        ) : ErrorType()
    }

    sealed class FieldState {
        class ErrorState(val errorType: ErrorType,) : FieldState()
        object IdleState : FieldState()
    }

    /**
     * Payload-free marker sent through navigationEvent.
     */
    object EmptyState
}
