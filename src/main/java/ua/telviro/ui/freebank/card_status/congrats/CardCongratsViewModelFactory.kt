/*
 * Creates CardCongratsViewModel for ViewModelProvider, passing it the REST API and profile
 * controller given to this factory.
 */
package ua.telviro.ui.freebank.card_status.congrats

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.bank.ApiMarker
import ua.telviro.data.profile.ProfileController
import ua.telviro.data.rest.CoroutinesRestApi

class CardCongratsViewModelFactory(
    val restApi: CoroutinesRestApi,
    val profileController: ProfileController
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    @ApiMarker
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // True when CardCongratsViewModel or any of its supertypes is requested; every other class
        // falls through to the exception.
        if (modelClass.isAssignableFrom(CardCongratsViewModel::class.java))
            return CardCongratsViewModel(restApi, profileController) as T
        throw IllegalArgumentException("Unable to construct viewmodel")
    }
}
