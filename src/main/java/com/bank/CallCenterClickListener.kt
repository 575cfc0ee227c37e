/*
 * Click handler that opens the phone dialer with the call-centre number for callers abroad, read
 * from string resources.
 */
package com.bank

import android.content.Intent
import android.net.Uri
import android.view.View
import com.rebbix.telviro.R

class CallCenterClickListener(
	private val fragment: CredentialsChangeNotificationFragment,
) : View.OnClickListener {
	override fun onClick(view: View) {
		val phone =
			fragment.getString(R.string.auth_welcome_contact_center_phone_from_abroad)
		val intent = Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phone, null))
		// Any exception from startActivity is caught and ignored, so the click then has no effect.
		try {
			fragment.startActivity(intent)
		} catch (e: Exception) {
		}
	}

}
