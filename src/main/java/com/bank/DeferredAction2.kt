/*
 * Runs one deferred action chosen by kind. Kind 2 calls a function, 4 scrolls a view to the
 * bottom, and 8 hands a certificate, files and device info from a PDF docs fragment on to the
 * credit-card flow. Other kinds do nothing.
 */
package com.bank

import android.util.Base64
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.opennewcard.creditcard.OpenCreditCardMainFragment
import com.rebbix.telviro.R

/**
 * target must have the type that kind expects, or the cast in run throws ClassCastException.
 */
class DeferredAction2(target: Any, private val kind: Int) : Runnable {
    private val target: Any

    init {
        this.target = target
    }

    override fun run() {
        when (kind) {
            2 -> (target as Function0<*>).invoke()
            4 -> (target as ScrollableBinding).scrollView.fullScroll(View.FOCUS_DOWN)
            8 -> {
                val fragment = target as PdfDocsListCreditCardFragment
                // When initialized is set, only the sign error dialog is shown and nothing is
                // passed on.
                if (fragment.initialized) {
                    val errorMessage = fragment.getString(R.string.pdf_docs_sing_error)
                    fragment.showErrorDialog(
                        message = errorMessage,
                        onClose = { ClickCallback(fragment, 16)() }
                    )
                    return
                }
                // The certificate's encoded bytes become Base64 on a single line, because NO_WRAP
                // is set.
                val source = Base64.encodeToString(fragment.certificate?.encoded, Base64.NO_WRAP)
                val listener = fragment.listener
                // Without a listener, the encoded certificate is dropped.
                if (listener != null) {
                    val files = fragment.filesData
                    val base64EncodeCert = source!!
                    val pending = fragment.pending
                    val creditCardFragment = listener.fragment
                    creditCardFragment.secondarySignature = base64EncodeCert
                    creditCardFragment.files = files
                    // requireActivity throws if the credit-card fragment is not attached.
                    val activity: FragmentActivity = creditCardFragment.requireActivity()
                    creditCardFragment.deviceInfo = DeviceInfoCollector.collectDeviceInfo(activity)
                    // Cert, files and device info are set on the fragment before putAnswer, whose
                    // final request reads them.
                    OpenCreditCardMainFragment.putAnswer(creditCardFragment, listener.request, pending.toString())
                }
            }
        }
    }
}
