/*
 * Prepares a story slide and uploads it, reporting each stage to the screen through LiveData. init
 * must run first: it stores the REST API and the story controller and takes the action key-value
 * from the controller's static data. A picked photo goes through convertImageToBitmap and a video
 * through generateVideoRequestBody. Both end in rotateImage, which publishes the preview bitmap
 * that uploadPhoto later compresses to JPEG. uploadPhoto sends that image, the optional video, the
 * action key, the dates and the flags in one request. It then publishes progress, an error or
 * completion, and posts StoryUploaded on the event bus.
 */
package ua.telviro.ui.srories.fragments

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.MediaMetadataRetriever
import android.os.Handler
import androidx.exifinterface.media.ExifInterface
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.bank.ValueHolder
import java.io.ByteArrayOutputStream
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import rx.Observer
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import ua.telviro.data.rest.NamedTypedByteArray
import ua.telviro.data.rest.RestApi
import ua.telviro.data.rest.entities.api2.story.StoryActionKeyValue
import ua.telviro.data.story.AddStoryResponse
import ua.telviro.data.story.StoryController
import ua.telviro.facilities.EventBus
import ua.telviro.ui.srories.view.TakePhotoStoryView.Companion.StoryUploaded
import ua.telviro.ui.tools.CountingTypedFile
import ua.telviro.utils.ImageUtils
import ua.telviro.utils.RestUtils

public class UploadStoryViewModel : ViewModel() {

    public lateinit var mStoryController: StoryController

    public lateinit var mRestApi: RestApi

    public val imageLiveData: MutableLiveData<Bitmap> = MutableLiveData()

    public val isShowBottomActionViewLiveData: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Stays null unless init found a non-empty urlLabels map, and uploadPhoto refuses to send
     * while it is null.
     */
    public val storyActionKeyValueLiveData: MutableLiveData<StoryActionKeyValue> = MutableLiveData()

    public val isShowProgressLiveData: MutableLiveData<Boolean> = MutableLiveData()

    public val setPercentageProgressLiveData: MutableLiveData<Int> = MutableLiveData()

    public val isShowErrorLiveData: MutableLiveData<Throwable> = MutableLiveData()

    public val isDataUploadedLiveData: MutableLiveData<Boolean> = MutableLiveData()

    public var isSecondIteration: Boolean = false

    public var appStartStory: Boolean? = null
    public var startStoryDate: Date? = null
    public var finishStoryDate: Date? = null

    /**
     * Stays null for photo-only stories, and uploadPhoto passes it as the video part either way.
     */
    private val videoLiveData: MutableLiveData<CountingTypedFile> = MutableLiveData()

    /**
     * Formats in the default time zone with no zone or milliseconds: the date, a literal T, then
     * 24-hour time to the second.
     */
    public var dateFormat: SimpleDateFormat =
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")

    public fun init(restApi: RestApi, storyController: StoryController) {
        isShowBottomActionViewLiveData.value = true
        mRestApi = restApi
        mStoryController = storyController
        if (::mStoryController.isInitialized && mStoryController.getStoryStaticData() != null
            && mStoryController.getStoryStaticData().urlLabels != null
            && mStoryController.getStoryStaticData().urlLabels.isNotEmpty()
        ) {
            // When urlLabels has several entries, only the first in the map's iteration order is
            // used.
            val (key, value) = storyController.getStoryStaticData().urlLabels.entries
                .iterator().next()
            storyActionKeyValueLiveData.value = StoryActionKeyValue(key, value)
            isShowBottomActionViewLiveData.value = true
        }
    }

    public fun convertImageToBitmap(image: File) {
        // The file's EXIF orientation, with ORIENTATION_UNDEFINED as the default for a missing
        // tag, is mapped by ImageUtils to the value passed on to rotateImage.
        val orientation: Int = ImageUtils.exifOrientationToDegrees(
            ExifInterface(image.path), ExifInterface.ORIENTATION_UNDEFINED
        )

        val options = BitmapFactory.Options()
        // A file that cannot be decoded returns here and leaves the preview unchanged.
        val bitmap = BitmapFactory.decodeFile(image.path, options) ?: return

        rotateImage(bitmap, orientation)
    }

