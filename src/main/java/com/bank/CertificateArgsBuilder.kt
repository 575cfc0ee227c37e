/*
 * Writes certificate-screen arguments into a Bundle when invoked, putting each constructor value
 * under its key only if it is non-null, so absent values leave their keys unset.
 */
package com.bank

import android.os.Bundle
import android.os.Parcelable
import com.bank.domain.model.promo.DesignInfo

class CertificateArgsBuilder(
    private val last4: String?,
    private val first: String?,
    private val last2: Boolean?,
    private val last3: List<Parcelable>?,
    private val last1: DesignInfo?,
    private val description: String?
)  : (Bundle) -> Unit
{
    override fun invoke(bundle: Bundle) {
        bundle.apply {
            // toMutableList returns a new ArrayList copy, and putParcelableArrayList requires that
            // type.
            if (last3 != null) putParcelableArrayList(
                "cert_list",
                last3.toMutableList() as ArrayList<out Parcelable?>
            )
            if (last2 != null) putBoolean("EXTRA_IS_BACK_STEP", last2)
            if (last4 != null) putString("EXTRA_TITLE", last4)
            if (first != null) putString("EXTRA_IMAGE", first)
            if (description != null) putString("EXTRA_DESCRIPTION", description)
            if (last1 != null) putParcelable("EXTRA_DESIGN_INFO", last1)
        }
    }

}
