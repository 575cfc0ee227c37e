/*
 * Holds one page of reviews from JSON, the "items" list plus a "has-previous" flag, and carries it
 * as a Parcelable. Items are written with writeParcelable, which records each item's class with
 * its data, and they are read back through that class's creator. writeToParcel and
 * createFromParcel share one order: a presence marker, the count, the items, then hasPrevious.
 */
package ua.telviro.data.rest.entities.api2.reviews

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ReviewList<T : Review?>(
  @JvmField
  @SerializedName("items")
  var items: List<T>? = null,

  @JvmField
  @SerializedName("has-previous")
  var hasPrevious: Boolean = false

) : Parcelable {

  override fun describeContents(): Int {
    return 0
  }

  override fun toString(): String {
    // Joins each item's toString with no separator; a null list gives "", and null items add
    // nothing.
    return items?.joinToString("", transform = { describeReview(it) }) ?: ""
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    val items = this.items
    if (items == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      dest.writeInt(items.size)
      for (
      item in items
      ) {
        // writeParcelable writes the class name before the item's data, and writes a null marker
        // for a null item.
        dest.writeParcelable(item, flags)
      }
    }

    // Not nullable, so it is written as 1 or 0 with no presence marker.
    dest.writeInt(if (hasPrevious) 1 else 0)
  }

  companion object {

    fun describeReview(review: Review?): CharSequence {
      return review?.toString() ?: ""
    }

    @JvmField
    val CREATOR: Parcelable.Creator<ReviewList<*>> = object : Parcelable.Creator<ReviewList<*>> {

      override fun createFromParcel(parcel: Parcel): ReviewList<*> {
        val items: MutableList<Review?>?
        if (parcel.readInt() == 0) {
          items = null
        } else {
          items = mutableListOf()
          val size = parcel.readInt()
          for (i in 0 until size) {
            // The recorded class name is resolved with ReviewList's class loader.
            items.add(parcel.readParcelable<Review>(ReviewList::class.java.classLoader))
          }
        }
        val hasPrevious: Boolean = parcel.readInt() != 0
        // The element type parameter is not stored in the parcel, so the result is typed as a
        // ReviewList of unknown element type.
        return ReviewList(items, hasPrevious)
      }

      override fun newArray(size: Int): Array<ReviewList<*>?> {
        return arrayOfNulls<ReviewList<*>>(size)
      }
    }
  }
}
