/*
 * Checks a tax number as the user types it and requests data for a submitted one, publishing each
 * result through one StateFlow of BnplIpnState. ipnChangeListener removes non-digits, applies the
 * prefix and length rules, then runs the checksum on exactly ten digits. getInfoByTax calls the
 * REST API on the IO dispatcher and returns to Main to post the loading, success or error state.
 * Every update replaces the whole state object, so fields not passed take the constructor defaults
 * and any earlier validation result is dropped.
 */
package ua.telviro.ui.bnpl.registration.ipn

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import ua.telviro.R
import ua.telviro.data.rest.CoroutinesRestApi
import ua.telviro.data.rest.entities.api2.bnpl.panel.flows.BnplIpnState
import ua.telviro.data.rest.entities.api2.bnpl.panel.flows.InfoByTaxRequest
import ua.telviro.data.rest.entities.api2.bnpl.panel.flows.IpnValidationResult
import ua.telviro.ui.bnpl.registration.BnplStepsController

class BnplIpnViewModel(
    val coroutinesRestApi: CoroutinesRestApi,
    val bnplStepsController: BnplStepsController,
) : ViewModel() {

    /**
     * Only this class writes to this flow; collectors read it through the read-only view below.
     */
    private val _bnplIpnState: MutableStateFlow<BnplIpnState> =
        MutableStateFlow(BnplIpnState())

    val bnplIpnState: StateFlow<BnplIpnState>
        get() = _bnplIpnState


    // Weighted sum of the first nine digits of the tax number
    private fun calculateControlSum(digits: List<Int>): Int {
        val weights = intArrayOf(-1, 5, 7, 9, 4, 6, 10, 5, 7)
        // Takes at most nine digits, because weights has nine entries; mapIndexed multiplies digit
        // i by weights[i] and adds up the products.
        return digits.mapIndexed { index, value -> value * weights[index] }.sum()
    }

    /**
     * Precondition: digits holds exactly ten decimal characters, which ipnChangeListener ensures;
     * the first nine go into the sum and index 9 is the check digit.
     */
    private fun validateIpnChecksum(digits: String): IpnValidationResult = digits
        .map { it.digitToInt() }
        .run {
            val sum = calculateControlSum(digits = this.take(9))
            // For example, a sum of 123 gives 123 % 11 = 2, then 2 % 10 = 2, so the tenth digit
            // must be 2; a remainder of 10 becomes 0.
            val checksum = (sum % 11) % 10
            if (this[9] == checksum) {
                IpnValidationResult(
                    isValid = true,
                )
            } else {
                IpnValidationResult(
                    isValid = false,
                    messageId = R.string.tax_invalid,
                )
            }
        }


    fun getInfoByTax(tax: String?) {
        // Null or empty input posts nothing and leaves the current state as it is.
        if (!tax.isNullOrEmpty()) {
            _bnplIpnState.value = BnplIpnState(isLoading = true)
            viewModelScope.launch(Dispatchers.IO) {
                try {
                    val response = coroutinesRestApi.getInfoByTax(
                        InfoByTaxRequest(taxId = tax)
                    )
                    // The network call runs on IO, but the state is written on Main.
                    withContext(Dispatchers.Main) {
                        // The success or error state is set last, as after a failure below, so it
                        // stays the final state that collectors of the StateFlow see.
                        _bnplIpnState.value = BnplIpnState(isLoading = false)
                        if (response.isSuccessful) {
                            _bnplIpnState.value = BnplIpnState(pollNextUrl = true)
                        } else {
                            // A non-2xx response is wrapped in HttpException, so collectors get
                            // one error type for HTTP failures.
                            _bnplIpnState.value =
                                BnplIpnState(error = HttpException(response))
                        }
                    }
                } catch (e: Throwable) {
                    // Any throwable from the call, such as a network error, ends with the same two
                    // states: isLoading false, then the error.
                    withContext(Dispatchers.Main) {
                        _bnplIpnState.value = BnplIpnState(isLoading = false)
                        _bnplIpnState.value = BnplIpnState(error = e)
                    }
                }
            }
        }
    }

    fun ipnChangeListener(ipn: String?) {
        // For example, "12 34-56" becomes "123456".
        val cleanIpn = ipn.orEmpty().filter {
            it.isDigit()
        }
        val ipnValidationResult: IpnValidationResult = when {
            cleanIpn.isEmpty() -> IpnValidationResult(
                isValid = false,
            )
            // This runs before the length checks, so a short input such as "012" already shows the
            // leading-zero message.
            cleanIpn.startsWith(prefix = "0") -> IpnValidationResult(
                isValid = false,
                messageId = R.string.ipn_cannot_start_with_zero,
            )
            // Only exactly ten digits go to the checksum; longer input is invalid and gets no
            // message id.
            cleanIpn.length >= 10 -> when (cleanIpn.length) {
                10 -> {
                    validateIpnChecksum(cleanIpn)
                }
                else -> {
                    IpnValidationResult(
                        isValid = false,
                    )
                }
            }
            else -> {
                // Fewer than ten digits is invalid but not yet an error, so no message id is set.
                IpnValidationResult(
                    isValid = false,
                )
            }
        }
        _bnplIpnState.value = BnplIpnState(ipnValidationResult = ipnValidationResult)
    }
}
