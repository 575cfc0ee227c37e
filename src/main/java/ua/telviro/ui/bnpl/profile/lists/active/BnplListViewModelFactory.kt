/*
 * Creates the active or completed list view model, and both receive the same CoroutinesRestApi.
 */
package ua.telviro.ui.bnpl.profile.lists.active

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ua.telviro.data.rest.CoroutinesRestApi
import ua.telviro.ui.bnpl.profile.lists.completed.BnplCompletedViewModel

class BnplListViewModelFactory(val restApi: CoroutinesRestApi) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The active view model is checked first; any class matching neither branch throws
        // IllegalArgumentException.
        if (modelClass.isAssignableFrom(BnplActiveViewModel::class.java)) {
            return BnplActiveViewModel(restApi) as T
        } else if (modelClass.isAssignableFrom(BnplCompletedViewModel::class.java)) {
            return BnplCompletedViewModel(restApi) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
