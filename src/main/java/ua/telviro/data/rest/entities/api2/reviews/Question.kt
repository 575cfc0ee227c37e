/*
 * A question is a review built from text alone, with a null rating. Its parcel holds only the
 * text, so no other Review field survives a round trip.
 */
package ua.telviro.data.rest.entities.api2.reviews

import android.os.Parcel
import android.os.Parcelable

data class Question(
    override var text: String?
) : Review(text, null) {

    override val type: ReviewType
        get() = ReviewType.QUESTION

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // Text is the only field written, matching the single read in createFromParcel.
        writeString(text)
    }

    companion object CREATOR : Parcelable.Creator<Question> {
        override fun createFromParcel(source: Parcel) =
            Question(text = source.readString())

        override fun newArray(size: Int): Array<out Question?> = arrayOfNulls(size)
    }
}
