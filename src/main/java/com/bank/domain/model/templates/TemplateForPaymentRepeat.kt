/*
 * Carries the data used to repeat a past payment. Every field may be null except params, which
 * defaults to a zero-amount card-to-card transfer. Parcelling puts a presence flag before each
 * nullable number and the enum, so the reader knows whether a value follows.
 */
package com.bank.domain.model.templates

import android.os.Parcel
import android.os.Parcelable

data class TemplateForPaymentRepeat(
    val operationID: Int? = 0,
    var contractID: Int? = 0,
    val operationType: TemplateOperationType? = TemplateOperationType.CDB_IBANK_TRANSFER,
    val name: String? = "",
    var picture: String? = "",
    val params: TemplateParams = TemplateParams.TransferParams(
        0.0,
        TemplateReceiverType.Card,
        "",
        TemplateSenderType.Card,
        ""
    ),
    val pictureUrl: String? = null
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<TemplateForPaymentRepeat> {
        /**
         * Arguments are evaluated left to right, so each flag is read before its value. For
         * example, 1 then 42 gives operationID 42, while a lone 0 gives null and the next read
         * moves on to contractID.
         */
        override fun createFromParcel(parcel: Parcel): TemplateForPaymentRepeat = TemplateForPaymentRepeat(
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else TemplateOperationType.valueOf(parcel.readString()!!),
            parcel.readString(),
            parcel.readString(),
            parcel.readParcelable(TemplateForPaymentRepeat::class.java.classLoader)!!,
            parcel.readString()
        )

        override fun newArray(size: Int): Array<TemplateForPaymentRepeat?> = arrayOfNulls(size)
    }

    /**
     * The repeat data as a [Template] marked as a repeated operation, for the screens that take a
     * template (TransactionDetailsFragment keeps it for the repeat flow).
     */
    fun toTemplate(): Template = Template(
        operationType = operationType ?: TemplateOperationType.CDB_IBANK_TRANSFER,
        name = name.orEmpty(),
        params = params,
        isRepeatOperation = true,
        picture = picture.orEmpty(),
        pictureUrl = pictureUrl
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Nullable values are preceded by a presence flag (1 = present, 0 = null)
        this.operationID?.let {
            dest.writeInt(1)
            dest.writeInt(it)
        } ?: dest.writeInt(0)
        this.contractID?.let {
            dest.writeInt(1)
            dest.writeInt(it)
        } ?: dest.writeInt(0)
        this.operationType?.let {
            dest.writeInt(1)
            dest.writeString(it.name)
        } ?: dest.writeInt(0)
        // name and picture need no flag, since writeString records null itself.
        dest.writeString(this.name)
        dest.writeString(this.picture)
        dest.writeParcelable(this.params, flags)
        dest.writeString(this.pictureUrl)
    }
}
