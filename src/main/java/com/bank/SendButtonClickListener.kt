/*
 * Handles taps on the send button of the sender selection screen. It disables the tapped view,
 * calls applyButtonState with false for the send button, then acts on the fragment's sender mode.
 * In ONCE mode it either opens payment confirmation for another bank's card or starts the fee
 * flow, throttled by the fragment's lastClickTime. In SENDER mode it opens card details for the
 * selected sender. The tapped view is enabled again 400 ms later through ClickReenableRunnable.
 */
package com.bank

import android.os.SystemClock
import android.view.View
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.paybuttons.send.selectsender.SelectSenderFragment
import java.util.UUID

class SendButtonClickListener(
    val sendFragment: SelectSenderFragment,
    val binding: SelectSenderBinding
) : View.OnClickListener {
    override fun onClick(v: View) {
        ViewUtils.disable(v)
        val button = binding.btnSend
        BaseFragment2.applyButtonState(
            sendFragment, false, button,
            buttonColor = BankUtils.parseColorOrNull(
                sendFragment.design?.buttonColor
            )
        )
        when (sendFragment.senderMode) {
            SelectSenderFragment.SenderMode.ONCE -> {
                if (sendFragment.cardOtherBank != null) {
                    sendFragment.requireActivity().hideKeyboard()
                    sendFragment.requireActivity().navigateTo(
                        ConfirmPaymentFragment.newInstance(
                            sendFragment.buildPayment(),
                            sendFragment.transferId,
                            sendFragment.transferOrderId,
                            sendFragment.transferExternalId,
                            sendFragment.design
                        )
                    )
                } else {
                    // Ignore repeated taps within one second
                    val currentTime = SystemClock.elapsedRealtime()
                    // For example, a last tap at 5000 ms and a tap now at 5800 ms give 800, which
                    // is not over 1000, so the tap is dropped. The stored time is read again
                    // rather than reusing currentTime.
                    if (currentTime - sendFragment.lastClickTime > 1000L) {
                        sendFragment.lastClickTime = SystemClock.elapsedRealtime()
                        sendFragment.requirePaymentViewModel().startFeeFlow(UUID.randomUUID().toString())
                    }
                }
            }

            SelectSenderFragment.SenderMode.SENDER -> {
                val senderId = sendFragment.selectedSenderId
                if (senderId != null) {
                    sendFragment.requireActivity().navigateTo(
                        CardDetailsActivity.newInstance(
                            senderId,
                            edit = false,
                            design = sendFragment.design
                        )
                    )
                }
                // Only this branch calls applyButtonState again with true, while the ONCE paths
                // leave it at false.
                BaseFragment2.applyButtonState(
                    sendFragment, true, button,
                    buttonColor = BankUtils.parseColorOrNull(
                        sendFragment.design?.buttonColor
                    )
                )
            }

            // P2PItem and a null mode do nothing after the initial disabling.
            SelectSenderFragment.SenderMode.P2PItem, null -> {}
        }
        // Re-enable the clicked view shortly afterwards
        v.postDelayed(ClickReenableRunnable(v), 400L)
    }

    class ClickReenableRunnable(val v: View) : Runnable {
        override fun run() {
            ViewUtils.enable(v)
        }
    }
}
