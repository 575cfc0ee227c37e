/*
 * Writes the branch and ATM lists, the card-settings flag and the screen design into a given
 * Bundle under fixed keys when invoked as a (Bundle) -> Unit function.
 */
package com.bank

import android.os.Bundle
import android.os.Parcelable

import com.bank.domain.model.design.Design

import java.util.ArrayList

class ArgumentsBundler7(
    val branches: ArrayList<out Parcelable>,
    val atms: ArrayList<out Parcelable>,
    val comeFromCardSettings: Boolean,
    val design: Design
) : ((Bundle) -> Unit) {
    override fun invoke(bundle: Bundle) {
        bundle.putParcelableArrayList("list_branches", branches)
        bundle.putParcelableArrayList("list_atms", atms)
        bundle.putBoolean("come_from_card_settings_screen", comeFromCardSettings)
        // SupportDialogClickListener4 reads the design back from fragment arguments under this
        // same key.
        bundle.putParcelable("EXTRA_SCREEN_DESIGN", design)
    }
}
