/*
 * When invoked, writes a screen's arguments into a Bundle, so it can be passed anywhere a (Bundle)
 * -> Unit initializer is expected.
 */
package com.bank

import android.os.Bundle
import com.bank.domain.model.auth.AutoWorkTypeDomain
import com.bank.domain.model.auth.PersonalInfoDomain
import com.bank.domain.model.promo.DesignInfo

class PutArgumentsAction7(
    private val personalInfo: PersonalInfoDomain,
    private val autoWorkType: AutoWorkTypeDomain?,
    private val designInfo: DesignInfo?,
    private val defaultValue: String?,
    private val defaultComment: String?,
    private val isBackStep: Boolean,
    private val step: String?,
    private val needConvertDate: Boolean?,
    private val isShowButtonClose: Boolean?
) : (Bundle) -> Unit {
    override fun invoke(it: Bundle) {
        // The personal info and the back-step flag are always written. Every other value is put
        // only when it is non-null, otherwise its key is absent from the Bundle.
        it.putParcelable("EXTRA_PERSONAL_INFO_FORM", personalInfo)
        autoWorkType?.let { worker ->
            it.putParcelable("AUTO_VALUE", worker)
        }
        designInfo?.let { designInfo ->
            it.putParcelable("EXTRA_DESIGN_INFO", designInfo)
        }
        defaultValue?.let { defaultValue ->
            it.putString("EXTRA_DEFAULT_VALUE", defaultValue)
        }
        defaultComment?.let { defaultComment ->
            it.putString("EXTRA_DEFAULT_COMMENT_VALUE", defaultComment)
        }
        it.putBoolean("EXTRA_ISBACKSTEP", isBackStep)
        step?.let { step ->
            it.putString("EXTRA_STEP", step)
        }
        // A null value leaves the key out instead of storing false, so an unset value and false
        // can be told apart by whether the key is present.
        needConvertDate?.let { needConvertDate ->
            it.putBoolean("EXTRA_NEED_CONVERT_DATE", needConvertDate)
        }
        isShowButtonClose?.let { isShowButtonClose ->
            it.putBoolean("EXTRA_IS_SHOW_BUTTON_CLOSE", isShowButtonClose)
        }

    }

}
