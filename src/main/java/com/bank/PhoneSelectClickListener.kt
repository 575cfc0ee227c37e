/*
 * Handles a tap on a phone entry in a bottom sheet. It disables the tapped view to block repeat
 * taps, passes the phone to the fragment with true, closes the sheet, and re-enables the view 400
 * ms later.
 */
package com.bank

import android.view.View
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.paybuttons.send.selectsender.SelectSenderFragment
import com.bank.domain.model.p2p.P2pItem
import com.google.android.material.bottomsheet.BottomSheetDialog

// P2P (send phone)
class PhoneSelectClickListener(
    private val owner: SelectSenderFragment,
    private val phone: P2pItem.Payment.Phone,
    private val dialog: BottomSheetDialog,
) : View.OnClickListener {

    override fun onClick(v: View) {
        v.disable()

        owner.selectPhone(phone, true)
        dialog.dismiss()
        v.postDelayed({ v.enable() }, 400)
    }
}
