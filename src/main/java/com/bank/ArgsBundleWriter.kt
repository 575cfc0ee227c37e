/*
 * Writes four optional values into a Bundle when invoked as a function. A null field is skipped,
 * so its key stays absent.
 */
package com.bank

import android.os.Bundle
import android.os.Parcelable

class ArgsBundleWriter(
    private val title: String?,
    private val text: String?,
    private val image: String?,
    private val buttons: List<Parcelable>?,
) : (Bundle) -> Unit {

    override fun invoke(bundle: Bundle) {
        title?.let { bundle.putString("EXTRA_TITLE", it) }
        text?.let { bundle.putString("EXTRA_TEXT", it) }
        image?.let { bundle.putString("EXTRA_IMAGE", it) }
        // Copies the list into an ArrayList, the type putParcelableArrayList takes.
        buttons?.let { bundle.putParcelableArrayList("EXTRA_BUTTONS", ArrayList(it)) }
    }
}
