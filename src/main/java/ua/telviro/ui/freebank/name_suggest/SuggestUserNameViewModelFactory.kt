/*
 * Factory that builds SuggestUserNameViewModel from its stored rest API and profile controller.
 * isAssignableFrom also accepts any supertype of that class, such as ViewModel itself, and every
 * other requested class throws IllegalArgumentException.
 */
package ua.telviro.ui.freebank.name_suggest

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.bank.ApiMarker
import ua.telviro.data.profile.ProfileController
import ua.telviro.data.rest.CoroutinesRestApi

class SuggestUserNameViewModelFactory(
    val restApi: CoroutinesRestApi,
    val profileController: ProfileController
) : ViewModelProvider.Factory {

    @ApiMarker
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return if (modelClass.isAssignableFrom(SuggestUserNameViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            SuggestUserNameViewModel(restApi, profileController) as T
        } else {
            throw IllegalArgumentException("Unable to construct viewmodel")
        }
    }
}
