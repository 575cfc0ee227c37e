/*
 * Copies a set of nullable screen arguments into a Bundle when invoked as a (Bundle) -> Unit. Most
 * values are written only when non-null, so any existing entry under those keys is left as it was.
 * The error message and the back-step flag are always written.
 */
package com.bank

import android.os.Bundle
import android.os.Parcelable
import com.bank.domain.model.promo.DesignInfo

class AuthDocArgsBuilder(
    private val authDocs: List<Parcelable>?,
    private val errorMessage: String?,
    private val backStep: Boolean?,
    private val title: String?,
    private val description: String?,
    private val image: String?,
    private val designInfo: DesignInfo?,
    private val step: String?,
) : (Bundle) -> Unit {
    override fun invoke(arguments: Bundle) {
        authDocs?.let {
            // The list is copied into a new ArrayList because putParcelableArrayList accepts only
            // an ArrayList.
            arguments.putParcelableArrayList("authdoclist", ArrayList(it))
        }
        // Written even when null, so a null errorMessage stores null under the key.
        arguments.putString("errormessage", errorMessage)
        // A null backStep is stored as false.
        arguments.putBoolean("BACK_STEP", backStep == true)
        title?.let {
            arguments.putString("EXTRA_TITLE", it)
        }
        description?.let {
            arguments.putString("EXTRA_DESCRIPTION", it)
        }
        image?.let {
            arguments.putString("EXTRA_IMAGE", it)
        }
        designInfo?.let {
            arguments.putParcelable("EXTRA_DESIGN_INFO", it)
        }
        step?.let {
            arguments.putString("EXTRA_STEP", it)
        }
    }
}
