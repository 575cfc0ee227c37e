/*
 * Builds BlackStatisticsViewModel for a ViewModelProvider and hands it the REST API given to the
 * factory. A request for a class that the view model cannot be assigned to ends in
 * IllegalArgumentException.
 */
package ua.telviro.ui.black.cancel.statistics

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ua.telviro.data.rest.CoroutinesRestApi

class BlackStatisticsViewModelFactory(
    val coroutinesRestApi: CoroutinesRestApi,
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(BlackStatisticsViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return BlackStatisticsViewModel(
                coroutinesRestApi = coroutinesRestApi,
            ) as T
        }
        throw IllegalArgumentException("Unable to construct viewmodel")
    }
}
