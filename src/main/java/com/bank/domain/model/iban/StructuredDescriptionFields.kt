/*
 * Moves a payment-purpose code and its key/value fields through an Android Parcel. writeToParcel
 * writes the code, the entry count, then each key followed by its value, and Creator reads them
 * back in that same order, so the two must change together.
 */
package com.bank.domain.model.iban

import android.os.Parcel
import android.os.Parcelable
import java.util.LinkedHashMap

/**
 * Структурированное описание назначения платежа.
 *
 * @param code код описания.
 * @param fields поля описания (ключ → значение).
 */
data class StructuredDescriptionFields(
    val code: String = "",
    val fields: Map<String, String> = emptyMap(),
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(code)
        // The count tells the reader how many key/value pairs follow.
        dest.writeInt(fields.size)
        for (e in fields.entries) { dest.writeString(e.key); dest.writeString(e.value) }
    }
    class Creator : Parcelable.Creator<StructuredDescriptionFields> {
        override fun createFromParcel(parcel: Parcel): StructuredDescriptionFields {
            val code = parcel.readString()!!; val n = parcel.readInt(); val f = LinkedHashMap<String?, String?>(n)
            // The key is read before its value, matching the write order. If a key repeats, the
            // later value replaces the earlier one, and the LinkedHashMap keeps the first position
            // of each key.
            for (i in 0 until n) f[parcel.readString()] = parcel.readString()
            // Значения из Parcel кладутся как есть, без проверки на null
            @Suppress("UNCHECKED_CAST")
            return StructuredDescriptionFields(code, f as Map<String, String>)
        }
        override fun newArray(size: Int) = arrayOfNulls<StructuredDescriptionFields>(size)
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StructuredDescriptionFields> = Creator()
    }
}
