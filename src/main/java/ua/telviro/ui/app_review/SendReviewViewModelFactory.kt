/*
 * Builds SendReviewViewModel around the given REST client for a ViewModelProvider and throws
 * IllegalArgumentException for any other requested class.
 */
package ua.telviro.ui.app_review

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.bank.ApiMarker
import ua.telviro.data.rest.CoroutinesRestApi

class SendReviewViewModelFactory(
    val restApi: CoroutinesRestApi
): ViewModelProvider.Factory {

    @ApiMarker
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Passes when the requested class is SendReviewViewModel or one of its supertypes, such as
        // ViewModel itself.
        if (modelClass.isAssignableFrom(SendReviewViewModel::class.java)) {
            return SendReviewViewModel(restApi) as T
        }
        throw IllegalArgumentException("Unable to construct viewmodel")
    }
}
