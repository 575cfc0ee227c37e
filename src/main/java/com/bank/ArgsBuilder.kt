/*
 * A function object that writes screen arguments into a Bundle: it holds six untyped slots and,
 * when invoked, casts them by the integer variant and puts them under that variant's keys. Variant
 * 0 writes a design-info screen set, variant 1 a PDF screen set, and any other value a
 * utility-payment set. The secondary constructor fixes variant 1 and orders its arguments into the
 * slots that branch reads.
 */
package com.bank

import android.os.Bundle
import android.os.Parcelable
import com.bank.domain.model.promo.DesignInfo
import com.bank.domain.model.templates.Template
import com.bank.domain.model.utilities.FieldSetItem
import com.bank.domain.model.utilities.UtilityCategory
import com.bank.domain.model.utilities.UtilityCheckData
import com.bank.domain.model.utilities.UtilityRegion

/**
 * Fills screen arguments; [variant] selects which set of keys is written.
 */
class ArgsBuilder(
    private val first2: Any?,
    private val first1: Parcelable?,
    private val last1: Any?,
    private val last2: Any?,
    private val last3: Any?,
    private val variant: Int
) : (Bundle) -> Unit
{
    // Puts isShowButtonClose in first2 and designInfo in first1, which matches the casts in the
    // variant-1 branch.
    constructor(
        designInfo: DesignInfo?,
        isShowButtonClose: Boolean?,
        pdfUrl: String?,
        pdfTitle: String?,
        step: String?
    ) : this(isShowButtonClose, designInfo, pdfUrl, pdfTitle, step, 1)

    override fun invoke(bundle: Bundle) {
        when (variant) {
            0 -> bundle.apply {
                // A null backStep is stored as false, so BACK_STEP is always written in this
                // branch.
                val backStep = first2 as Boolean?
                putBoolean("BACK_STEP", backStep ?: false)
                if (first1 != null) putParcelable("EXTRA_DESIGN_INFO", first1 as DesignInfo)
                if (last1 != null) putString("EXTRA_TITLE", last1 as String)
                if (last2 != null) putString("EXTRA_DESCRIPTION", last2 as String)
                if (last3 != null) putString("EXTRA_OKPO", last3 as String)
            }
            1 -> bundle.apply {
                // pdf_url and pdf_title are put even when null, unlike the keys below, which are
                // skipped when their slot is null.
                putString("pdf_url", last1 as String?)
                putString("pdf_title", last2 as String?)
                if (last3 != null) putString("EXTRA_STEP", last3 as String)
                if (first1 != null) putParcelable("EXTRA_SCREEN_DESIGN", first1 as DesignInfo)
                if (first2 != null) putBoolean("EXTRA_IS_SHOW_BUTTON_CLOSE", first2 as Boolean)
            }
            else -> bundle.apply {
                putParcelable("EXTRA_CHECK_RESULT", first2 as UtilityCheckData?)
                putParcelable("EXTRA_FIELD_SET", first1 as FieldSetItem?)
                if (last1 != null) putParcelable("EXTRA_TEMPLATE_ITEM", last1 as Template)
                putParcelable("EXTRA_UTILITY_REGION", last2 as UtilityRegion?)
                putParcelable("EXTRA_UTIL_CATEGORY", last3 as UtilityCategory?)
            }
        }
    }
}
