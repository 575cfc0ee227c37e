/*
 * Sends work info for an order with the view model's public key, hex-encoded and then URL-encoded
 * as UTF-8, and writes each emitted result into screenResult; collectLatest drops the handling of
 * an older value when a newer one arrives.
 */
package com.bank

import kotlinx.coroutines.flow.collectLatest
import java.net.URLEncoder

internal suspend fun ReIdentificationViewModel.requestWorkInfo(orderId: String,
                                                               params: LinkedHashMap<String, String>) = with(reIdentUseCase) {
    val rsaPublicKey = this@requestWorkInfo.getOrCreatePublicKey()
    sendWorkInfo(orderId, URLEncoder.encode(rsaPublicKey.encoded?.let(MiscUtils::toHex), "UTF-8"),
                 params, null
    )
}.collectLatest {
    screenResult.value = it
}
