/*
 * Builds BonusDialogViewModel instances for a ViewModelProvider and hands each one the REST API
 * given to this factory.
 */
package ua.telviro.ui.main.dialogs

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.bank.ApiMarker
import ua.telviro.data.rest.CoroutinesRestApi

class BonusDialogViewModelFactory(
    val restApi: CoroutinesRestApi
) : ViewModelProvider.Factory {

    @ApiMarker
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Accepts BonusDialogViewModel or any supertype of it. Every other class throws
        // IllegalArgumentException.
        if (modelClass.isAssignableFrom(BonusDialogViewModel::class.java))
            return BonusDialogViewModel(
                restApi
            ) as T
        throw IllegalArgumentException("Unable to construct viewmodel")
    }
}
