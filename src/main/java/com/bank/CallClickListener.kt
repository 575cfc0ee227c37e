package com.bank

import android.content.Intent
import android.net.Uri
import android.view.View
import com.rebbix.telviro.R

/**
 * Dials the contact centre's domestic number; CallCenterClickListener dials the one for calls
 * from abroad.
 */
class CallClickListener(
	private val fragment: CredentialsChangeNotificationFragment,
) : View.OnClickListener {
	override fun onClick(view: View) {
		val phone = fragment.getString(R.string.auth_welcome_contact_center_phone)
		val intent = Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phone, null))
		// No activity to handle the dial intent leaves the screen as it is.
		try {
			fragment.startActivity(intent)
		} catch (e: Exception) {
		}
	}
}
