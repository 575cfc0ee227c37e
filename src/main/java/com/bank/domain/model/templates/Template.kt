/*
 * Describes a saved payment template, with its operation type, display data and parameters, and
 * copies itself through a Parcel. writeToParcel and createFromParcel must keep the same field
 * order, because the Parcel holds values by position, not by name.
 */
package com.bank.domain.model.templates

import android.os.Parcel
import android.os.Parcelable

data class Template(
    val id: String = "null",
    var operationType: TemplateOperationType = TemplateOperationType.CDB_IBANK_TRANSFER,
    val name: String = "",
    val imgRef: String = "",
    val params: TemplateParams,
    val isRepeatOperation: Boolean = false,
    val operationName: String = "",
    val order: Int = 0,
    var picture: String = "",
    val pictureUrl: String? = null
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<Template> {
        /**
         * The enum is stored by its constant name, so valueOf throws if that name matches no
         * current constant.
         */
        override fun createFromParcel(parcel: Parcel): Template = Template(
            parcel.readString()!!,
            TemplateOperationType.valueOf(parcel.readString()!!),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readParcelable(Template::class.java.classLoader)!!,
            parcel.readInt() != 0,
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()
        )

        override fun newArray(size: Int): Array<Template?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.id)
        dest.writeString(this.operationType.name)
        dest.writeString(this.name)
        dest.writeString(this.imgRef)
        dest.writeParcelable(this.params, flags)
        // The Boolean is stored as 1 or 0, and reading treats any non-zero value as true.
        dest.writeInt(if (this.isRepeatOperation) 1 else 0)
        dest.writeString(this.operationName)
        dest.writeInt(this.order)
        dest.writeString(this.picture)
        // pictureUrl is the only field read back without !!, so a null value survives the round
        // trip.
        dest.writeString(this.pictureUrl)
    }
}
