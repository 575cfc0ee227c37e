/*
 * Describes a service template, with its field sets and logo, and copies it into a Parcel. The
 * scalar fields go first. The field set list follows as a count, then each set written inline, and
 * the logo comes last. The Parcel constructor reads the same sequence: it reads the count and
 * loops that many times before reading the logo. Any change to one side must be matched on the
 * other.
 */
package com.bank.domain.model.utilities

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

/**
 * Represents the information about the Account's Service template
 * in the Utilities Payments Service.
 */
data class UtilityAccountService(

    val id: Int = 0,
    val code: String = "",
    val name: String = "",
    val templateCode: String = "",
    // Account's Service type code
    val typeCode: String = "",
    // Additional Utility Account field sets of the service
    val fieldSets: List<UtilityAccountFieldSet> = emptyList(),
    val logo: String = ""
) : Parcelable {

    constructor(parcelIn: Parcel) : this(
        id = parcelIn.readInt(),
        code = parcelIn.readString()!!,
        name = parcelIn.readString()!!,
        templateCode = parcelIn.readString()!!,
        typeCode = parcelIn.readString()!!,
        fieldSets = mutableListOf<UtilityAccountFieldSet>().apply {
            // For example, a list of two sets was written as 2 followed by both sets, so the loop
            // runs for counter 0 and 1. An empty list was written as 0, so the loop is skipped.
            val fieldsSize: Int = parcelIn.readInt()
            var counter = 0
            while (counter != fieldsSize) {
                // Items were written with no class name or null marker, so each one is built
                // directly by the field set type's creator.
                add(parcelableCreator<UtilityAccountFieldSet>().createFromParcel(parcelIn))
                counter++
            }
        },
        logo = parcelIn.readString()!!
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeInt(id)
            writeString(code)
            writeString(name)
            writeString(templateCode)
            writeString(typeCode)
            // The list size precedes its items
            writeInt(fieldSets.size)
            fieldSets.forEach { fieldSet: UtilityAccountFieldSet ->
                fieldSet.writeToParcel(dest, flags)
            }
            writeString(logo)
        }
    }

    class Creator : Parcelable.Creator<UtilityAccountService> {

        override fun createFromParcel(parcel: Parcel): UtilityAccountService {
            return UtilityAccountService(parcel)
        }

        override fun newArray(size: Int): Array<UtilityAccountService?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<UtilityAccountService> = Creator()
    }
}
