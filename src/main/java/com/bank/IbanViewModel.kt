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

    val ibanState = MutableStateFlow<IbanFormState?>(null)

    /**
     * The checked IBAN with the values typed into its payment fields, by field key.
     */
    data class IbanFormState(
        val info: Iban,
        val fields: MutableMap<String, String?>
    )

    /**
     * ibanState starts null, so updateField does nothing until a state is assigned.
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

    fun updateField(key: String, value: String?) {
        // There is no update while the state is null.
        ibanState.value?.let { state ->
            // The state's field map is updated in place and wrapped in a new state object.
            val newFields = state.fields
            newFields[key] = value
            val newState = IbanFormState(state.info, newFields)
            ibanState.value = newState
        }
    }
}
