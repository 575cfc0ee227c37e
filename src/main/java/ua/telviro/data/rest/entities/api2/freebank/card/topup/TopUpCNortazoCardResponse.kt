/*
 * Models the server reply to a card top-up, with Gson mapping the hyphenated JSON keys onto the
 * properties, and carries it between Android components as a Parcelable. The context goes through
 * Java serialization, the two strings go in directly, and the miniprofiler goes through its own
 * CREATOR behind an int presence flag. createFromParcel mirrors that order.
 */
package ua.telviro.data.rest.entities.api2.freebank.card.topup

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import ua.telviro.data.rest.entities.api2.CheckoutCardCtx
import ua.telviro.data.rest.entities.api2.Miniprofiler

data class TopUpCNortazoCardResponse (
    @SerializedName("kastapay-context")
    val kastapayContext: CheckoutCardCtx?,

    @SerializedName("kastapay-txid")
    val kastapayTxid: String?,

    @SerializedName("kastapay-url")
    val kastapayUrl: String?,

    @SerializedName("miniprofiler")
    val miniprofiler: Miniprofiler?
) : Parcelable {


    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // writeSerializable records null itself, so the matching readSerializable cast on the read
        // side targets a nullable type.
        writeSerializable(kastapayContext)
        writeString(kastapayTxid)
        writeString(kastapayUrl)
        if (miniprofiler == null) writeInt(0)
        else {
            writeInt(1)
            // Only Miniprofiler's own fields are written, with no class name, so the reader must
            // call Miniprofiler.CREATOR directly after seeing flag 1.
            miniprofiler.writeToParcel(this, flags)
        }
    }


    class Creator : Parcelable.Creator<TopUpCNortazoCardResponse> {
        override fun createFromParcel(parcel: Parcel): TopUpCNortazoCardResponse = with(parcel){
            // Reads run in the same order as writeToParcel. Flag 0 yields a null miniprofiler and
            // consumes nothing further.
            return TopUpCNortazoCardResponse(
                kastapayContext = readSerializable() as CheckoutCardCtx?,
                kastapayTxid = readString(),
                kastapayUrl = readString(),
                miniprofiler = if (readInt() == 0) null else Miniprofiler.CREATOR.createFromParcel(this)
            )
        }

        override fun newArray(size: Int): Array<TopUpCNortazoCardResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TopUpCNortazoCardResponse> = Creator()
    }
}
