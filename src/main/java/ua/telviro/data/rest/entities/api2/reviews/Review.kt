/*
 * Holds one review as Gson reads it from JSON through its SerializedName keys, and carries it
 * between Android components as a Parcelable. The secondary constructors build reviews for
 * sending: each one first sets rating and trimmed text, then either adds photo entries made from
 * image ids or adds a name and email. writeToParcel and CREATOR.createFromParcel must handle
 * fields in the same order with the same markers. Each nullable number, boolean or nested object
 * starts with an int, 0 for null and 1 for present, while strings and the date are written
 * directly.
 */
package ua.telviro.data.rest.entities.api2.reviews

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.text.SimpleDateFormat
import java.util.Date

import ua.telviro.ui.reviews.AvatarImage
import ua.telviro.ui.reviews.UploadedPhoto
import ua.telviro.utils.FunUtils
import kotlinx.parcelize.parcelableCreator

/**
 * Every parameter defaults to null, so Review() gives an empty instance; each property below takes
 * its start value from the parameter of the same name.
 */
open class Review(
  rating: Int? = null,
  text: String? = null,
  reference: String? = null,
  productKey: String? = null,
  votesUp: Int? = null,
  votesDown: Int? = null,
  comments: CommentList? = null,
  isStaff: Boolean? = null,
  name: String? = null,
  email: String? = null,
  images: List<UploadedPhoto>? = null,
  avatars: AvatarImage? = null,
  createdAt: Date? = null,
  verifiedBuyer: Boolean? = null,
  showStars: Boolean? = null,
  color: String? = null
) : Parcelable {

  /**
   * Open so subclasses can override it; no range is checked here.
   */
  @SerializedName("rating")
  open var rating: Int? = rating

  @SerializedName("text")
  open var text: String? = text

  /**
   * JvmField exposes this as a plain Java field with no getter or setter.
   */
  @JvmField
  @SerializedName("reference")
  var reference: String? = reference

  @JvmField
  @SerializedName("product-key")
  var productKey: String? = productKey

  @SerializedName("votes-up")
  var votesUp: Int? = votesUp

  @SerializedName("votes-down")
  var votesDown: Int? = votesDown

  @JvmField
  @SerializedName("comments")
  var comments: CommentList? = comments

  @SerializedName("is-staff")
  var isStaff: Boolean? = isStaff

  @SerializedName("name")
  var name: String? = name

  @SerializedName("email")
  var email: String? = email

  @SerializedName("images")
  var images: List<UploadedPhoto>? = images

  @SerializedName("avatars")
  var avatars: AvatarImage? = avatars

  @SerializedName("created-at")
  var createdAt: Date? = createdAt

  @SerializedName("verified-buyer")
  var verifiedBuyer: Boolean? = verifiedBuyer

  @SerializedName("show-stars")
  var showStars: Boolean? = showStars

  @SerializedName("color")
  var color: String? = color

  /**
   * Each id becomes one UploadedPhoto through createPhoto, so ["a", "b"] gives two photos in that
   * order; filterNotNull drops any entry that createPhoto returned as null.
   */
  constructor(text: String?, rating: Int?, imageIds: List<String>) : this(text, rating) {
    this.images = FunUtils.map(imageIds, this::createPhoto).filterNotNull()
  }

  constructor(text: String?, rating: Int?, name: String?, email: String?) : this(text, rating) {
    this.name = name
    this.email = email
  }

  /**
   * Delegates to this(), so every other field stays null; the two constructors above build on this
   * one.
   */
  constructor(
    text: String?,
    rating: Int?
  ) : this() {
    this.rating = rating
    // Strips leading and trailing characters whose code is at most a space, control characters
    // included: "\t ok \n" becomes "ok". Null text stays null.
    this.text = text?.trim { it <= ' ' }
  }

  private fun createPhoto(uuid: String?): UploadedPhoto? {
    // Builds a photo that holds only the id: the second argument is an empty string and the last
    // two are null.
    return if (uuid != null) UploadedPhoto(uuid, "", null, null) else null
  }

  override fun describeContents(): Int {
    return 0
  }

  /**
   * Formats with the format the caller passes in, so this class fixes no pattern; returns null
   * when createdAt is not set.
   */
  fun getCreatedViewDate(viewDf: SimpleDateFormat): String? {
    val date = createdAt
    return if (date != null) viewDf.format(date) else null
  }

  /**
   * Base reviews always report REVIEW; subclasses override this to report another kind.
   */
  open val type: ReviewType
    get() = ReviewType.REVIEW

  /**
   * Only some fields appear here; isStaff, images, avatars, the date, the flags and color are left
   * out.
   */
  override fun toString(): String {
    return "Review{" +
            "rating=" + rating +
            ", text='" + text + '\''.toString() +
            ", reference='" + reference + '\''.toString() +
            ", productKey='" + productKey + '\''.toString() +
            ", votesUp=" + votesUp +
            ", votesDown=" + votesDown +
            ", comments=" + comments +
            ", name='" + name + '\''.toString() +
            ", email='" + email + '\''.toString() +
            '}'.toString()
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    val review = this
    // Presence marker pattern: rating 5 is written as 1 then 5, and null is written as a single 0.
    // The reader checks the marker before it reads a value.
    if (review.rating == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      dest.writeInt(review.rating!!)
    }

    dest.writeString(review.text)
    dest.writeString(review.reference)
    dest.writeString(review.productKey)
    if (review.votesUp == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      dest.writeInt(review.votesUp!!)
    }

    if (review.votesDown == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      dest.writeInt(review.votesDown!!)
    }

    // The nested list writes its own fields, and CommentList.CREATOR reads them back at the same
    // position.
    if (review.comments == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      var commentList = review.comments

      commentList!!.writeToParcel(dest, flags.toInt())
    }

    // A Boolean takes up to two ints: true gives 1,1, false gives 1,0 and null gives 0.
    if (review.isStaff == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      val staff = review.isStaff
      dest.writeInt(if (staff!!) 1 else 0)
    }

    dest.writeString(review.name)
    dest.writeString(review.email)
    // Written as marker, count, then each photo's fields inline with no marker per item. The
    // reader loops over the count, so an empty list is written as 1,0.
    if (review.images == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      var imageList = review.images
      dest.writeInt(imageList!!.size)

      for (image in imageList) {
        image.writeToParcel(dest, flags.toInt())
      }
    }

    if (review.avatars == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      var avatarImage = review.avatars

      avatarImage!!.writeToParcel(dest, flags.toInt())
    }

    // writeSerializable stores null itself, so no presence marker is needed here; readSerializable
    // gives the null back.
    dest.writeSerializable(review.createdAt)
    if (review.verifiedBuyer == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      var verified = review.verifiedBuyer
      dest.writeInt(if (verified!!) 1 else 0)
    }

    if (review.showStars == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      var stars = review.showStars
      dest.writeInt(if (stars!!) 1 else 0)
    }

    dest.writeString(review.color)
  }

  companion object {
    /**
     * Android finds the creator through this static field, which must be named CREATOR; JvmField
     * makes it a real static field.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<Review> = object : Parcelable.Creator<Review> {
      override fun createFromParcel(parcel: Parcel): Review {
        // Reads must follow writeToParcel exactly: one read too many or too few moves every later
        // field out of place.
        val rating = if (parcel.readInt() == 0) null else parcel.readInt()
        val text = parcel.readString()
        val reference = parcel.readString()
        val productKey = parcel.readString()
        val votesUp = if (parcel.readInt() == 0) null else parcel.readInt()
        val votesDown = if (parcel.readInt() == 0) null else parcel.readInt()
        val comments = if (parcel.readInt() == 0) null else CommentList.CREATOR.createFromParcel(parcel)
        val isStaff = if (parcel.readInt() == 0) null else parcel.readInt() != 0
        val name = parcel.readString()
        val email = parcel.readString()
        val images: ArrayList<UploadedPhoto>?
        if (parcel.readInt() == 0) {
          images = null
        } else {
          val size = parcel.readInt()
          images = ArrayList(size)
          for (i in 0 until size) {
            images.add(UploadedPhoto.CREATOR.createFromParcel(parcel))
          }
        }
        // Looks up AvatarImage's creator at runtime instead of naming a CREATOR field directly.
        val avatars = if (parcel.readInt() == 0) null else parcelableCreator<AvatarImage>().createFromParcel(parcel)
        val createdAt = parcel.readSerializable() as Date?
        val verifiedBuyer = if (parcel.readInt() == 0) null else parcel.readInt() != 0
        val showStars = if (parcel.readInt() == 0) null else parcel.readInt() != 0
        val color = parcel.readString()
        // Arguments go by position, in the same order as the primary constructor's parameters.
        return Review(
          rating, text, reference, productKey, votesUp, votesDown, comments, isStaff, name, email,
          images, avatars, createdAt, verifiedBuyer, showStars, color
        )
      }

      // Gives the framework an array of nulls to fill.
      override fun newArray(size: Int): Array<Review?> {
        return arrayOfNulls(size)
      }
    }
  }
}
