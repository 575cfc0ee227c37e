/*
 * Carries the outcome of an IBAN lookup (receiver bank, receiver details, attached documents and
 * payment flags) and moves it between Android components as a Parcelable. writeToParcel writes
 * each field in a fixed order, and the private Parcel constructor reads them back in the same
 * order through positional arguments. Booleans travel as 0/1 ints. Each nullable field is preceded
 * by a 0/1 presence flag, and each list is preceded by its size. Adding, removing or reordering a
 * field means changing both sides in the same way.
 */
package com.bank.domain.model.iban

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.bank.domain.model.utilities.UtilityAccountFieldSet

/**
 * With every default taken, the result is invalid, with empty strings, no documents, a non-null
 * empty FactReceiver and isNeedActualPayeeEquals set to true.
 */
data class Iban (
    val result: String = "",
    val status: Int = 0,
    val isValid: Boolean = false,
    val receiverBankMFO: String = "",
    val receiverBankName: String = "",
    val receiverCode: String = "",
    val receiverName: String = "",
    val isNeedActualPayeeEquals: Boolean = true,
    val fact_receiver: FactReceiver? = FactReceiver(),
    val documents: List<Documents> = emptyList(),
    val isGovernmentPay: Boolean = false,
    val governmentDocuments: List<Documents>? = null,
    val governmentPay: List<DocumentsInfo>? = null,
    val structuredDescriptionFieldSets: List<UtilityAccountFieldSet>? = null,
    val isStructuredDescription: Boolean = false,
    val isForeignCurrency: Boolean = false,
    val isInstantPaymentAvailable: Boolean = false

    ) : Parcelable {
    //region Parcelable realisation
    private constructor(source: Parcel) : this(
        source.readString()!!,
        source.readInt(),
        0 != source.readInt(),
        source.readString()!!,
        source.readString()!!,
        source.readString()!!,
        source.readString()!!,
        0 != source.readInt(),
        if (0 == source.readInt()) null else parcelableCreator<FactReceiver>().createFromParcel(
            source
        ),
        List(source.readInt()) { parcelableCreator<Documents>().createFromParcel(source) },
        0 != source.readInt(),
        if (0 == source.readInt()) null else List(source.readInt()) {
            // Kotlin evaluates constructor arguments left to right, so the presence flag, then the
            // size, then each element are consumed in the order they were written.
            parcelableCreator<Documents>().createFromParcel(source) },
        if (0 == source.readInt()) null else List(source.readInt()) {
            parcelableCreator<DocumentsInfo>().createFromParcel(source) },
        if (0 == source.readInt()) null else List(source.readInt()) {
            parcelableCreator<UtilityAccountFieldSet>().createFromParcel(source) },
        0 != source.readInt(),
        0 != source.readInt(),
        0 != source.readInt()
    )

    /**
     * The write order here must mirror the argument order of the Parcel constructor exactly, or
     * every later read shifts onto the wrong field.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(result)
        dest.writeInt(status)
        dest.writeInt((if (isValid == true) 1 else 0))
        dest.writeString(receiverBankMFO)
        dest.writeString(receiverBankName)
        dest.writeString(receiverCode)
        dest.writeString(receiverName)
        dest.writeInt((if (isNeedActualPayeeEquals == true) 1 else 0))
        // A 0 flag alone stands for null; a 1 flag is followed by the FactReceiver's own fields.
        dest.writeInt((if (fact_receiver == null) 0 else 1))
        fact_receiver?.writeToParcel(dest, flags)

        // documents is non-null, so it has no presence flag, only a count; two documents write 2
        // followed by two document bodies.
        dest.writeInt(documents.size)
        for (n in documents)
        {
            n.writeToParcel(dest, flags)
        }

        dest.writeInt((if (isGovernmentPay == true) 1 else 0))

        // A null list writes only 0, while an empty list writes 1 then 0, so null and empty stay
        // distinct after a round trip.
        dest.writeInt((if (governmentDocuments == null) 0 else 1))

        if (governmentDocuments != null)
        {
            dest.writeInt(governmentDocuments.size)
            for (n in governmentDocuments)
            {
                n.writeToParcel(dest, flags)
            }
        }

        dest.writeInt((if (governmentPay == null) 0 else 1))
        if (governmentPay != null)
        {
            dest.writeInt(governmentPay.size)
            for (n in governmentPay)
            {
                n.writeToParcel(dest, flags)
            }
        }
        dest.writeInt((if (structuredDescriptionFieldSets == null) 0 else 1))

        if (structuredDescriptionFieldSets != null)
        {
            dest.writeInt(structuredDescriptionFieldSets.size)
            for (n in structuredDescriptionFieldSets)
            {
                n.writeToParcel(dest, flags)
            }
        }

        // These three flags come after all the lists and are read last.
        dest.writeInt((if (isStructuredDescription == true) 1 else 0))
        dest.writeInt((if (isForeignCurrency == true) 1 else 0))
        dest.writeInt((if (isInstantPaymentAvailable == true) 1 else 0))
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Iban> = object : Parcelable.Creator<Iban> {
            // Android looks up this static CREATOR field, which @JvmField exposes, to rebuild
            // instances through the private constructor.
            override fun createFromParcel(source: Parcel): Iban = Iban(source)

            override fun newArray(size: Int): Array<Iban?> {
                return arrayOfNulls(size)
            }
        }
    }

    //endregion
}
