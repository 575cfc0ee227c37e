/*
 * Writes optional screen settings into a Bundle. As a (Bundle) -> Unit, it can be applied to any
 * arguments bundle.
 */
package com.bank

import android.os.Bundle
import com.bank.domain.model.promo.DesignInfo

class DesignArgumentsPutter(
    designInfo: DesignInfo?,
    isBackStep: Boolean?,
    title: String?,
    description: String?,
    imageUrl: String?
) : (Bundle) -> Unit {

    val title = title
    val description = description
    val isBackStep = isBackStep
    val imageUrl = imageUrl
    val designInfo = designInfo

    override
    /**
     * Only non-null values are written, so missing ones stay absent instead of being stored as
     * null. With only title set, just EXTRA_TITLE is added. Keys already in the bundle are
     * replaced.
     */
    fun invoke(arguments: Bundle) {
        val title = this.title
        if (title != null) {
            arguments.putString("EXTRA_TITLE", title)
        }
        val description = this.description
        if (description != null) {
            arguments.putString("EXTRA_DESCRIPTION", description)
        }
        val isBackStep = this.isBackStep
        if (isBackStep != null) {
            arguments.putBoolean("EXTRA_IS_BACK_STEP", isBackStep)
        }
        val imageUrl = this.imageUrl
        if (imageUrl != null) {
            arguments.putString("EXTRA_IMAGE", imageUrl)
        }
        val designInfo = this.designInfo
        if (designInfo != null) {
            arguments.putParcelable("EXTRA_DESIGN_INFO", designInfo)
        }
    }
}
