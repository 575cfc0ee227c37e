/*
 * Runs the Black promotion activation request off the main thread and reports its progress and
 * outcome through a state flow. Each call first publishes a busy state. The response or exception
 * is then turned, on the main dispatcher, into either a failure state carrying a Throwable or a
 * success state.
 */
package ua.telviro.ui.payment.try_black

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import ua.telviro.data.rest.CoroutinesRestApi
import ua.telviro.utils.RestUtils

class TryBlackPromotionViewModel(val coroutinesRestApi: CoroutinesRestApi) : ViewModel() {

    private val _stateFlow = MutableStateFlow(TryBlackPromotionState(false, null, false))
    val stateFlow = _stateFlow

    fun activateBlackPromotion(url: String) {
        // Set synchronously on the caller's thread, so observers see the first flag true before
        // any network work starts.
        _stateFlow.value = TryBlackPromotionState(true)

        viewModelScope.launch(Dispatchers.IO) {
            val response = try {
                coroutinesRestApi.activateBlackPromotion(url)
            } catch (e: CancellationException) {
                // Cancellation is rethrown so that clearing the ViewModel stops the coroutine
                // rather than being reported as an activation failure.
                throw e
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    _stateFlow.value = TryBlackPromotionState(false, e)
                }
                return@launch
            }

            withContext(Dispatchers.Main) {
                // A non-empty error body means the activation failed
                val errorBody = response.errorBody()?.string()
                // A null or empty body counts as success and yields the state (false, null, true);
                // any other body becomes a failure carrying the parsed message.
                if (errorBody?.isNotEmpty() == true) {
                    _stateFlow.value =
                        TryBlackPromotionState(
                            false,
                            Throwable(RestUtils.parseErrorMessage(errorBody))
                        )
                } else {
                    _stateFlow.value = TryBlackPromotionState(false, null, true)
                }
            }
        }

    }
}
