/*
 * Writes a screen's arguments into a Bundle: each non-null property goes under its own EXTRA_ key,
 * and each null one is skipped, so the reader finds that key absent rather than holding a default.
 */
package com.bank

import android.os.Bundle
import android.os.Parcelable
import com.bank.domain.model.promo.DesignInfo

class ArgumentsBundleWriter3(
    val title: String?,
    val description: String?,
    val isBackStep: Boolean?,
    val maxCountryCount: Int?,
    val form: List<Parcelable>?,
    val designInfo: DesignInfo?
) : Function1<Bundle, Unit> {
    override fun invoke(bundle: Bundle) {
        title?.let {
            bundle.putString("EXTRA_TITLE", it)
        }
        description?.let {
            bundle.putString("EXTRA_DESCRIPTION", it)
        }
        isBackStep?.let {
            bundle.putBoolean("EXTRA_IS_BACK_STEP", it)
        }
        maxCountryCount?.let {
            bundle.putInt("EXTRA_MAX_COUNT_COUNTRY", it)
        }
        form?.let {
            // The list is copied into an ArrayList because putParcelableArrayList accepts only
            // that type.
            bundle.putParcelableArrayList("EXTRA_FORM", ArrayList(it))
        }
        designInfo?.let {
            bundle.putParcelable("EXTRA_DESIGN_INFO", it)
        }
    }
}
