/*
 * Runs a deferred action chosen by kind. Kind 1 either reports a signing error on a PDF document
 * list or sends its signed documents, kind 5 refreshes the main activity's UI, and any other kind
 * does nothing.
 */
package com.bank

import android.util.Base64
import com.bank.domain.model.cashcredit.SignDocuments
import com.rebbix.telviro.R
import ua.nortazo.hubapp.MainActivity

class DispatchRunnable3(private val target: Any, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            1 -> {
                val fragment = target as PdfDocsListFragment
                // An already loaded fragment shows an error dialog whose close action pops the
                // back stack. Documents are sent only when the fragment is not loaded.
                if (fragment.isLoaded) {
                    val message = fragment.getString(R.string.pdf_docs_sing_error)
                    fragment.showErrorDialog(message = message, onClose = { PopBackStackAction2(fragment, 2)() })
                } else {
                    // The certificate's encoded bytes are sent Base64-encoded.
                    val str = Base64.encodeToString(fragment.certificate?.encoded, 2)
                    // With no callbacks attached, nothing is sent.
                    val callback = fragment.callbacks as SignDocumentsCallback?
                    if (callback != null) {
                        val list = fragment.files
                        val bundle = fragment.arguments
                        val string = bundle?.getString("EXTRA_FORM_ID")
                        // The form id from the arguments is the map key with the value "true"; with
                        // no arguments it is an empty key.
                        val singleEntryMap = mapOf(Pair(string.orEmpty(), "true"))
                        val cashCreditViewModel = callback.activity.cashCreditViewModel()
                        val signDocuments = callback.documents as SignDocuments
                        val signStep = signDocuments.step
                        val signOrderId = signDocuments.orderId
                        val activity = callback.fragment.activity
                        // Device info is null when the callback's fragment has no activity
                        // attached, so detachment does not stop the send.
                        val deviceInfoProvider = activity?.let { DeviceInfoProvider.getDeviceInfo(it) }
                        cashCreditViewModel.sendSignedDocuments(deviceInfoProvider, signStep, signOrderId, list, str, singleEntryMap)
                    }
                }
            }
            5 -> (target as MainActivity).updateUi()
        }
    }
}
