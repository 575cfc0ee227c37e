/*
 * Runs one of three actions on its target, chosen by the action code. Code 0 closes a camera
 * device, code 3 empties a contacts adapter and redraws it, and any other code marks the top-up
 * fragment's contacts as changed.
 */
package com.bank

import android.hardware.camera2.CameraDevice
import ua.telviro.ui.address.offices.PostOfficesFragment
import ua.telviro.ui.campaigns.landing.CampaignLandingFragment

public final class RunnableTask : java.lang.Runnable {
	@JvmField
	val target: Any?;
	@JvmField
	val action: Int;
	public constructor(target: Any?, action: Int) {
		this.target = target;
		this.action = action;
	};
	public override fun run() {
		if (action == 0) {
			(target as CameraDevice).close();
		} else if (action == 3) {
			val adapter = target as ContactsAdapter;
			adapter.submitList(emptyList());
			adapter.notifyDataSetChanged();
		} else {
			(target as TopUpPhoneContactsFragment).topUpViewModel.contactsChanged = true;
		};
	};
}
