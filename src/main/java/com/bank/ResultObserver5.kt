/*
 * Routes one-argument callbacks by branch number and returns Unit in every case. Branches 1 and 9
 * react to a Result: they show a progress overlay while loading and, on error, hide it and pass
 * the error to the owning fragment. Branch 4 switches between a resend countdown message and the
 * resend control. Branch 8 fills a Bundle with a hint and an optional stroke color. Any other
 * branch number does nothing.
 */
package com.bank

import android.os.Bundle
import com.bank.domain.model.Result
import com.bank.domain.model.limits.GovExchangeLimit
import com.rebbix.telviro.R

/**
 * Callback shared by several screens; [branch] selects which one runs,
 * [target] and [owner] are the objects it works on.
 */
class ResultObserver5(val branch: Int, val target: Any?, val owner: Any?) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        return when (branch) {
            1 -> {
                val result = p1 as Result<*>
                val binding = target as ConfirmPaymentBinding
                // The progress overlay is shown on loading and hidden on success. On error it is
                // hidden and the error is shown.
                if (result.status == Result.Status.LOADING) {
                    ViewUtils.show(binding.layoutProgress.flProgress)
                }
                if (result.status == Result.Status.SUCCESS) {
                    // The `!!` throws if a SUCCESS result carries null data. The value itself is
                    // not used.
                    result.data!!
                    ViewUtils.hide(binding.layoutProgress.flProgress)
                }
                if (result.status == Result.Status.ERROR) {
                    // If an ERROR result carries no error, this throws before the overlay is
                    // hidden.
                    val error = result.error!!
                    ViewUtils.hide(binding.layoutProgress.flProgress)
                    (owner as ConfirmPaymentOtpFragment).showError(error)
                }
                Unit
            }
            4 -> {
                val state = p1 as TimerState
                val binding = target as EnterOtpBinding
                if (state is CountdownState) {
                    // The template's format argument receives state.seconds. While the countdown
                    // runs, the message replaces the resend control.
                    val template = (owner as EnterOtpFragment).getString(R.string.auth_otp_resend_otp_message)
                    binding.tvResendMessage.text = String.format(template, state.seconds)
                    ViewUtils.show(binding.tvResendMessage)
                    ViewUtils.hide(binding.tvResend)
                } else {
                    // Only CountdownState and EmptyFunction are handled. Any other TimerState
                    // throws NoWhenBranchMatchedException.
                    if (state != EmptyFunction) {
                        throw NoWhenBranchMatchedException()
                    }
                    ViewUtils.hide(binding.tvResendMessage)
                    ViewUtils.show(binding.tvResend)
                }
                Unit
            }
            8 -> {
                val bundle = p1 as Bundle
                // EXTRA_HINT is always written, as null when target is null.
                bundle.putString("EXTRA_HINT", target as String?)
                val strokeColor = owner as Int?
                if (strokeColor != null) {
                    bundle.putInt("EXTRA_STROKE_COLOR", strokeColor)
                }
                Unit
            }
            9 -> {
                val result = p1 as Result<*>
                val binding = target as FragmentSelectExchangeCurrencyBinding
                if (result.status == Result.Status.LOADING) {
                    ViewUtils.show(binding.progressLayout.flProgress)
                }
                val fragment = owner as SelectExchangeCurrencyFragment
                if (result.status == Result.Status.SUCCESS) {
                    // This cast is unchecked, so a wrong element type fails only when the list is
                    // read. Unlike branch 1, success does not hide the overlay here. The stored
                    // limits are followed by a loadRates call on the exchange view model.
                    fragment.limits = result.data!! as List<GovExchangeLimit>
                    val exchangeViewModel = fragment.exchangeViewModel
                    exchangeViewModel.loadRates()
                }
                if (result.status == Result.Status.ERROR) {
                    val error = result.error!!
                    ViewUtils.hide(binding.progressLayout.flProgress)
                    fragment.showError(error)
                }
                Unit
            }
            else -> Unit
        }
    }
}
