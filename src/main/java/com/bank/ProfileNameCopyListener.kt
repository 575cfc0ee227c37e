/*
 * Long-click listener that builds the profile's name as last, first and middle name joined by
 * single spaces. It shows that name through the fragment's message using the
 * send_requisites_screen_buffer_text string. It then vibrates with the COPY event type and returns
 * true so the long click is consumed.
 */
package com.bank

import android.view.View
import com.rebbix.telviro.R
import unnamed.DispatchHelper

class ProfileNameCopyListener(val profileFragment: SendCreditRequisitesFragment) : View.OnLongClickListener {
	override fun onLongClick(view: View): Boolean {
		val bankUtils = BankUtils.Companion

		profileFragment.showMessage(DispatchHelper.getFragmentStringWithContext(profileFragment, "requireActivity(...)", bankUtils, ParcelListWriter.concat(profileFragment.profile?.personalData?.lastName, " ", profileFragment.profile?.personalData?.firstName, " ", profileFragment.profile?.personalData?.middleName), R.string.send_requisites_screen_buffer_text))
		BottomSheetHelper.vibrate(profileFragment, ClickEventType.COPY)
		return true
	}
}
