/*
 * Holds one questionnaire field: its metadata, an optional list of choices, and the user's current
 * selection and error flag. It is made Parcelable by hand. writeToParcel and
 * ItemFieldCreator.createFromParcel must handle the same fields in the same order. equals and
 * hashCode cover all twelve properties, including the mutable selection fields, so changing a
 * selection changes equality and the hash of an item already stored in a hash-based collection.
 */
package com.bank.creditdnepr.ui_new_design.auth.onboarding.questionnaire.adapter

import android.os.Parcel
import android.os.Parcelable
import com.bank.domain.model.auth.PersonalDataDomain

class ItemField(
    val id: String,
    val order: Int,
    val title: String,
    val regex: String?,
    val subtype: String?,
    val fieldInvalidMessage: String?,
    val required: Boolean,
    val type: String?,
    val values: List<PersonalDataDomain>?,
    var selectedValue: String? = null,
    var selectedValueTitle: String? = null,
    val isHaveError: Boolean = false // Default to false
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeInt(order)
        dest.writeString(title)
        dest.writeString(regex)
        dest.writeString(subtype)
        dest.writeString(fieldInvalidMessage)
        // Booleans are stored as 1 or 0, and the reader treats any non-zero value as true.
        dest.writeInt(if (required) 1 else 0)
        dest.writeString(type)
        // The values list is framed as 0 for null, or as 1, then the size, then each element. A
        // two-item list writes 1, 2, item, item, and an empty list writes 1, 0, so null and empty
        // stay distinct.
        if (values == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(values.size)
            for (value in values) {
                // writeParcelable also records each element's class name, which is why the reader
                // passes a class loader.
                dest.writeParcelable(value, flags)
            }
        }
        dest.writeString(selectedValue)
        dest.writeString(selectedValueTitle)
        dest.writeInt(if (isHaveError) 1 else 0)
    }

    class ItemFieldCreator : Parcelable.Creator<ItemField> {
        override fun createFromParcel(parcel: Parcel): ItemField {
            // id and title are written from non-null properties, so the !! relies on the parcel
            // following this same layout.
            val itemId: String = parcel.readString()!!
            val order = parcel.readInt()
            val title: String = parcel.readString()!!
            val regex = parcel.readString()
            val subtype = parcel.readString()
            val fieldInvalidMessage = parcel.readString()
            val required = parcel.readInt() != 0
            val type = parcel.readString()
            // Any non-zero flag counts as present, which matches the 1 written for a non-null
            // list.
            val values = when (parcel.readInt()) {
                0 -> null
                else -> {
                    val list = ArrayList<PersonalDataDomain?>()
                    // The count is read once when the range is built, so the loop reads exactly
                    // that many elements.
                    for (i in 0 until parcel.readInt()) {
                        // Element classes are resolved with this class's loader, and each read
                        // returns a nullable element, hence the nullable list type.
                        list.add(parcel.readParcelable(ItemField::class.java.classLoader))
                    }
                    // Casts to the declared non-null element type. Elements are not checked at
                    // runtime.
                    @Suppress("UNCHECKED_CAST")
                    list as List<PersonalDataDomain>
                }
            }
            val selectedValue = parcel.readString()
            val selectedValueTitle = parcel.readString()
            val isHaveError = parcel.readInt() != 0

            return ItemField(
                id = itemId,
                order = order,
                title = title,
                regex = regex,
                subtype = subtype,
                fieldInvalidMessage = fieldInvalidMessage,
                required = required,
                type = type,
                values = values,
                selectedValue = selectedValue,
                selectedValueTitle = selectedValueTitle,
                isHaveError = isHaveError
            )
        }

        override fun newArray(size: Int): Array<ItemField?> {
            return arrayOfNulls(size)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ItemField) return false

        if (id != other.id) return false
        if (order != other.order) return false
        if (title != other.title) return false
        if (regex != other.regex) return false
        if (subtype != other.subtype) return false
        if (fieldInvalidMessage != other.fieldInvalidMessage) return false
        if (required != other.required) return false
        if (type != other.type) return false
        // List equality compares element by element using PersonalDataDomain.equals, so two
        // different list instances with equal items match.
        if (values != other.values) return false
        if (selectedValue != other.selectedValue) return false
        if (selectedValueTitle != other.selectedValueTitle) return false
        if (isHaveError != other.isHaveError) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds the properties with the usual multiplier of 31, and a null property adds 0. With a
        // null regex the step becomes 31 * result + 0.
        var result = id.hashCode()
        result = 31 * result + order
        result = 31 * result + title.hashCode()
        result = 31 * result + (regex?.hashCode() ?: 0)
        result = 31 * result + (subtype?.hashCode() ?: 0)
        result = 31 * result + (fieldInvalidMessage?.hashCode() ?: 0)
        result = 31 * result + required.hashCode()
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + (values?.hashCode() ?: 0)
        result = 31 * result + (selectedValue?.hashCode() ?: 0)
        result = 31 * result + (selectedValueTitle?.hashCode() ?: 0)
        result = 31 * result + isHaveError.hashCode()
        return result
    }

    override fun toString(): String {
        // Labels regex as re and fieldInvalidMessage as field_invalid_message, unlike the property
        // names.
        return "ItemField(id=$id, order=$order, title=$title, re=$regex, subtype=$subtype, " +
                "field_invalid_message=$fieldInvalidMessage, required=$required, type=$type, " +
                "values=$values, selectedValue=$selectedValue, selectedValueTitle=$selectedValueTitle, " +
                "isHaveError=$isHaveError)"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ItemField> = ItemFieldCreator()
    }
}
