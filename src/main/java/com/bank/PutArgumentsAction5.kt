/*
 * Bundle-filling function that writes the plastic id, account number, enabled flag and screen data
 * under fixed EXTRA_ keys. Code that reads the bundle must use the same keys.
 */
package com.bank

import android.os.Bundle
import com.bank.domain.model.madeinukraine.MadeInUkraineScreen

internal class PutArgumentsAction5(
    private val plasticId: String,
    private val accountNum: String,
    private val isEnabled: Boolean,
    private val screenData: MadeInUkraineScreen
) : Function1<Bundle, Unit> {
    override fun invoke(bundle: Bundle) {
        bundle.putString("EXTRA_PLASTIC_ID", plasticId)
        bundle.putString("EXTRA_ACCOUNT_NUM", accountNum)
        bundle.putBoolean("EXTRA_IS_ENABLED", isEnabled)
        bundle.putParcelable("EXTRA_SCREEN_DATA", screenData)
    }
}
