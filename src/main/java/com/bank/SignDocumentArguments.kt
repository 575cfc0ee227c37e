package com.bank

import android.os.Bundle
import androidx.compose.ui.unit.IntSize

/**
 * Shared [Function1] body: [kind] 0 forwards an [IntSize] to the size handler,
 * any other value fills the arguments bundle.
 */
internal class SignDocumentArguments(
    private val kind: Int,
    private val first: Any?,
    private val flag: Boolean,
    private val second: Any?
) :
    Function1<Any?, Any?> {
    override operator fun invoke(value: Any?): Any? {
        when (kind) {
            else -> {
                // Any kind other than 0 needs a Bundle; null first or second values are stored as
                // null strings.
                val bundle = value as Bundle
                bundle.putBoolean("EXTRA_IS_NEED_EMAIL", flag)
                bundle.putString("EXTRA_SCREEN_ISSUE", first as String?)
                bundle.putString("EXTRA_AGREEMENT_ID", second as String?)
                // The bundle is changed in place, so only Unit is returned.
                return Unit
            }
        }
    }
}
