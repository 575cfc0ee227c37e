/*
 * Fills a Bundle in one of two ways, chosen by the mode fixed at construction. Mode 0 writes the
 * title, description and image strings and a DesignInfo parcelable under EXTRA_ keys, skipping
 * each null. Mode 1 sets a dismiss listener on a SendStatementFragment and writes the document URL
 * and screen Design. The shared fields hold values of different types in each mode, and invoke
 * casts them back by mode, so only the two public constructors build the matching pairs.
 */
package com.bank

import android.os.Bundle
import android.os.Parcelable
import com.bank.domain.model.design.Design
import com.bank.domain.model.promo.DesignInfo

class BundleArgumentsSetter private constructor(
    private val mode: Int,
    private val title: String?,
    private val description: Any?,
    private val image: Any?,
    private val design: Parcelable?
) : Function1<Bundle, Unit> {

    constructor(
        designInfo: DesignInfo?,
        title: String?,
        description: String?,
        image: String?,
    ) : this(
        mode = 0,
        title = title,
        description = description,
        image = image,
        design = designInfo
    )

    constructor(
        fragment: SendStatementFragment,
        dismissListener: SendStatementFragment.DismissListener?,
        docUrl: String?,
        design: Design?,
    ) : this(
        mode = 1,
        title = docUrl,
        description = fragment,
        image = dismissListener,
        design = design
    )

    override fun invoke(bundle: Bundle) {
        when (mode) {
            0 -> {
                title?.let { bundle.putString("EXTRA_TITLE", it) }
                (description as String?)?.let { bundle.putString("EXTRA_DESCRIPTION", it) }

                (image as String?)?.let { bundle.putString("EXTRA_IMAGE", it) }
                (design as DesignInfo?)?.let { bundle.putParcelable("EXTRA_DESIGN_INFO", it) }
            }

            // Unlike mode 0, a null doc_url or design is still written, as a null entry.
            1 -> {
                (description as SendStatementFragment).dismissListener = image as SendStatementFragment.DismissListener?

                bundle.putString("doc_url", title)
                bundle.putParcelable("EXTRA_SCREEN_DESIGN", design as Design?)
            }
        }
    }
}
