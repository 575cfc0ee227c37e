/*
 * Adapts a target to Play services task listeners. A success result is passed to a ResultHandlers
 * target. For a GpayCardFragment, a completed wallet task either adds the card using the returned
 * wallet id or routes the error. An error other than no active wallet shows a dialog styled from
 * the fragment's design, and no active wallet raises the view model's walletErrorEvent.
 */
package com.bank

import androidx.lifecycle.viewModelScope
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.carddetails.gpay.GpayCardFragment
import com.bank.domain.model.promo.DesignInfo
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tapandpay.TapAndPay
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task

class ResultCallbackAdapter(
    private val target: Any
) : OnSuccessListener<Any?>, OnCompleteListener<Any?> {

    override fun onSuccess(result: Any?) {
        (target as ResultHandlers).invoke(result)
    }

    override fun onComplete(payloadTask: Task<Any?>) {
        val fragment = target as GpayCardFragment
        if (payloadTask.isSuccessful) {
            val viewModel = fragment.walletViewModel
            // A successful task must yield a String. Any other result, including null, makes this
            // cast throw.
            val activeWalletId = payloadTask.result as String
            viewModel.addCardToWallet(activeWalletId)
        } else {
            val gpayException = payloadTask.exception as? ApiException
            // No active wallet is sent to the one-time walletErrorEvent below; any other error, or
            // no ApiException at all, shows the message if there is one.
            if (gpayException == null || gpayException.statusCode != TapAndPay.TAP_AND_PAY_NO_ACTIVE_WALLET) {
                val message = gpayException?.status?.statusMessage
                if (message != null) {
                    // If design is null, the dialog gets a null button colour and a null corner
                    // radius.
                    val design = fragment.design
                    val info = DesignInfo(
                        buttonBackgroundColor = design?.buttonColor,
                        buttonCornerRadius = design?.buttonCornerRadius
                    )
                    fragment.showErrorDialog(
                        designInfo = info,
                        cornerRadius = design?.buttonCornerRadius,
                        message = message,
                        onClose = { ClickActionFunction(fragment, 8)() }
                    )
                }
                // This return stops any other error from also firing walletErrorEvent.
                return
            }

            val viewModel2 = fragment.walletViewModel
            // The flag makes walletErrorEvent fire at most once per view model.
            if (!viewModel2.walletErrorHandled) {
                viewModel2.walletErrorHandled = true
                viewModel2.walletErrorEvent.setValue(Unit)
            }
        }
    }
}
