/*
 * Opens the dialer prefilled with the other-country support number displayed in the binding;
 * Uri.fromParts encodes the number, and a failure to start the activity is silently ignored.
 */
package com.bank

import android.content.Intent
import android.net.Uri
import android.view.View

class OtherCountryPhoneClickListener(val binding: SupportDialogBinding, val dialog: MessengerBottomSheetDialog): View.OnClickListener {

    override fun onClick(v: View) {
        with(binding) {
            val phone = tvSelectSupportPhoneOtherCountry.text.toString()
            val intent = Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phone, null))
            try {
                dialog.startActivity(intent)
            } catch (e: Exception) {
            }
        }
    }
}
