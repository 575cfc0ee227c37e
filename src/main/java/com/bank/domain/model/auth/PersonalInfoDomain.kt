/*
 * Carries one step or field of a personal-information form as an Android Parcelable, so it can be
 * passed between components in a Bundle or Intent. writeToParcel writes the fields one by one, and
 * the private Parcel constructor reads them back; the static CREATOR reaches that constructor
 * through the nested Creator. A Parcel carries no field names, so both methods must visit the
 * fields in the same order with the same encoding. A single mismatch shifts every later read.
 */
package com.bank.domain.model.auth

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

/**
 * selectedValue, selectedValueTitle and isHaveError are var, so user input can be recorded on the
 * instance. They are also written to the parcel, so that state survives a round trip. As a data
 * class, equals and copy also include these mutable fields.
 */
data class PersonalInfoDomain(
    val id: String,
    val order: Int,
    val group: String?,
    val isBackStep: Boolean,
    val required: Boolean,
    val title: String,
    val listTitle: String,
    val image: String,
    val description: String,
    val hint: String?,
    val type: String?,
    val subtype: String?,
    val re: String?,
    val min: Int?,
    val max: Int?,
    val minDebet: Int?,
    val field_invalid_message: String?,
    val field_invalid_message_debet: String?,
    val expanded: Boolean?,
    val disableButton: Boolean?,
    val disableNextStep: Boolean?,
    val isChecked: Boolean?,
    val values: List<PersonalDataDomain>?,
    val isFopOrPepInfo: IsFopOrPepInfo?,
    val additionalInfo: AddItionalInfoDomain?,
    val value: String?,
    val valueId: String?,
    val switches: List<OnboardingSwitch>? = null,
    val notes: List<Note>? = null,
    val comment: SourceComment? = null,
    var selectedValue: String? = null,
    var selectedValueTitle: String? = null,
    var isHaveError: Boolean = false,
    val files: List<FilesDomain>? = null,
    val certificateData: CertificateDateDomain? = null,
    val defaultValue: String? = null
) : Parcelable {
    /**
     * Reads the values in constructor-argument order, which mirrors writeToParcel. id, title,
     * listTitle, image and description use !!, so a parcel holding null at those positions throws
     * NullPointerException instead of building an object.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) {
            // Each nullable Int or Boolean starts with a presence flag. A flag of 0 means null and
            // nothing else follows; any other flag means one more Int holds the value.
            null
        } else {
            parcel.readInt()
        },
        if (parcel.readInt() == 0) {
            null
        } else {
            parcel.readInt()
        },
        if (parcel.readInt() == 0) {
            null
        } else {
            parcel.readInt()
        },
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) {
            null
        } else {
            // Booleans travel as Int, and any nonzero value reads as true.
            parcel.readInt() != 0
        },
        if (parcel.readInt() == 0) {
            null
        } else {
            parcel.readInt() != 0
        },
        if (parcel.readInt() == 0) {
            null
        } else {
            parcel.readInt() != 0
        },
        if (parcel.readInt() == 0) {
            null
        } else {
            parcel.readInt() != 0
        },
        if (parcel.readInt() == 0) {
            null
        } else {
            ArrayList<PersonalDataDomain>().apply {
                // A present list next carries its element count, then exactly that many elements,
                // each read by the element type's creator. An empty list round-trips as empty, not
                // null.
                repeat(parcel.readInt()) {
                    add(PersonalDataDomain.CREATOR.createFromParcel(parcel))
                }
            }
        },
        if (parcel.readInt() == 0) {
            null
        } else {
            IsFopOrPepInfo.CREATOR.createFromParcel(parcel)
        },
        if (parcel.readInt() == 0) {
            null
        } else {
            AddItionalInfoDomain.CREATOR.createFromParcel(parcel)
        },
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) {
            null
        } else {
            ArrayList<OnboardingSwitch>().apply {
                repeat(parcel.readInt()) {
                    // These types are read through parcelableCreator from kotlinx.parcelize, while
                    // the other nested types use their CREATOR fields directly. Either way, the
                    // bytes must match what each type's writeToParcel produced.
                    add(parcelableCreator<OnboardingSwitch>().createFromParcel(parcel))
                }
            }
        },
        if (parcel.readInt() == 0) {
            null
        } else {
            ArrayList<Note>().apply {
                repeat(parcel.readInt()) {
                    add(parcelableCreator<Note>().createFromParcel(parcel))
                }
            }
        },
        if (parcel.readInt() == 0) {
            null
        } else {
            parcelableCreator<SourceComment>().createFromParcel(parcel)
        },
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0,
        if (parcel.readInt() == 0) {
            null
        } else {
            ArrayList<FilesDomain>().apply {
                repeat(parcel.readInt()) {
                    add(parcelableCreator<FilesDomain>().createFromParcel(parcel))
                }
            }
        },
        if (parcel.readInt() == 0) {
            null
        } else {
            CertificateDateDomain.CREATOR.createFromParcel(parcel)
        },
        parcel.readString()
    )

    /**
     * Writes the same sequence that the Parcel constructor reads. Nullable Strings such as group
     * or hint go straight through writeString, which encodes null itself, so they need no flag.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeInt(order)
        parcel.writeString(group)
        parcel.writeInt(if (isBackStep) 1 else 0)
        parcel.writeInt(if (required) 1 else 0)
        parcel.writeString(title)
        parcel.writeString(listTitle)
        parcel.writeString(image)
        parcel.writeString(description)
        parcel.writeString(hint)
        parcel.writeString(type)
        parcel.writeString(subtype)
        parcel.writeString(re)
        // For example, min = 5 writes 1 then 5, while min = null writes a single 0. The let block
        // returns Unit from writeInt, which is non-null, so the elvis branch runs only when min is
        // null.
        min?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        max?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        minDebet?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        parcel.writeString(field_invalid_message)
        parcel.writeString(field_invalid_message_debet)
        expanded?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: parcel.writeInt(0)
        disableButton?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: parcel.writeInt(0)
        disableNextStep?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: parcel.writeInt(0)
        isChecked?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: parcel.writeInt(0)
        // A two-element list writes 1, then 2, then each element's own encoding in list order,
        // with flags passed along.
        values?.let { values ->
            parcel.writeInt(1)
            parcel.writeInt(values.size)
            values.forEach {
                it.writeToParcel(parcel, flags)
            }
        } ?: parcel.writeInt(0)
        isFopOrPepInfo?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        additionalInfo?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        parcel.writeString(value)
        parcel.writeString(valueId)
        switches?.let { switches ->
            parcel.writeInt(1)
            parcel.writeInt(switches.size)
            switches.forEach {
                it.writeToParcel(parcel, flags)
            }
        } ?: parcel.writeInt(0)
        notes?.let { notes ->
            parcel.writeInt(1)
            parcel.writeInt(notes.size)
            notes.forEach {
                it.writeToParcel(parcel, flags)
            }
        } ?: parcel.writeInt(0)
        comment?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        parcel.writeString(selectedValue)
        parcel.writeString(selectedValueTitle)
        // isHaveError is non-nullable, so it is written as a bare 0 or 1 with no presence flag.
        parcel.writeInt(if (isHaveError) 1 else 0)
        files?.let { files ->
            parcel.writeInt(1)
            parcel.writeInt(files.size)
            files.forEach {
                it.writeToParcel(parcel, flags)
            }
        } ?: parcel.writeInt(0)
        certificateData?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        // defaultValue comes last in both methods, so a new field must be added to both at
        // matching positions.
        parcel.writeString(defaultValue)
    }

    /**
     * Returns 0 because the written data holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Lets the platform rebuild instances from a Parcel and allocate typed arrays. newArray
     * returns slots that are all null.
     */
    class Creator : Parcelable.Creator<PersonalInfoDomain> {
        override fun createFromParcel(parcel: Parcel): PersonalInfoDomain {
            return PersonalInfoDomain(parcel)
        }

        override fun newArray(size: Int): Array<PersonalInfoDomain?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field on the class, which is where Android's
         * Parcelable machinery looks for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<PersonalInfoDomain> = Creator()
    }
}
