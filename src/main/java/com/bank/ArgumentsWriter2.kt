/*
 * Fills an Android Bundle with the arguments for a promo deep link. The link is always stored,
 * while design info, title, description and image are added only when present.
 */
package com.bank

import android.os.Bundle
import com.bank.domain.model.promo.DesignInfo

internal class ArgumentsWriter2(
    private val dlink: String,
    private val title: String?,
    private val description: String?,
    private val designInfo: DesignInfo?,
    private val image: String?
) : Function1<Bundle, Unit> {
    override fun invoke(bundle: Bundle) {
        bundle.putString(
            "DLINK_OTP",
            dlink
        )
        // Each optional value is written only when it is non-null, so an absent value leaves its
        // key out of the bundle entirely.
        designInfo?.let {
            bundle.putParcelable(
                "EXTRA_DESIGN_INFO",
                designInfo
            )
        }

        if (title != null)
            bundle.putString(
                "EXTRA_TITLE",
                title
            )

        if (description != null)
            bundle.putString(
                "EXTRA_DESCRIPTION",
                description
            )
        if (image != null)
            bundle.putString(
                "EXTRA_IMAGE",
                image
            )
    }
}
