/*
 * Wraps one referral SMS text as a Parcelable that Android can pass between components; the
 * companion object rebuilds it from a Parcel.
 */
package com.bank.domain.model.referral

import android.os.Parcel
import android.os.Parcelable

data class ReferralSms(val referral_sms: String = "") : Parcelable {

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeString(referral_sms)
	}

	companion object CREATOR : Parcelable.Creator<ReferralSms> {
		override fun createFromParcel(parcel: Parcel): ReferralSms {
			// writeToParcel only writes the non-null property, so the assertion holds for parcels
			// this class produced.
			return  ReferralSms(parcel.readString()!!)
		}

		override fun newArray(size: Int): Array<ReferralSms?> {
			return arrayOfNulls(size)
		}

	}
}
