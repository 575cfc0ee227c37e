/*
 * Holds the parcelable state of a cash-credit calculator screen: titles, links, models,
 * checkboxes, a default amount and a min/max error text. writeToParcel writes the fields in a
 * fixed order, and CREATOR.createFromParcel must read them back in exactly that order, because a
 * Parcel has no field names. Each nullable list or number is preceded by a flag int (0 for null, 1
 * for present). Lists also write their size, then each element's own parcel form. Nested elements
 * are written and read by their own writeToParcel and creators.
 */
package com.bank.domain.model.cashcredit

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

data class Calculator(
    override val step: String?,
    override val orderId: String?,
    val title: String?,
    val description: String?,
    val hyperlinks: List<HyperLinkDomain>?,
    val models: List<CashCreditModelDomain>?,
    val checkboxes: List<CashCreditCheckBoxDomain>?,
    val defaultAmount: Double?,
    val minMaxError: String?,
    val isBackStep: Boolean? = false,
) : CashCreditScreen(), Parcelable
{
    // Strings go straight to writeString, which accepts null; the remaining fields need explicit
    // null flags, and this order must match createFromParcel.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(step)
        parcel.writeString(orderId)
        parcel.writeString(title)
        parcel.writeString(description)
        // A list of two links writes 1, 2 and then two element records; a null list writes only 0;
        // an empty list writes 1, 0.
        if (hyperlinks == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(hyperlinks.size)
            hyperlinks.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        if (models == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(models.size)
            models.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        if (checkboxes == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(checkboxes.size)
            checkboxes.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        // writeDouble cannot store null, so a flag int comes first and the double is written only
        // when present.
        if (defaultAmount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(defaultAmount)
        }
        parcel.writeString(minMaxError)
        // Back-step uses two ints: null writes 0, true writes 1,1 and false writes 1,0.
        if (isBackStep == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isBackStep) 1 else 0)
        }
    }

    // Returns 0, so no special content flags are reported.
    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Calculator> {
        override fun createFromParcel(parcel: Parcel): Calculator {
            val step = parcel.readString()
            val orderId = parcel.readString()
            val title = parcel.readString()
            val description = parcel.readString()
            // The size is read only when the flag is nonzero, so a null list consumes a single
            // int; the ArrayList is pre-sized to that count.
            val hyperlinks = if (parcel.readInt() == 0) null else {
                val hyperlinkSize = parcel.readInt()
                val hyperlinks = ArrayList<HyperLinkDomain>(
                    hyperlinkSize
                ).apply {
                    repeat(hyperlinkSize) {
                        add(HyperLinkDomain.CREATOR.createFromParcel(parcel))
                    }
                }
                hyperlinks
            }
            val models = if (parcel.readInt() == 0) null else {
                val modelsSize = parcel.readInt()
                val models = ArrayList<CashCreditModelDomain>(
                    modelsSize
                ).apply {
                    repeat(modelsSize) {
                        // The creator is looked up through the parcelize reified helper rather
                        // than by a direct CREATOR reference.
                        add(parcelableCreator<CashCreditModelDomain>().createFromParcel(parcel))
                    }
                }
                models
            }
            val checkboxes = if (parcel.readInt() == 0) null else {
                val checkboxesSize = parcel.readInt()
                val checkboxes = ArrayList<CashCreditCheckBoxDomain>(
                    checkboxesSize
                ).apply {
                    repeat(checkboxesSize) {
                        add(CashCreditCheckBoxDomain.CREATOR.createFromParcel(parcel))
                    }
                }
                checkboxes
            }
            val defaultAmount = if (parcel.readInt() == 0) null else parcel.readDouble()
            val minMaxError = parcel.readString()
            // Stays null when the flag is 0; otherwise the second int decides, with any nonzero
            // value meaning true.
            var isBackStep:Boolean? = null
            if (parcel.readInt() != 0) {
                isBackStep = parcel.readInt()!=0
            }

            // Arguments are positional and must follow the constructor's declaration order.
            return Calculator(
                step,
                orderId,
                title,
                description,
                hyperlinks,
                models,
                checkboxes,
                defaultAmount,
                minMaxError,
                isBackStep
            )
        }

        /**
         * Returns a null-filled array of the requested size.
         */
        override fun newArray(size: Int): Array<Calculator?> {
            return arrayOfNulls(size)
        }
    }
}
