/*
 * Three states for the cashback info screen: still loading, loaded cashback data, or the error
 * that ended loading.
 */
package ua.telviro.ui.cashback.expiration

import ua.telviro.data.rest.entities.api2.cashback.AllCashBack

sealed class CashbackInfoUiState {
    object Loading : CashbackInfoUiState()

    data class Success(
        val data: AllCashBack
    ) : CashbackInfoUiState()
    data class Error(
        val error: Throwable
    ) : CashbackInfoUiState()
}
