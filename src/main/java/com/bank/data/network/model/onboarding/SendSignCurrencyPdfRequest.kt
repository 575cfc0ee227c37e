/*
 * Groups a FileData and DeviceInfoRequest with nullable identifiers; email may be omitted and
 * stays null.
 */
package com.bank.data.network.model.onboarding

data class SendSignCurrencyPdfRequest(
    val aggrId: String?,
    val base64_sert_data: String?,
    val file: FileData,
    val deviceInfo: DeviceInfoRequest,
    val screenIssue: String?,
    val email: String? = null,
)
