/*
 * Writes the form, its order index and the optional Auto into the Bundle under the fragment's form
 * and order keys and AUTO_VALUE. A null auto is stored as null.
 */
package com.bank

import android.os.Bundle
import com.bank.domain.model.limits.Auto
import com.bank.domain.model.limits.Form

internal class PutArgumentsAction2(val form: Form, val index: Int, val auto: Auto?) : Function1<Bundle, Unit> {
    override fun invoke(data: Bundle) {
        data.putParcelable(PersonalInfoEditTextFormFragment.extraForm, form)
        data.putInt(PersonalInfoEditTextFormFragment.extraFormOrder, index)
        data.putParcelable("AUTO_VALUE", auto)
    }
}
