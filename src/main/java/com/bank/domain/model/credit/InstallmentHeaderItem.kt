/*
 * Holds the header values of a credit installment screen, such as limits, the payment day and
 * display texts, and makes them Parcelable by hand. writeToParcel writes the fields in a fixed
 * order, and the nested Creator reads them back in that same order. The nested
 * GlobalLimitChangeItem is written and read through its own writeToParcel and CREATOR. Any field
 * that is added must be written and read at the same position in both methods.
 */
package com.bank.domain.model.credit

import android.os.Parcel
import android.os.Parcelable

data class InstallmentHeaderItem(
        val isInstallmentOpen: Boolean = false,
        val creditContractID: Int = 0,
        val status: String = "",
        val globalLimit: Double = 0.0,
        val credCardLimit: Double = 0.0,
        val installmentLimit: Double = 0.0,
        val amountAvailableMin: Double = 0.0,
        val amountAvailableMax: Double = 0.0,
        val dayPayment: Int = 0,
        val isLastDay: Boolean = false,
        val globalLimitChangeItem: GlobalLimitChangeItem = GlobalLimitChangeItem(),
        val dayPaymentText: String = "",
        val moneyToText: String = "",
        val feeText: String = "",
        val screenIssue: String = "",
        val passportProductText: String? = null,
        val passportProductUrl: String? = null,
        val icon: String? = null,
        val title: String? = null,
        val nextRedistributionText: String = "",
        val installmentMinimumWarningText: String = "",
        val headerColor:String?=null
) : Parcelable {
    /**
     * No special contents such as file descriptors are reported, so the method returns 0.
     */
    override fun describeContents() = 0

    /**
     * This write order is the wire format, and createFromParcel reads in exactly this sequence, so
     * changing one side without the other shifts and corrupts every later field.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Booleans travel as Int 1 or 0 and are read back as != 0.
        dest.writeInt(if (isInstallmentOpen) 1 else 0)
        dest.writeInt(creditContractID)
        dest.writeString(status)
        dest.writeDouble(globalLimit)
        dest.writeDouble(credCardLimit)
        dest.writeDouble(installmentLimit)
        dest.writeDouble(amountAvailableMin)
        dest.writeDouble(amountAvailableMax)
        dest.writeInt(dayPayment)
        dest.writeInt(if (isLastDay) 1 else 0)
        // The nested item writes its fields inline, in the middle of this stream, so it must be
        // read back with its CREATOR at this same point.
        globalLimitChangeItem.writeToParcel(dest, flags)
        dest.writeString(dayPaymentText)
        dest.writeString(moneyToText)
        dest.writeString(feeText)
        dest.writeString(screenIssue)
        // These nullable strings may be written as null, and readString returns null for them on
        // the way back.
        dest.writeString(passportProductText)
        dest.writeString(passportProductUrl)
        dest.writeString(icon)
        dest.writeString(title)
        dest.writeString(nextRedistributionText)
        dest.writeString(installmentMinimumWarningText)
        dest.writeString(headerColor)
    }

    class Creator : Parcelable.Creator<InstallmentHeaderItem> {
        /**
         * Named arguments are evaluated in the order written, so the reads run in source order.
         * The non-null texts use !!, so a null at any of those positions throws
         * NullPointerException.
         */
        override fun createFromParcel(parcel: Parcel): InstallmentHeaderItem =
                InstallmentHeaderItem(
                        isInstallmentOpen = parcel.readInt() != 0,
                        creditContractID = parcel.readInt(),
                        status = parcel.readString()!!,
                        globalLimit = parcel.readDouble(),
                        credCardLimit = parcel.readDouble(),
                        installmentLimit = parcel.readDouble(),
                        amountAvailableMin = parcel.readDouble(),
                        amountAvailableMax = parcel.readDouble(),
                        dayPayment = parcel.readInt(),
                        isLastDay = parcel.readInt() != 0,
                        globalLimitChangeItem = GlobalLimitChangeItem.CREATOR.createFromParcel(parcel),
                        dayPaymentText = parcel.readString()!!,
                        moneyToText = parcel.readString()!!,
                        feeText = parcel.readString()!!,
                        screenIssue = parcel.readString()!!,
                        passportProductText = parcel.readString(),
                        passportProductUrl = parcel.readString(),
                        icon = parcel.readString(),
                        title = parcel.readString(),
                        nextRedistributionText = parcel.readString()!!,
                        installmentMinimumWarningText = parcel.readString()!!,
                        headerColor = parcel.readString()
                )


        /**
         * The framework fills this array of nulls of the requested size.
         */
        override fun newArray(size: Int): Array<InstallmentHeaderItem?> =
                arrayOfNulls(size)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<InstallmentHeaderItem> = Creator()
    }
}
