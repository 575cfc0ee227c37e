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
        // Written as a review, with all its fields, which createFromParcel reads back.
        super.writeToParcel(dest, flags)
    }

    companion object CREATOR : Parcelable.Creator<Comment> {
        override fun createFromParcel(source: Parcel): Comment {
            // Consumes all the review fields so CommentList reads its next field at the right
            // offset, and gives them to the comment.
            val review = Review.CREATOR.createFromParcel(source)
            return Comment().apply {
                rating = review.rating
                text = review.text
                reference = review.reference
                productKey = review.productKey
                votesUp = review.votesUp
                votesDown = review.votesDown
                comments = review.comments
                isStaff = review.isStaff
                name = review.name
                email = review.email
                images = review.images
                avatars = review.avatars
                createdAt = review.createdAt
                verifiedBuyer = review.verifiedBuyer
                showStars = review.showStars
                color = review.color
            }
        }

        override fun newArray(size: Int): Array<out Comment?> = arrayOfNulls(size)
    }

}
