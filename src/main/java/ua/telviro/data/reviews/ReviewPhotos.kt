/*
 * Keeps each review's original image strings, keyed by review reference in insertion order, so
 * they can be shown as one flat list.
 */
package ua.telviro.data.reviews

import java.util.LinkedHashMap
import ua.telviro.data.rest.entities.api2.reviews.Review
import ua.telviro.ui.reviews.UploadedPhoto
import ua.telviro.utils.FunUtils

class ReviewPhotos(reviews: Collection<Review>) {

    private val photos: LinkedHashMap<String?, List<String>> = LinkedHashMap()

    constructor(reviews: LinkedHashMap<String, out Review>) : this(reviews.values)

    fun flatten(): List<String> {
        val result = ArrayList<String>()
        for ((_, value) in photos) {
            result.addAll(value)
        }

        return result
    }

    /**
     * Adds the sizes of entries before key, then internalIndex: with A holding 2 and B 3, (B, 1)
     * gives 3; a missing key gives the total.
     */
    fun getFlatIndex(key: String?, internalIndex: Int): Int {
        var index = 0
        for ((entryKey, value) in photos) {
            if (entryKey == key) {
                index += internalIndex
                break
            }

            index += value.size
        }

        return index
    }

    /**
     * Runs after photos is set; images!! throws when null.
     */
    init {
        for (review in reviews) {
            photos.put(review.reference, FunUtils.map(review.images!!, { k: UploadedPhoto -> k.original } ));
        }
    }

}
