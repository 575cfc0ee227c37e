/*
 * Drives the 3-D Secure page of ConfirmPaymentFragment through flags on the fragment. When a
 * challenge URL finishes loading, the web view is hidden behind the progress overlay and isLoading
 * is set. The next page finish then starts performTransfer once and clears the flag. Every link
 * navigation is turned into an empty POST to redirectUrl.
 */
package com.bank

import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

class ThreeDsWebViewClient(
    val paymentFragment: ConfirmPaymentFragment,
    val binding: FragmentConfirmPaymentBinding,
    val redirectUrl: String
) : WebViewClient() {

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        val errorState = binding.progress

        if (paymentFragment.isFirstLoad) {
            ViewUtils.setGone(errorState.flProgress)
        }
        // Checked before the challenge URL test, so the transfer fires on the page finish after
        // the challenge, not on the same one.
        if (paymentFragment.isLoading) {
            paymentFragment.viewModel.performTransfer(
                paymentFragment.transferId,
                paymentFragment.transferOrderId,
                paymentFragment.transferExternalId
            )
            paymentFragment.isLoading = false
        }
        if (url != null && StringUtils3.startsWith(url, "https://3ds.bank.example/epg/api/v1/3ds2/challenge", false)) {
            ViewUtils.setVisible(errorState.flProgress)
            ViewUtils.setInvisible(binding.webView)
            paymentFragment.isLoading = true
        }
        if (url != null && StringUtils3.startsWith(url, "https://3ds.bank.example/api/v1/client/gather", false)) {
            paymentFragment.isFirstLoad = true
        }
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        // Returning true cancels the WebView's own load in both branches.
        if (view == null) return true
        val postData = ByteArray(0)
        view.postUrl(redirectUrl, postData)
        return true
    }
}
