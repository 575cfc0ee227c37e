/*
 * When invoked, writes the enabled flag, screen data and design into a Bundle, so it can serve
 * wherever a Bundle-consuming function is expected.
 */
package com.bank

import android.os.Bundle
import com.bank.domain.model.design.Design
import com.bank.domain.model.madeinukraine.MadeInUkraineScreen

class MadeInUkraineArguments(
    val isEnabled: Boolean,
    val screenData: MadeInUkraineScreen,
    val design: Design
) : (Bundle) -> Unit {

    override fun invoke(bundle: Bundle) {
        bundle.putBoolean("EXTRA_IS_ENABLED", isEnabled)
        bundle.putParcelable("EXTRA_SCREEN_DATA", screenData)
        bundle.putParcelable("EXTRA_SCREEN_DESIGN", design)
    }
}
