/*
 * Writes each non-null value among its five constructor arguments into a Bundle under a fixed key
 * and skips null ones, so an absent value leaves no key at all. Lists are copied into ArrayList
 * because Bundle.putParcelableArrayList accepts only that type.
 */
package com.bank

import android.os.Bundle
import android.os.Parcelable
import com.bank.domain.model.promo.DesignInfo

class ArgumentsBundler2(
    val forms: List<Parcelable>?,
    val autoWorkValues: List<Parcelable>?,
    val step: String?,
    val designInfo: DesignInfo?,
    val isBackStep: Boolean?,
) : (Bundle) -> Unit {
    override fun invoke(p1: Bundle) {
        val args = p1
        if (forms != null) {
            args.putParcelableArrayList("EXTRA_FORMS", ArrayList(forms))
        }
        if (autoWorkValues != null) {
            args.putParcelableArrayList("AUTO_WORK_VALUES", ArrayList(autoWorkValues))
        }
        if (step != null) {
            args.putString("EXTRA_STEP", step)
        }
        if (designInfo != null) {
            args.putParcelable("EXTRA_DESIGN_INFO", designInfo)
        }
        if (isBackStep != null) {
            args.putBoolean("EXTRA_IS_BACK_STEP", isBackStep)
        }
        return
    }
}
