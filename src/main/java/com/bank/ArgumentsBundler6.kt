/*
 * Writes screen arguments into a Bundle when invoked as a function. Title, description, back-step
 * flag, form list and design info each go under their own EXTRA_ key, and a null value is skipped,
 * so its key stays absent. The same keys are written whether argumentsType is 0 or any other
 * value.
 */
package com.bank

import android.os.Bundle
import android.os.Parcelable
import com.bank.domain.model.promo.DesignInfo

internal class ArgumentsBundler6(
    private val title: String?,
    private val description: String?,
    private val isBackStep: Boolean?,
    private val form: List<Parcelable>?,
    private val designInfo: DesignInfo?,
    private val argumentsType: Int
) : (Bundle) -> Unit {

    override fun invoke(bundle: Bundle) {

        when (argumentsType) {
            0 -> {
                title?.let { bundle.putString("EXTRA_TITLE", title) }
                description?.let { bundle.putString("EXTRA_DESCRIPTION", description) }
                isBackStep?.let { bundle.putBoolean("EXTRA_IS_BACK_STEP", isBackStep) }
                // The form list is copied into a new ArrayList because putParcelableArrayList
                // accepts only that type.
                form?.let { bundle.putParcelableArrayList("EXTRA_FORM", ArrayList(it)) }
                designInfo?.let { bundle.putParcelable("EXTRA_DESIGN_INFO", designInfo) }
            }
            else -> {
                title?.let { bundle.putString("EXTRA_TITLE", title) }
                description?.let { bundle.putString("EXTRA_DESCRIPTION", description) }
                isBackStep?.let { bundle.putBoolean("EXTRA_IS_BACK_STEP", isBackStep) }
                form?.let { bundle.putParcelableArrayList("EXTRA_FORM", ArrayList(it)) }
                designInfo?.let { bundle.putParcelable("EXTRA_DESIGN_INFO", designInfo) }

            }
        }

    }
}
