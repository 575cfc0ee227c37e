/*
 * Fills a Bundle with screen arguments, acting as a (Bundle) -> Unit so it can be passed wherever
 * a bundle-configuring lambda is expected. Each constructor value is written under its own EXTRA_
 * key, but only when it is non-null.
 */
package com.bank

import android.os.Bundle
import com.bank.domain.model.promo.DesignInfo

class ArgumentsBuilder(
    private val isBackStep: Boolean?,
    private val design: DesignInfo?,
    private val title: String?,
    private val image: String?,
    private val description: String?,
    private val step: String?
) : (Bundle) -> Unit {

    /**
     * A null value adds nothing, so a key already present in the bundle keeps its old value.
     */
    override fun invoke(arg: Bundle): Unit = with(arg) {
        isBackStep?.let { it ->
            putBoolean("EXTRA_IS_BACK_STEP", it)
        }
        title?.let { it ->
            putString("EXTRA_TITLE", it)
        }
        image?.let { it ->
            putString("EXTRA_IMAGE", it)
        }
        description?.let { it ->
            putString("EXTRA_DESCRIPTION", it)
        }
        step?.let { it ->
            putString("EXTRA_STEP", it)
        }
        design?.let { it ->
            putParcelable("EXTRA_DESIGN_INFO", it)
        }
    }


}
