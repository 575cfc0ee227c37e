/*
 * Packs one of three deferred actions into a single function object: caseIndex picks the
 * behaviour, and three untyped slots carry inputs that invoke casts back. Case 0 hands the slots
 * and a FreebankResult to handleOnboardingResult, while the other cases write screen arguments
 * into the received Bundle and return Unit.
 */
package com.bank

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import com.bank.domain.model.FreebankResult
import com.bank.domain.model.auth.PersonalInfoDomain
import com.bank.domain.model.promo.DesignInfo
import ua.telviro.firebase.handleOnboardingResult
import ua.telviro.ui.freebank.FreeBankController
import java.util.ArrayList

class LambdaDispatch1 : (Any?) -> Any? {

    val caseIndex: Int

    val first: Any?

    val second: Any?

    val third: Any?

    constructor(first: Any?, caseIndex: Int, second: Any?, third: Any?) {
        this.caseIndex = caseIndex
        this.first = first
        this.second = second
        this.third = third
    }

    // Arguments of a titled list screen
    constructor(title: String?, items: ArrayList<*>?, strokeColor: Int?) {
        // The stroke colour goes into first and the title into second, matching how the default
        // branch of invoke reads them; any index other than 0 or 1 reaches that branch.
        this.caseIndex = 2
        this.second = title
        this.third = items
        this.first = strokeColor
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(obj: Any?): Any? {
        when (this.caseIndex) {
            0 -> {
                return handleOnboardingResult(
                    this.first as Int?,
                    this.second as FreeBankController,
                    this.third as Context,
                    obj as FreebankResult
                )
            }
            1 -> {
                val putArguments = obj as Bundle
                val isBackStep = this.first as Boolean?
                putArguments.putBoolean("EXTRA_IS_BACK_STEP", isBackStep ?: false)
                val designInfo = this.second as DesignInfo?
                if (designInfo != null) {
                    putArguments.putParcelable("EXTRA_DESIGN_INFO", designInfo)
                }
                putArguments.putParcelable("EXTRA_FORM", this.third as PersonalInfoDomain?)
                return Unit
            }
            else -> {
                val putArguments2 = obj as Bundle
                putArguments2.putString("EXTRA_TITLE", this.second as String?)
                // Copies the items into a new list; a null items slot is stored as null.
                putArguments2.putParcelableArrayList("EXTRA_LIST", (this.third as ArrayList<Parcelable>?)?.let { ArrayList(it) })
                // Stroke colour is optional; when it is null, the key is left out of the Bundle.
                val num = this.first as Int?
                if (num != null) {
                    putArguments2.putInt("EXTRA_STROKE_COLOR", num)
                }
                return Unit
            }
        }
    }
}
