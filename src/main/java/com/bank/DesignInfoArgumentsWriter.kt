/*
 * Copies the non-null promo design values into a Bundle under fixed EXTRA_ keys, for use wherever
 * a (Bundle) -> Unit writer is taken.
 */
package com.bank

import android.os.Bundle
import com.bank.domain.model.promo.DesignInfo

class DesignInfoArgumentsWriter(
    private val designInfo: DesignInfo?,
    private val title: String?,
    private val description: String?,
    private val imageUrl: String?,
) : (Bundle) -> Unit
{
    override fun invoke(it: Bundle)
    {
        // Null values are skipped, so a reader finds the key absent instead of holding null.
        designInfo?.let { designInfo -> it.putParcelable("EXTRA_DESIGN_INFO", designInfo) }
        title?.let { title -> it.putString("EXTRA_TITLE", title) }
        description?.let { description -> it.putString("EXTRA_DESCRIPTION", description) }
        imageUrl?.let { image -> it.putString("EXTRA_IMAGE", image) }
    }
}
