package com.bank.domain.model.iban

import android.os.Parcel
import android.os.Parcelable

/**
 * Информация о последнем IBAN-платеже и реквизиты получателя.
 *
 * @param compoundDocumentId ID составного документа.
 * @param operationId ID операции.
 * @param docDate дата платежа.
 * @param description назначение платежа.
 * @param mfo МФО банка получателя.
 * @param mfoName наименование банка получателя.
 * @param iban IBAN получателя.
 * @param okpo ОКПО получателя.
 * @param customerName наименование получателя.
 */
data class IbanLastPaymentInfo(
    val compoundDocumentId: Int = 0,
    val operationId: Int = 0,
    val docDate: String = "",
    val description: String = "",
    val mfo: String = "",
    val mfoName: String = "",
    val iban: String = "",
    val okpo: String = "",
    val customerName: String = "",
) : Parcelable {
    override fun describeContents(): Int = 0
    /**
     * Fields are written in constructor order: two ints, then seven strings. createFromParcel
     * reads them back in exactly this order, so any reorder or insert must change both sides.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(compoundDocumentId); dest.writeInt(operationId); dest.writeString(docDate)
        dest.writeString(description); dest.writeString(mfo); dest.writeString(mfoName)
        dest.writeString(iban); dest.writeString(okpo); dest.writeString(customerName)
    }
    class Creator : Parcelable.Creator<IbanLastPaymentInfo> {
        /**
         * The properties are non-null, so every string written here is non-null and the !! holds
         * for parcels written by writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel) = IbanLastPaymentInfo(parcel.readInt(), parcel.readInt(),
            parcel.readString()!!, parcel.readString()!!, parcel.readString()!!,
            parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)
        override fun newArray(size: Int): Array<IbanLastPaymentInfo?> = arrayOfNulls(size)
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IbanLastPaymentInfo> = Creator()
    }
}
