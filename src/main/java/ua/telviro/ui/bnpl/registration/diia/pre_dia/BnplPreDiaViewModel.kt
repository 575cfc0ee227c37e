package ua.telviro.ui.bnpl.registration.diia.pre_dia

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import ua.telviro.data.rest.CoroutinesRestApi
import ua.telviro.data.rest.entities.api2.bnpl.panel.flows.BnplIpnState
import ua.telviro.ui.bnpl.registration.BnplStepsController

class BnplPreDiaViewModel(
  val coroutinesRestApi: CoroutinesRestApi,
  val bnplStepsController: BnplStepsController,
) : ViewModel() {

  /**
   * Only this class writes the state; observers get the read-only view below.
   */
  private val _bnplIpnState = MutableStateFlow(BnplIpnState())
  val bnplIpnState: StateFlow<BnplIpnState>
    get() = _bnplIpnState

  fun refreshDiiaUrl() {
    // The network call runs on IO, and any UI-facing follow-up switches back to Main.
    viewModelScope.launch(Dispatchers.IO) {
      // Exceptions from the request are captured here, so a failed refresh does not cancel
      // viewModelScope or crash the app; they and an unsuccessful answer become the state's error.
      runCatching {
        val response = coroutinesRestApi.refreshDiiaUrl()
        withContext(Dispatchers.Main) {
          if (!response.isSuccessful) _bnplIpnState.value = BnplIpnState(error = HttpException(response))
        }
      }.onFailure { _bnplIpnState.value = BnplIpnState(error = it) }
    }
  }

  fun ipnChangeListener(ipn: String) {
  }

  // Weighted sum of the IPN digits, one multiplier per position.
  private fun calculateControlSum(digits: List<Int>): Int {
    // Expects at most nine digits, since a tenth index has no multiplier and throws. Shorter lists
    // use only the leading multipliers, e.g. [1, 2] gives 1*(-1) + 2*5 = 9.
    val multipliers = intArrayOf(-1, 5, 7, 9, 4, 6, 10, 5, 7)
    return digits.mapIndexed { index, digit ->
      digit.times(multipliers[index])
    }.sum()
  }
}
