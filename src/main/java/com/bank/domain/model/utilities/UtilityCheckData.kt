/*
 * Flattens the data for a utility payment check into an Android Parcel and rebuilds it.
 * writeToParcel and Creator.createFromParcel walk one sequence: two strings, a counted field map,
 * a counted product list, two more strings, a flagged optional payee and a nullable string. A
 * change on one side must be mirrored on the other, or every later read lands on the wrong bytes.
 */
package com.bank.domain.model.utilities

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

data class UtilityCheckData(
    val accountCode: String = "",
    val fieldSetCode: String = "",
    val fields: Map<String, Pair<String, String>> = mutableMapOf(),
    val products: List<UtilityCheckProduct> = listOf(),
    val externalID: String = "",
    val sid: String = "",
    val payee: UtilityPayee? = null,
    val communalAccountForFeeCalculation: String? = null
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int): Unit = with(parcel) {
        writeString(accountCode)
        writeString(fieldSetCode)
        // The count comes first so the reader knows how many key and pair records follow; two
        // entries write 2, then key, pair, key, pair.
        writeInt(fields.size)
        fields.forEach {
            writeString(it.key)
            writeSerializable(it.value)
        }
        writeInt(products.size)
        products.forEach {
            it.writeToParcel(this, flags)
        }
        writeString(externalID)
        writeString(sid)
        // A 0 or 1 flag precedes the payee so the reader can tell an absent payee from a written
        // one.
        if (payee == null) writeInt(0)
        else {
            writeInt(1)
            payee.writeToParcel(this, flags)
        }
        // Written without a null check because the reader uses readString and keeps a null as
        // null.
        writeString(communalAccountForFeeCalculation)
    }

    class Creator : Parcelable.Creator<UtilityCheckData> {
        override fun createFromParcel(parcel: Parcel): UtilityCheckData {
            val accountCode = parcel.readString()!!
            val fieldSetCode = parcel.readString()!!
            val fieldCount = parcel.readInt()
            // Entries are stored as read, without checking keys or values
            val fields = LinkedHashMap<String?, Any?>(fieldCount)
            repeat(fieldCount) {
                fields.put(parcel.readString(), parcel.readSerializable())
            }
            val productCount = parcel.readInt()
            val products = ArrayList<UtilityCheckProduct>(productCount)
            repeat(productCount) {
                products.add(parcelableCreator<UtilityCheckProduct>().createFromParcel(parcel))
            }
            val externalID = parcel.readString()!!
            val sid = parcel.readString()!!
            val payee =
                if (parcel.readInt() == 0) null
                else UtilityPayee.CREATOR.createFromParcel(parcel)
            val communalAccountForFeeCalculation = parcel.readString()
            // The map is built with loose types and cast once here; the cast is not checked at run
            // time.
            @Suppress("UNCHECKED_CAST")
            return UtilityCheckData(
                accountCode = accountCode,
                fieldSetCode = fieldSetCode,
                fields = fields as Map<String, Pair<String, String>>,
                products = products,
                externalID = externalID,
                sid = sid,
                payee = payee,
                communalAccountForFeeCalculation = communalAccountForFeeCalculation
            )
        }

        override fun newArray(size: Int): Array<UtilityCheckData?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UtilityCheckData> = Creator()
    }
}
