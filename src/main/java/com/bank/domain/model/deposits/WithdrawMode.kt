package com.bank.domain.model.deposits

import android.os.Parcel
import android.os.Parcelable

/**
 * Models three withdrawal choices as singleton objects under a sealed type, so a when over
 * WithdrawMode can cover every case without an else branch. Each object is Parcelable:
 * writeToParcel writes a single int, and that object's own CREATOR reads the int back and returns
 * the existing singleton, so reference equality still holds after unparcelling. All three write
 * the same value, so the int alone does not tell the objects apart; the CREATOR used to read it
 * decides which object comes back.
 */
sealed class WithdrawMode : Parcelable {
    object PartialWithdraw : WithdrawMode() {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        override fun describeContents(): Int {
            return 0
        }

        @JvmField
        val CREATOR: Parcelable.Creator<PartialWithdraw> = Creator()

        class Creator : Parcelable.Creator<PartialWithdraw> {
            override fun createFromParcel(parcel: Parcel): PartialWithdraw {
                // The int is read only to advance the parcel past what writeToParcel wrote; its
                // value is discarded.
                parcel.readInt()
                return PartialWithdraw
            }

            override fun newArray(size: Int): Array<PartialWithdraw?> {
                return arrayOfNulls(size)
            }
        }
    }

    object FullWithdraw : WithdrawMode() {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        override fun describeContents(): Int {
            return 0
        }

        @JvmField
        val CREATOR: Parcelable.Creator<FullWithdraw> = Creator()

        class Creator : Parcelable.Creator<FullWithdraw> {
            override fun createFromParcel(parcel: Parcel): FullWithdraw {
                // Same pattern as PartialWithdraw: consume the int and return the singleton.
                parcel.readInt()
                return FullWithdraw
            }

            override fun newArray(size: Int): Array<FullWithdraw?> {
                return arrayOfNulls(size)
            }
        }
    }

    object TerminateDeposit : WithdrawMode() {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        override fun describeContents(): Int {
            return 0
        }

        @JvmField
        val CREATOR: Parcelable.Creator<TerminateDeposit> = Creator()

        class Creator : Parcelable.Creator<TerminateDeposit> {
            override fun createFromParcel(parcel: Parcel): TerminateDeposit {
                // Consumes the int so later reads from the same parcel stay aligned.
                parcel.readInt()
                return TerminateDeposit
            }

            override fun newArray(size: Int): Array<TerminateDeposit?> {
                return arrayOfNulls(size)
            }
        }
    }



}
