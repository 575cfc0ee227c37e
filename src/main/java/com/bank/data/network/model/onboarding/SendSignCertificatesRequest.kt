/*
 * Groups a list of SendSignFilesRequest entries into one request body.
 */
package com.bank.data.network.model.onboarding

data class SendSignCertificatesRequest(
    val files: List<SendSignFilesRequest>
)
