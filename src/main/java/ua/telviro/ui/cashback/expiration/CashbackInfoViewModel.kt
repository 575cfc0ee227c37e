/*
 * Publishes the cashback loading state through uiState. getAllCashback sets it to Loading and asks
 * the profile controller to reload cashback, and the listener's result then replaces it with
 * Success or Error.
 */
package ua.telviro.ui.cashback.expiration

import androidx.lifecycle.ViewModel

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

import ua.telviro.data.profile.ProfileController
import ua.telviro.data.rest.CoroutinesRestApi
import ua.telviro.data.rest.entities.api2.cashback.AllCashBack
import ua.telviro.ui.cashback.main.LoadAllCashBackListener

class CashbackInfoViewModel(
    private val restApi: CoroutinesRestApi,
    private val profileController: ProfileController
) : ViewModel() {

    /**
     * Starts as Loading, so observers see Loading before the first call. Only this class writes
     * it, and outside code reads it through uiState.
     */
    private val _uiState = MutableStateFlow<CashbackInfoUiState>(CashbackInfoUiState.Loading)
    val uiState: StateFlow<CashbackInfoUiState> = _uiState.asStateFlow()

    fun getAllCashback(){
        // Set first so that a repeated call clears an earlier Success or Error while the reload
        // runs.
        _uiState.value = CashbackInfoUiState.Loading
        profileController.reloadCashBack(
            object : LoadAllCashBackListener {
                override fun onSuccess(allCashBack: AllCashBack) {
                    _uiState.value = CashbackInfoUiState.Success(allCashBack)
                }

                override fun onError(t: Throwable) {
                    _uiState.value = CashbackInfoUiState.Error(t)
                }

            }
        )
    }
}
