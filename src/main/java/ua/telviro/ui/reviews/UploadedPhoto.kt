/*
 * Describes a photo uploaded for a review and chooses a thumbnail size for it. The Parcelable code
 * writes, in order: id, original, a presence flag, and when present a count followed by key-value
 * pairs, then the URI. createFromParcel reads in exactly that order. Thumbnail keys are parsed by
 * the number before their first "x", sorted ascending, and searched for the first that reaches the
 * requested size.
 */
package ua.telviro.ui.reviews

import android.os.Parcel
import android.os.Parcelable

data class UploadedPhoto(val id: String, val original: String, val thumbnails: HashMap<String, String>?, override var imageUri: String?) : ReviewImage(), Parcelable {
    class Creator : Parcelable.Creator<UploadedPhoto> {
        override fun createFromParcel(parcel: Parcel): UploadedPhoto {
            val id = parcel.readString()!!
            val original = parcel.readString()!!
            val thumbnails: HashMap<String, String>?
            thumbnails = if (parcel.readInt() == 0) null else {
                val count = parcel.readInt()
                HashMap<String, String>(count).apply {
                    for (i in 0 until count) {
                        // Each key is read before its value, matching the order used in
                        // writeToParcel.
                        put(parcel.readString()!!, parcel.readString()!!)
                    }
                }
            }
            val imageUri = parcel.readString()
            return UploadedPhoto(id, original, thumbnails, imageUri)
        }

        override fun newArray(size: Int): Array<UploadedPhoto?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UploadedPhoto> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(original)
        if (thumbnails == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(thumbnails.size)
            for (key in thumbnails.keys) {
                dest.writeString(key)
                dest.writeString(thumbnails[key])
            }
        }
        dest.writeString(imageUri)
    }
}

// Takes thumbnails in ascending size order and returns the first one reaching minSize, else the largest one.
fun getClosestThumbnail(thumbnails: HashMap<String, String>, minSize: Int): String {
    val list = thumbnails.sortedThumbnails()
    var index = 0
    // The loop stops at the last index, so the largest thumbnail is the fallback. With keys
    // "100x100", "300x300" and "600x600", minSize 250 returns the 300 entry and minSize 900
    // returns the 600 entry. At least one key must parse, or list[index] has no element.
    while (index < list.lastIndex && list[index].first < minSize) {
        index++
    }
    return list[index].second
}

// Number in front of the first "x" of the key, or -1 if it can't be parsed.
private fun String.parseKey(): Int {
    return try {
        // "300x300" gives 300 and "200" with no "x" gives 200, while "abc" fails to parse and
        // gives -1.
        this.split("x")[0].toInt()
    } catch (e: Exception) {
        -1
    }
}

private fun HashMap<String, String>.sortedThumbnails(): List<Pair<Int, String>> {
    return map {
        Pair(it.key.parseKey(), it.value)
    }.filter {
        // Removes keys that did not parse, since those carry -1.
        it.first >= 0
    }.sortedWith { u, v ->
        compareValues(u.first, v.first)
    }
}