    public fun generateVideoRequestBody(videoFile: File) {
        // The file size in bytes is the progress divisor: a count of 500000 on a 2000000-byte file
        // posts 25. postValue works from any thread.
        val length = videoFile.length().toFloat()
        videoLiveData.value =
            RestUtils.getCountingTypedFile(videoFile) { l ->
                setPercentageProgressLiveData.postValue(
                    ((l.toFloat() / length) * 100).toInt()
                )
            }

        val retriever = MediaMetadataRetriever()
        retriever.setDataSource(videoFile.path)
        // getFrameAtTime takes microseconds, so the preview is the frame near one millisecond in;
        // rotation 0 publishes it unrotated.
        val bitmap = retriever.getFrameAtTime(1000)
        retriever.release()
        bitmap?.let {
            rotateImage(it, 0)
        }
    }

    public fun rotateImage(imageOriginal: Bitmap, orientation: Int) {
        val width = imageOriginal.width
        val height = imageOriginal.height

        var matrix: Matrix? = null

        // A value of 0 or 1 means no rotation, and the original bitmap is published as is. For 90,
        // a rotated, filtered copy is made.
        if (orientation > 1) {
            matrix = Matrix()
            matrix.postRotate(orientation.toFloat())
        }

        if (matrix != null) {
            imageLiveData.value = Bitmap.createBitmap(imageOriginal, 0, 0, width, height,
                matrix, true)
        } else {
            imageLiveData.value = imageOriginal
        }

    }

    public fun uploadPhoto(createStory: Boolean) {
        isShowProgressLiveData.value = true

        val nativeImageData = ByteArrayOutputStream()

        // A holder keeps a null value when its date was not set, and that null is sent in the
        // request.
        val startDate: ValueHolder<String> = ValueHolder()
        val finishDate: ValueHolder<String> = ValueHolder()

        startStoryDate?.let {
            startDate.value = dateFormat.format(it)
        }

        finishStoryDate?.let {
            finishDate.value = dateFormat.format(it)
        }

        // Dates are formatted before this point. The compression and request are posted to the
        // current thread's looper, so they run after this method returns.
        Handler().post {

            // Uses JPEG quality 90. With no preview bitmap nothing is written, and the slide bytes
            // are empty.
            imageLiveData.value?.compress(Bitmap.CompressFormat.JPEG, 90, nativeImageData)

            val typedFile = NamedTypedByteArray(
                "image/jpeg", "slide.jpg", nativeImageData.toByteArray()
            )

            // No request is made when no action key-value was set in init; progress is hidden and
            // an error is published instead.
            if (storyActionKeyValueLiveData.value != null) {
                mRestApi.addSlideToStory(
                    mStoryController.getProductId(),
                    createStory,
                    isShowBottomActionViewLiveData.value,
                    storyActionKeyValueLiveData.value?.key,
                    startDate.value,
                    finishDate.value,
                    appStartStory,
                    typedFile,
                    videoLiveData.value
                ).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : Observer<AddStoryResponse?> {
                        // Completion, not onNext, marks success, and StoryUploaded is the event
                        // that makes TakePhotoStoryFragment go back.
                        override fun onCompleted() {
                            isShowProgressLiveData.value = false
                            isDataUploadedLiveData.value = true
                            EventBus.post(StoryUploaded())
                        }

                        override fun onError(e: Throwable) {
                            isShowProgressLiveData.value = false
                            isShowErrorLiveData.value = e
                        }

                        override fun onNext(addStoryResponse: AddStoryResponse?) {
                        }
                    })
            } else {
                isShowProgressLiveData.value = false
                isShowErrorLiveData.value = IllegalStateException("No story action is set")
            }

        }

    }

    public fun setShowAppOpenStory(mShowAppOpenStory: Boolean?) {
        this.appStartStory = mShowAppOpenStory
    }

    public fun setStartDate(mStartStoryDate: Date?) {
        this.startStoryDate = mStartStoryDate
    }

    public fun setFinishDate(mFinishStoryDate: Date?) {
        this.finishStoryDate = mFinishStoryDate
    }

}
