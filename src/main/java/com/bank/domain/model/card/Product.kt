/*
 * Holds seven product fields and copies them through a Parcel in one fixed order, which
 * createFromParcel must read back in the same order.
 */
package com.bank.domain.model.card

import android.os.Parcel
import android.os.Parcelable

/**
 * Product params.
 *
 * @property id product id.
 * @property provider card provider.
 * @property type product type.
 * @property name product name.
 * @property status product status
 */
data class Product(
    val id: String = "",
    val provider: String = "",
    val type: String = "",
    val name: String = "",
    val status: String = "",
    val contractCreditId: Int = 0,
    val tariffModelCode: String = ""
):Parcelable{

    /**
     * These three constants are instance properties, not parcel fields, so every Product holds the
     * same values and they survive parceling only because the declarations rebuild them.
     */
    val TAR_MIU_CARD_UAH = "TAR_MIU_CARD_UAH"
    val ORANTA_TARIFF_MODEL_CODE = "I-CRED-VEGA-K372"
    val NORTAZO_TARIFF_MODEL_CODE = "I-CRED-VEGA-K373"

    /**
     * Order here is id, provider, type, name, status, contractCreditId, tariffModelCode; adding a
     * field means adding it at the same place in both methods.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeString(id)
            writeString(provider)
            writeString(type)
            writeString(name)
            writeString(status)
            writeInt(contractCreditId)
            writeString(tariffModelCode)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Product> {
        override fun createFromParcel(parcel: Parcel): Product {
            return Product(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Product?> {
            return arrayOfNulls(size)
        }
    }
}
