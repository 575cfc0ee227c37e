package com.bank

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.bank.domain.model.Result
import com.bank.domain.model.iban.Documents
import com.bank.domain.model.iban.Iban
import com.bank.domain.model.profile.Profile
import com.bank.domain.model.utilities.AutocompleteValue
import com.bank.domain.usecase.iban.CheckIbanUseCase
import com.bank.domain.usecase.profile.GetProfileUseCase
import com.bank.domain.usecase.utilities.UtilitiesUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlin.Pair
import kotlin.Unit

class IbanViewModel(
    val checkIbanUseCase: CheckIbanUseCase,
    val profileUseCase: GetProfileUseCase,
    val utilitiesUseCase: UtilitiesUseCase
) : ViewModel() {

    var profile: Profile? = null
    val ibanResult = LiveEvent<Result<Iban>>()
    val stringResult = LiveEvent<String>()
    val unitResult = LiveEvent<Result<Unit>>()
    val fieldValues = MutableLiveData<Map<String, String>>()
    var fieldsMap = linkedMapOf<String, String>()
    /**
     * This is the same object as ibanResult, only retyped.
     */
    val ibanResultLiveData = ibanResult as LiveEvent<Result<Iban>>
    var documents: Documents? = null
    val autocompleteResult = LiveEvent<Result<Pair<String, List<AutocompleteValue>>>>()
    val stringResultLiveData = LiveEvent<Result<String>>()

    val ibanState = MutableStateFlow<FieldsState?>(null)

    /**
     * ibanState starts null, so updateUtilityField does nothing until a state is assigned.
     */
    init {
        fieldValues.value = mutableMapOf()
        documents = null
        ibanState.value = null
    }

    fun putField(fieldType: String, fieldValue: String) {
        // Copies the map so observers receive a new instance. A null value starts from an empty
        // map.
        val newFieldValues = fieldValues.value?.toMutableMap() ?: mutableMapOf()
        newFieldValues[fieldType] = fieldValue
        fieldValues.value = newFieldValues
    }

    fun updateUtilityField(key: String, value: String?) {
        // There is no update while the state is null.
        ibanState.value?.let { state ->
            // A new map, so the state compares unequal and the flow emits it.
            ibanState.value = FieldsState(state.amountRub, state.values + (key to value))
        }
    }
}

/**
 * The selected utility field set: its code (sent as the structured description's code) and the
 * values typed into its fields, by field code; a field not filled in yet holds null.
 */
data class FieldsState(
    val amountRub: String,
    val values: Map<String, String?>
)
