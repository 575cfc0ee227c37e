package com.bank

import kotlinx.coroutines.flow.collectLatest
import java.net.URLEncoder

internal suspend fun ReIdentificationViewModel.sendWorkInfo(surname: String,
                                                            params: LinkedHashMap<String, String?>) = with(repository) {
    val rsaPublicKey = this@sendWorkInfo.rsaPublicKey()
    // The public key bytes are hex-converted and then URL-encoded as UTF-8 so they can travel as a
    // request parameter.
    sendWorkInfo(surname, URLEncoder.encode(rsaPublicKey.encoded?.metodHex(), "UTF-8"),
                 params, null
    )
}.collectLatest {
    // Each emitted result replaces the previous LiveData value; collectLatest cancels work on an
    // older emission when a newer one arrives.
    resultLiveData.value = it
}
