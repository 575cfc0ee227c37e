/*
 * Holds the add-review form state (text, rating and a list of photo entries) and drives image
 * uploads through a ReviewController. Each upload appends a Placeholder, which is later replaced
 * in place by an UploadedPhoto or an UploadError. Every list change is published both as the whole
 * list and as RecyclerDataUpdate ranges in photoUpdates, for an adapter to apply. showUploadError
 * follows whether any failed entry remains. init must run before uploadPhoto or retry, because the
 * controller is lateinit.
 */
package ua.telviro.ui.reviews

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import ua.telviro.data.SuccessCallback
import ua.telviro.data.rest.entities.api2.Source
import ua.telviro.data.reviews.RecyclerDataUpdate
import ua.telviro.data.reviews.ReviewController

class AddReviewViewModel : ViewModel() {
    val text = MutableLiveData<String>()

    val rating = MutableLiveData<Int>()

    val photos = MutableLiveData<ArrayList<ReviewImage>>()

    /**
     * Derived from photos by the source added in init, and it only changes when the presence of
     * failures flips, so it never repeats a value.
     */
    val showUploadError = MediatorLiveData<Boolean>()

    val notifyUploadError = MutableLiveData<UploadError?>()

    /**
     * Each emission describes exact changed ranges, which is needed because photos keeps the same
     * list instance and is only mutated in place.
     */
    val photoUpdates = MutableLiveData<ArrayList<RecyclerDataUpdate>>()

    private lateinit var reviewController: ReviewController

    lateinit var source: Source.SourceList

    fun init(reviewController: ReviewController, source: Source.SourceList) {
        this.reviewController = reviewController
        this.source = source
    }

    fun getUploadedPhotos(): List<String> {
        // Only finished uploads count; placeholders and errors are dropped, leaving just the ids
        // of uploaded images.
        val items = photos.value!!
        return items.filterIsInstance(UploadedPhoto::class.java)
            .map { it.id }
    }

    fun hasFailedUploads() = photos.value!!.any { it is UploadError }

    fun hasPendingUploads() = photos.value!!.any { it is Placeholder }

    /**
     * Runs after the property initializers, and the non-null reads of photos elsewhere depend on
     * the empty list set here.
     */
    init {
        text.value = ""
        rating.value = 0
        photos.value = ArrayList()
        showUploadError.value = false
        // Keep the upload error flag in sync with the presence of failed uploads
        showUploadError.addSource(photos) { list ->
            if (showUploadError.value == true && !hasFailedUploads()) {
                showUploadError.value = false
            } else if (showUploadError.value == false && hasFailedUploads()) {
                showUploadError.value = true
            }
        }
    }

    fun isImagePresent(path: String): Boolean {
        return photos.value?.any { it.imageUri == path } == true
    }

    fun setError(position: Int) {
        // Swaps in an error that keeps the image, then reassigns the same list to notify
        // observers. notifyUploadError carries the new error so it can be reported once.
        val photos = photos.value!!
        val item = photos[position]
        val error = UploadError(item.imageUri)
        photos[position] = error
        this.photos.value = photos
        photoUpdates.value = arrayListOf(
            RecyclerDataUpdate(RecyclerDataUpdate.Type.CHANGED, position, 1)
        )
        notifyUploadError.value = error
    }

    fun updatePhoto(position: Int, photo: UploadedPhoto) {
        val photos = photos.value!!
        photos[position] = photo
        this.photos.value = photos
        photoUpdates.value = arrayListOf(
            RecyclerDataUpdate(RecyclerDataUpdate.Type.CHANGED, position, 1)
        )
        // Clearing it marks that the latest upload result was a success.
        notifyUploadError.value = null
    }

    private fun startLoading(placeholder: Placeholder): Int {
        // The placeholder is appended, so its index is the old size; for example, with 2 photos it
        // lands at 2 and INSERTED(2,1) is sent.
        val positionUpdated = photos.value!!.size
        this.photos.value = photos.value?.apply { add(placeholder) }
        val lastRangeUpdate = RecyclerDataUpdate(RecyclerDataUpdate.Type.INSERTED, positionUpdated, 1)
        photoUpdates.value = arrayListOf(lastRangeUpdate)
        return positionUpdated
    }

    private fun upload(position: Int, imageUri: String) {
        // The callback looks its placeholder up again, since a removal before it finishes shifts
        // indices; a removed placeholder gets no result.
        val placeholder = photos.value!![position]
        reviewController.uploadImage(imageUri, object : SuccessCallback<UploadedPhoto>() {
            override fun onSuccess(result: UploadedPhoto) {
                result.imageUri = imageUri
                val current = photos.value!!.indexOfFirst { it === placeholder }
                if (current >= 0) {
                    updatePhoto(current, result)
                }
            }

            override fun onFailure(error: Throwable) {
                val current = photos.value!!.indexOfFirst { it === placeholder }
                if (current >= 0) {
                    setError(current)
                }
            }
        })
    }

    /**
     * Removing an entry shifts the later ones down, so besides REMOVED, the tail from id onward is
     * marked CHANGED. For example, removing index 1 of 5 sends REMOVED(1,1) and CHANGED(1,3). An
     * out-of-range id throws.
     */
    fun removePhotoAt(id: Int) {
        photos.value?.removeAt(id)
        this.photos.value = photos.value
        photoUpdates.value = arrayListOf(
            RecyclerDataUpdate(RecyclerDataUpdate.Type.REMOVED, id, 1),
            RecyclerDataUpdate(RecyclerDataUpdate.Type.CHANGED, id, photos.value!!.size - id)

        )
    }

    /**
     * Ids that are out of range and entries that are not errors are ignored. An error becomes a
     * Placeholder at the same index before its upload restarts.
     */
    fun retry(id: Int) {
        val items = photos.value!!
        if (items.size > id) {
            val item = items[id]
            if (item is UploadError) {
                val imageUri = items[id].imageUri!!
                photos.value!![id] = Placeholder(imageUri)
                this.photos.value = photos.value
                photoUpdates.value = arrayListOf(
                    RecyclerDataUpdate(RecyclerDataUpdate.Type.CHANGED, id, 1)
                )
                upload(id, imageUri)
            }
        }
    }

    fun retryAllUploads() {
        val items = photos.value!!
        // retry swaps entries in place, so indices stay valid during the loop, and each check
        // reads the live list.
        items.indices.forEach { index ->
            if (photos.value!![index] is UploadError) {
                retry(index)
            }
        }
    }

    fun setRating(rating: Int) {
        this.rating.value = rating
    }

    fun updateText(text: String) {
        // Setting the value only when it differs avoids notifying observers with text they already
        // hold.
        if (text != this.text.value) {
            this.text.value = text
        }
    }

    fun uploadPhoto(path: String) {
        val position = startLoading(Placeholder(path))
        upload(position, path)
    }
}
