/*
 * Holds an optional average, review and question totals, and a count of reviews for each star from
 * 1 to 5, filled by Gson through the serialized names. In a Parcel it is a presence flag for the
 * average, then the float if present, then seven ints in fixed order.
 */
package ua.telviro.data.rest.entities.api2.reviews

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.util.Collections

data class Rating(
    @JvmField var average: Float? = null,
    @JvmField @SerializedName("reviews_total") var reviewsTotal: Int = 0,
    @JvmField @SerializedName("questions_total") var questionsTotal: Int = 0,
    @JvmField @SerializedName("reviews_1") var _1: Int = 0,
    @JvmField @SerializedName("reviews_2") var _2: Int = 0,
    @JvmField @SerializedName("reviews_3") var _3: Int = 0,
    @JvmField @SerializedName("reviews_4") var _4: Int = 0,
    @JvmField @SerializedName("reviews_5") var _5: Int = 0
): Parcelable {

    /**
     * Any value outside 1..5, such as 0 or 6, gives -1, so callers can tell it apart from a real
     * count of zero.
     */
    fun getReviewsAmount(rating: Int): Int = when (rating) {
        1 -> _1
        2 -> _2
        3 -> _3
        4 -> _4
        5 -> _5
        else -> -1
    }

    /**
     * For counts 2, 0, 7, 1, 3 this gives 7. The list always has five entries, so Collections.max
     * has something to compare.
     */
    val maxReviews: Int
        get() = Collections.max(listOf(_1, _2, _3, _4, _5))

    val totalReviews: Int get() = reviewsTotal + questionsTotal

    /**
     * True even with questions and no reviews, e.g. reviewsTotal 0 and questionsTotal 2.
     */
    fun hasRatings(): Boolean = reviewsTotal > 0 || questionsTotal > 0

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            val average = average
            // The flag comes first so the reader knows whether a float follows.
            if (average == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeFloat(average)
            }
            writeInt(reviewsTotal)
            writeInt(questionsTotal)
            writeInt(_1)
            writeInt(_2)
            writeInt(_3)
            writeInt(_4)
            writeInt(_5)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Rating> = object : Parcelable.Creator<Rating> {
            override fun createFromParcel(source: Parcel): Rating =
                Rating(
                    if (source.readInt() == 0) null else source.readFloat(),
                    source.readInt(),
                    source.readInt(),
                    source.readInt(),
                    source.readInt(),
                    source.readInt(),
                    source.readInt(),
                    source.readInt()
                )
            override fun newArray(size: Int): Array<Rating?> = arrayOfNulls(size)
        }
    }
}
