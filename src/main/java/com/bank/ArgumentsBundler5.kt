/*
 * Writes screen arguments into a Bundle when the object is called as a function. Title and
 * description are always written, but the other four values are written only when non-null, so
 * absent values leave their keys unset.
 */
package com.bank

import android.os.Bundle
import android.os.Parcelable
import com.bank.domain.model.promo.DesignInfo

class ArgumentsBundler5(
    val title: String,
    val description: String,
    val isBackStep: Boolean?,
    val notes: List<Parcelable>?,
    val designInfo: DesignInfo?,
    val imageUrl: String?
) : (Bundle) -> Unit {
    override fun invoke(args: Bundle) {
        args.putString("title", title)
        args.putString("description", description)
        imageUrl?.let {
            args.putString("EXTRA_IMAGE", it)
        }
        isBackStep?.let {
            args.putBoolean("EXTRA_IS_BACK_STEP", it)
        }
        designInfo?.let {
            args.putParcelable("EXTRA_DESIGN_INFO", it)
        }
        notes?.let {
            // The list is copied into an ArrayList because putParcelableArrayList accepts only
            // that type.
            args.putParcelableArrayList("EXTRA_NOTES", ArrayList(it))
        }
    }
}
