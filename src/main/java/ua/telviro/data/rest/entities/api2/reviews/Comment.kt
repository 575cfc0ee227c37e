package ua.telviro.data.rest.entities.api2.reviews

import android.os.Parcel
import android.os.Parcelable

class Comment() : Review() {

    override val type: ReviewType
        get() = ReviewType.COMMENT

    constructor(text: String) : this() {
        this.text = text
        this.rating = null
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Only a placeholder int is written; text and rating are not parcelled, so an unparcelled
        // comment comes back empty.
        dest.writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<Comment> {
        override fun createFromParcel(source: Parcel): Comment {
            // Consumes the placeholder int so CommentList reads its next field at the right
            // offset.
            source.readInt()
            return Comment()
        }

        override fun newArray(size: Int): Array<out Comment?> = arrayOfNulls(size)
    }

}
