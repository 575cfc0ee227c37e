/*
 * Supplies BankUserInfoViewModel instances to the lifecycle ViewModel provider, passing in the
 * given REST API and profile controller.
 */
package ua.telviro.ui.freebank.onboard.user

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.bank.ApiMarker
import ua.telviro.data.profile.ProfileController
import ua.telviro.data.rest.CoroutinesRestApi

class BankUserInfoViewModelFactory(
    val restApi: CoroutinesRestApi,
    val profileController: ProfileController,
) : ViewModelProvider.Factory {

    @ApiMarker
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(BankUserInfoViewModel::class.java)) {
            return BankUserInfoViewModel(restApi, profileController) as T
        }
        // Any other requested class is rejected, since this factory builds only the one view
        // model.
        throw IllegalArgumentException("Unable to construct viewmodel")
    }
}
