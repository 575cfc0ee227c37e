/*
 * Fills a Bundle under fixed keys with branch and ATM lists, a flag for coming from card settings,
 * and a screen design, so it can be passed wherever arguments are built by a function.
 */
package com.bank

import android.os.Bundle
import android.os.Parcelable
import com.bank.domain.model.design.Design

class ArgumentsBuilder3(
    private val branches: ArrayList<out Parcelable>,
    private val atms: ArrayList<out Parcelable>,
    private val comeFromCardSettings: Boolean,
    private val design: Design
) : Function1<Bundle, Unit> {
    override fun invoke(args: Bundle) {
        args.putParcelableArrayList("list_branches", branches)
        args.putParcelableArrayList("list_atms", atms)
        args.putBoolean("come_from_card_settings_screen", comeFromCardSettings)
        // ConsentFormFragment also reads its design from "EXTRA_SCREEN_DESIGN".
        args.putParcelable("EXTRA_SCREEN_DESIGN", design)
    }
}
