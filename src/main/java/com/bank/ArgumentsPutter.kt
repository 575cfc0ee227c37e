/*
 * Writes each constructor value that is not null into the given Bundle under its own fixed key. A
 * null value is skipped, so any entry the Bundle already had for that key is left as it was.
 */
package com.bank

import android.os.Bundle
import android.os.Parcelable
import com.bank.domain.model.promo.DesignInfo

class ArgumentsPutter(
    private val title: String?,
    private val form: List<Parcelable>?,
    private val isBackStep: Boolean?,
    private val designInfo: DesignInfo?,
    private val description: String?,
) : Function1<Bundle, Unit> by { args ->
    title?.let {
        args.putString("EXTRA_TITLE", it)
    }
    description?.let {
        args.putString("EXTRA_DESCRIPTION", it)
    }
    isBackStep?.let {
        args.putBoolean("EXTRA_IS_BACK_STEP", it)
    }
    form?.let {
        // The list is copied into an ArrayList because putParcelableArrayList accepts only that
        // type.
        args.putParcelableArrayList("EXTRA_FORM", ArrayList(it))
    }
    designInfo?.let {
        args.putParcelable("EXTRA_DESIGN_INFO", it)
    }
}
