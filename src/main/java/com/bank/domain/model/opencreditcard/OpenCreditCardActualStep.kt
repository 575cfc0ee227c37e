/*
 * Holds one step with an optional order id, back-step flag, texts and lists of notes, form entries
 * and auto items, and flattens it to and from an Android Parcel by hand. createFromParcel must
 * read fields in exactly the order writeToParcel writes them, since the parcel carries no field
 * names. Nested items are written through their own writeToParcel; Note is read back through its
 * CREATOR, and Form and AutoWorkTypeDomain are read back through parcelableCreator.
 */
package com.bank.domain.model.opencreditcard

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.bank.domain.model.auth.AutoWorkTypeDomain

data class OpenCreditCardActualStep(
    val orderId: String? = null,
    val step: String = "",
    val isBackStep: Boolean? = null,
    val title: String? = "",
    val description: String? = "",
    val notes: List<Note>? = emptyList(),
    val form: List<Form>? = emptyList(),
    val auto: List<AutoWorkTypeDomain>? = null
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<OpenCreditCardActualStep> {
        override fun createFromParcel(parcel: Parcel): OpenCreditCardActualStep {
            return OpenCreditCardActualStep(
                orderId = parcel.readString(),
                step = parcel.readString()!!,
                isBackStep = if (parcel.readInt() == 0) null else (parcel.readInt() != 0),
                title = parcel.readString(),
                description =  parcel.readString(),
                notes = if (parcel.readInt() == 0) null else List(parcel.readInt()) { Note.CREATOR.createFromParcel(parcel) },
                form = if (parcel.readInt() == 0) null else List(parcel.readInt()) { parcelableCreator<Form>().createFromParcel(parcel) },
                auto = if (parcel.readInt() == 0) null else List(parcel.readInt()) { parcelableCreator<AutoWorkTypeDomain>().createFromParcel(parcel) }
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<OpenCreditCardActualStep?>(size)
    }

    override fun describeContents() = 0

    // Nullable values are preceded by a presence flag: 0 for null, 1 otherwise; lists then carry their size.
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(orderId)
        writeString(step)
        if (isBackStep == null) writeInt(0) else { writeInt(1); writeInt(if (isBackStep) 1 else 0) }
        writeString(title)
        writeString(description)
        if (notes == null) writeInt(0) else { writeInt(1); writeInt(notes.size); notes.forEach { it.writeToParcel(parcel, flags) } }
        if (form == null) writeInt(0) else { writeInt(1); writeInt(form.size); form.forEach { it.writeToParcel(parcel, flags) } }
        if (auto == null) writeInt(0) else { writeInt(1); writeInt(auto.size); auto.forEach { it.writeToParcel(parcel, flags) } }
    }
}
