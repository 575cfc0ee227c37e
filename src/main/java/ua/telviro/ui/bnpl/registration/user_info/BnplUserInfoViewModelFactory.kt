/*
 * Creates BnplUserInfoViewModel with the REST API and profile controller passed to the factory.
 */
package ua.telviro.ui.bnpl.registration.user_info

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.bank.ApiMarker
import ua.telviro.data.profile.ProfileController
import ua.telviro.data.rest.CoroutinesRestApi

class BnplUserInfoViewModelFactory(
    val restApi: CoroutinesRestApi,
    val profileController: ProfileController,
) : ViewModelProvider.Factory {
    @ApiMarker
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Accepts any requested class that BnplUserInfoViewModel can be assigned to, such as
        // ViewModel itself. Any other class throws.
        if (!modelClass.isAssignableFrom(BnplUserInfoViewModel::class.java)) {
            throw IllegalArgumentException("Unable to construct viewmodel")
        }

        // The unchecked cast holds because of the assignability check above.
        return BnplUserInfoViewModel(restApi, profileController) as T

    }
}
