/*
 * Carries one page of comments and a flag for whether earlier ones exist. The Parcel holds the
 * item count, then each comment in its own layout, then the flag as an int. createFromParcel reads
 * them back in that same order, so the two methods must change together.
 */
package ua.telviro.data.rest.entities.api2.reviews

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class CommentList(
    @JvmField var items: List<Comment> = emptyList(),
    @JvmField @SerializedName("has-previous") var hasPrevious: Boolean = false,
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(items.size)
        items.forEach { it.writeToParcel(dest, flags) }
        writeInt((if (hasPrevious) 1 else 0))
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CommentList> = object : Parcelable.Creator<CommentList> {
            override fun createFromParcel(source: Parcel): CommentList {
                val size = source.readInt()
                val items = ArrayList<Comment>(size)
                // Each comment must consume exactly the fields it wrote, or the flag read next
                // comes from the wrong offset.
                repeat(size) { items.add(Comment.CREATOR.createFromParcel(source)) }
                return CommentList(items, source.readInt() != 0)
            }

            override fun newArray(size: Int): Array<CommentList?> = arrayOfNulls(size)
        }
    }
}
