/*
 * Models a closed set of screen states, each carrying a step string, a back-step flag and data
 * such as an order id, texts, notes and a list of Form items, so a state can be passed through an
 * Android Parcel. Each variant writes its fields in a fixed order in writeToParcel, and its
 * CREATOR reads them back in exactly that order. Adding, removing or reordering a field needs the
 * same change on both sides. Nullable lists use a flag, size, items layout, and each Note or Form
 * item parcels itself.
 */
package com.bank.domain.model.opencreditcard

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

const val CREDIT_CARD_PERSONAL_INFO = "credit_card_personalInfo"
const val CREDIT_CARD_SUBMIT_AMOUNT = "credit_card_submit_amount"
const val CREDIT_CARD_SUBMIT_INFO = "credit_card_submit_info"

sealed class OpenCreditCardScreen : Parcelable {
    /**
     * NotFound holds no data. It writes one marker int, and its creator reads that int, discarding
     * it, so the parcel position stays in step, then returns the same singleton.
     */
    object NotFound : OpenCreditCardScreen() {
        @JvmField
        val CREATOR: Parcelable.Creator<NotFound> = object : Parcelable.Creator<NotFound> {
            override fun createFromParcel(parcel: Parcel): NotFound {
                parcel.readInt()
                return NotFound
            }

            override fun newArray(size: Int): Array<NotFound?> = arrayOfNulls(size)
        }

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }
    }

    class SubmitAmount(
        val step: String = "",
        val isBackStep: Boolean = false,
        val form: List<Form>? = listOf(),
    ) : OpenCreditCardScreen() {
        companion object CREATOR : Parcelable.Creator<SubmitAmount> {
            /**
             * Reads follow the write order: step, then the back flag (any non-zero int means
             * true), then the form list. readString()!! throws on a null string, but writeToParcel
             * writes the non-null step.
             */
            override fun createFromParcel(parcel: Parcel) = SubmitAmount(
                parcel.readString()!!,
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else {
                    val size = parcel.readInt()
                    // The Form creator is looked up through parcelize's parcelableCreator, and the
                    // ArrayList is presized to the count read.
                    ArrayList<Form>(size).apply { repeat(size) { add(parcelableCreator<Form>().createFromParcel(parcel)) } }
                }
            )

            override fun newArray(size: Int): Array<SubmitAmount?> = arrayOfNulls(size)
        }

        override fun describeContents() = 0

        // Lists are written as a presence flag, then the size, then each item
        override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
            writeString(step)
            writeInt(if (isBackStep) 1 else 0)
            // Example: form = listOf(a, b) writes 1, 2, then a and b. form = null writes only 0.
            if (form == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(form.size)
                form.forEach { it.writeToParcel(this, flags) }
            }
        }
    }

    /**
     * Layout is orderId, step, back flag, title, description, notes, then form. All strings are
     * non-null, so the creator's !! assertions hold for parcels this class writes.
     */
    class PersonalInfo(
        val orderId: String = "",
        val step: String = "",
        val isBackStep: Boolean = false,
        val title: String = "",
        val description: String = "",
        val notes: List<Note>? = listOf(),
        val form: List<Form>? = listOf()
    ) : OpenCreditCardScreen() {

        // Lists are written as a presence flag, then the size, then each item
        override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
            writeString(orderId)
            writeString(step)
            writeInt(if (isBackStep) 1 else 0)
            writeString(title)
            writeString(description)
            // Notes go before form, and the creator reads them in that order. If only one side
            // were swapped, Form bytes would be read as Notes.
            if (notes == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(notes.size)
                notes.forEach { it.writeToParcel(this, flags) }
            }
            if (form == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(form.size)
                form.forEach { it.writeToParcel(this, flags) }
            }
        }

        override fun describeContents() = 0

        companion object CREATOR : Parcelable.Creator<PersonalInfo> {
            override fun createFromParcel(parcel: Parcel) = PersonalInfo(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else {
                    val size = parcel.readInt()
                    // Each Note is rebuilt through Note's own CREATOR, one per counted entry.
                    ArrayList<Note>(size).apply { repeat(size) { add(Note.CREATOR.createFromParcel(parcel)) } }
                },
                if (parcel.readInt() == 0) null else {
                    val size = parcel.readInt()
                    ArrayList<Form>(size).apply { repeat(size) { add(parcelableCreator<Form>().createFromParcel(parcel)) } }
                },
            )

            override fun newArray(size: Int): Array<PersonalInfo?> = arrayOfNulls(size)
        }

    }

    /**
     * Same layout as SubmitAmount with orderId written ahead of step.
     */
    class SubmitInfo(
        val orderId: String = "",
        val step: String = "",
        val isBackStep: Boolean = false,
        val form: List<Form>? = listOf(),
    ) : OpenCreditCardScreen() {
        companion object CREATOR : Parcelable.Creator<SubmitInfo> {
            /**
             * Reads orderId, step, the back flag, then the flagged form list, matching
             * writeToParcel below.
             */
            override fun createFromParcel(parcel: Parcel) = SubmitInfo(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else {
                    val size = parcel.readInt()
                    ArrayList<Form>(size).apply { repeat(size) { add(parcelableCreator<Form>().createFromParcel(parcel)) } }
                }
            )

            override fun newArray(size: Int): Array<SubmitInfo?> = arrayOfNulls(size)
        }

        override fun describeContents() = 0

        // Lists are written as a presence flag, then the size, then each item
        override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
            writeString(orderId)
            writeString(step)
            writeInt(if (isBackStep) 1 else 0)
            if (form == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(form.size)
                form.forEach { it.writeToParcel(this, flags) }
            }
        }
    }
}
