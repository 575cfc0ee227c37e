package com.bank

import android.os.Bundle

/**
 * Arguments of [WaitingFinishFragment]; written from its only caller, `WaitingFinishFragment.newInstance`.
 * Null values are skipped, as [ArgumentsBuilder] does; the token goes under "jwttoken", the key
 * [ScreenArgumentsBundler] and PrepareVideoCallFragment use.
 */
class WaitingFinishArgs(
    private val isBlvn: Boolean?,
    private val rnokpp: String?,
    private val rnokppHidden: String?,
    private val partnerId: String?,
    private val jwtToken: String?,
) : (Bundle) -> Unit {

    override fun invoke(bundle: Bundle) {
        isBlvn?.let { bundle.putBoolean("EXTRA_IS_BLVN", it) }
        rnokpp?.let { bundle.putString("EXTRA_RNOKPP", it) }
        rnokppHidden?.let { bundle.putString("EXTRA_RNOKPP_HIDDEN", it) }
        partnerId?.let { bundle.putString("EXTRA_PARTNER_ID", it) }
        jwtToken?.let { bundle.putString("jwttoken", it) }
    }
}
