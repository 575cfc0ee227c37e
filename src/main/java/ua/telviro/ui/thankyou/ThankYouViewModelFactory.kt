/*
 * Builds a ThankYouViewModel with the given api and order id for a ViewModelProvider. Any other
 * requested class throws IllegalArgumentException, so the unchecked cast is reached only when the
 * class accepts a ThankYouViewModel.
 */
package ua.telviro.ui.thankyou

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ua.telviro.data.rest.CoroutinesRestApi

class ThankYouViewModelFactory(
    private val api: CoroutinesRestApi,
    private val orderId: String?
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return if (modelClass.isAssignableFrom(ThankYouViewModel::class.java)) {
            ThankYouViewModel(api, orderId) as T
        } else {
            throw IllegalArgumentException("Unable to construct viewmodel")
        }
    }
}
