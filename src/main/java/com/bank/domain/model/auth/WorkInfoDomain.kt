/*
 * Carries device details, a free-form work map, optional FOP data and optional boolean switches,
 * and copies them across a Parcel by hand. writeToParcel writes the fields in a fixed sequence,
 * and the private constructor, reached through CREATOR, reads them back in that same sequence, so
 * adding or reordering a field means changing both sides. Each nullable field is preceded by an
 * int flag: 1 when present, 0 when absent.
 */
package com.bank.domain.model.auth

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

data class WorkInfoDomain(
    val deviceInfo: DeviceInfoDomain,
    val work_info: Map<String,Any?>,
    val fop_info: FopInfoDomain? = null,
    val switches: Map<String,Boolean>? = null
) : Parcelable{
    // Keys are read as written; a missing key is stored as null without failing
    @Suppress("UNCHECKED_CAST")
    private constructor (parcel: Parcel) : this(
        parcelableCreator<DeviceInfoDomain>().createFromParcel(parcel),
        mutableMapOf<String?,Any?>().also {input->
            repeat(parcel.readInt()) {
                // readValue can only rebuild the kinds of values that writeValue in writeToParcel
                // accepted, using this class's loader for parcelable ones.
                input[parcel.readString()] = parcel.readValue(WorkInfoDomain::class.java.classLoader)
            }
        } as Map<String,Any?>,
        if (parcel.readInt() != 0) {
            parcelableCreator<FopInfoDomain>().createFromParcel(parcel)
        } else null,
        if (parcel.readInt() != 0)
            mutableMapOf<String?,Boolean>().also { input->
                repeat(parcel.readInt()) {
                    // Booleans travel as ints, so 1 reads as true and 0 as false.
                    input[parcel.readString()] = parcel.readInt()!=0
                }
            } as Map<String,Boolean>
        else null,
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            deviceInfo.writeToParcel(this, flags)
            writeInt(work_info.size)
            work_info.forEach {
                writeString(it.key)
                writeValue(it.value)
            }
            // apply returns its non-null receiver, so the 0 after the elvis is written only when
            // fop_info is null.
            fop_info?.apply {
                writeInt(1)
                writeToParcel(parcel,flags)
            }?:
            parcel.writeInt(0)
            // For switches = {"a": true} this writes 1, 1, "a", 1; for null it writes a single 0.
            switches?.apply {
                writeInt(1)
                writeInt(size)
                forEach {
                    writeString(it.key)
                    writeInt(if (it.value) 1 else 0)
                }
            }?:
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WorkInfoDomain> {
        override fun createFromParcel(parcel: Parcel): WorkInfoDomain {
            return WorkInfoDomain(parcel)
        }

        override fun newArray(size: Int): Array<WorkInfoDomain?> {
            return arrayOfNulls(size)
        }
    }
}
