/*
 * Prepares local photos for upload and display and describes picked files. For uploads,
 * loadBitmapBytes reads the image bounds through getResolution, picks a power-of-two sample size,
 * decodes at that size, and re-encodes the image as JPEG. writeMetadata then copies the source
 * file's EXIF block onto the new bytes. getFileDetails builds a Bundle of mime type, name, size
 * and orientation from the content resolver, and falls back to EXIF and to getPath when the
 * resolver leaves fields empty. The rotation helpers and the Glide helpers (accept header, circle
 * crop, lifecycle-scoped RequestManager, error listener) are independent, and the object holds no
 * mutable state.
 */
package ua.telviro.utils

import android.content.ContentUris
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.util.Log
import android.util.Pair
import android.webkit.MimeTypeMap
import android.widget.ImageView

import androidx.exifinterface.media.ExifInterface

import com.bumptech.glide.load.DataSource as ImageDataSource
import org.apache.sanselan.Sanselan
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.RequestManager
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.load.model.GlideUrl
import org.apache.sanselan.formats.jpeg.JpegImageMetadata
import com.bumptech.glide.load.model.LazyHeaders
import com.bumptech.glide.request.target.ViewTarget
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.GlideException

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException

import org.apache.sanselan.ImageReadException
import org.apache.sanselan.ImageWriteException
import org.apache.sanselan.formats.jpeg.exifRewrite.ExifRewriter

import ua.telviro.ui.main.MainActivity
import ua.telviro.ui.tools.UiUtils

object ImageUtils {

    /**
     * Receives true from RequestErrorListener when Glide delivers a resource and false when the
     * load fails.
     */
    interface MKImageLoadListener {
        fun onLoad(success: Boolean)
    }

    /**
     * JPEG quality on Bitmap.compress's 0–100 scale, used for both scaled uploads and in-place
     * rotation.
     */
    const val DEFAULT_JPEG_COMPRESSION = 80
    const val MAX_PHOTO_DIMENSION = 1600


     /**
      * Decodes with the sample size from calculateInsampleSize, so a 4000x3000 file with
      * maxDimension 1600 halves twice (2000x1500, then 1000x750) and decodes at about 1000x750.
      * Returns null when the file can't be decoded. Unreadable bounds come back as -1, which keeps
      * the sample size at 1.
      */
     @JvmStatic
     fun loadScaledBitmap(filePath: String, maxDimension: Int): Bitmap? {
        val imgRes = getResolution(filePath)

        val options = BitmapFactory.Options()
        // BitmapFactory treats inSampleSize as a power of two, which the halving loop always
        // produces.
        options.inSampleSize = calculateInsampleSize(
            imgRes.first, imgRes.second,
            maxDimension
        )

        return BitmapFactory.decodeFile(filePath, options)
    }

     /**
      * Bitmap.compress writes no EXIF, so the original file's metadata is grafted back afterwards.
      * If decoding fails, nothing is compressed and an empty array is passed on to writeMetadata.
      */
     @JvmStatic
     fun loadBitmapBytes(filePath: String, maxDimension: Int): ByteArray {
        val scaledBmp = loadScaledBitmap(
            filePath,
            maxDimension
        )
        val baos = ByteArrayOutputStream()
        scaledBmp?.compress(
            Bitmap.CompressFormat.JPEG,
            DEFAULT_JPEG_COMPRESSION, baos
        )
        // Frees the pixel memory as soon as the JPEG bytes exist; the bitmap must not be touched
        // after this.
        scaledBmp?.recycle()
        return writeMetadata(
            filePath,
            baos.toByteArray()
        )
    }

    // Doubles the sample size, halving both dimensions, until neither exceeds maxSize
    private fun calculateInsampleSize(width: Int, height: Int, maxSize: Int): Int {
        var height = height
        var width = width
        var inSampleSize = 1

        // Integer halving floors, so 3201x2400 with maxSize 1600 gives 1600x1200 after one pass
        // and a sample size of 2.
        while (width > maxSize || height > maxSize) {
            inSampleSize *= 2
            width /= 2
            height /= 2
        }

        return inSampleSize
    }

    /**
     * Reads only the bounds, never the pixels. The result is true only when both width and height
     * are within the limit.
     */
    @JvmStatic
    fun checkDimensions(filePath: String, maxPhotoDimension: Int): Boolean {
        val imgRes = getResolution(filePath)
        Log.d( "Upload", "Dimensions are " + imgRes.first + "x" + imgRes.second )
        return imgRes.first <= maxPhotoDimension && imgRes.second <= maxPhotoDimension
    }

    /**
     * inJustDecodeBounds makes decodeFile fill outWidth and outHeight and return no bitmap, so no
     * pixel memory is allocated; first is the width and second is the height.
     */
    @JvmStatic
    fun getResolution(imagePath: String?): Pair<Int, Int> {
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(imagePath, options)
        return Pair(options.outWidth, options.outHeight)
    }

     /**
      * Wraps the URL so the server sees an Accept header that lists WebP first with a wildcard
      * fallback; the header is attached to each Glide fetch of this model.
      */
     @JvmStatic
     fun addAcceptHeader(url: String?): GlideUrl {
        val headers = LazyHeaders.Builder()
            .addHeader("Accept", "image/webp, */*")
            .build()

        return GlideUrl(url, headers)
    }

     /**
      * Both callbacks return false, so Glide still applies its own handling, such as an error
      * placeholder or setting the drawable on the target. The two secondary constructors cover
      * hide-only and notify-only use.
      */
     class RequestErrorListener @JvmOverloads constructor(
        private val mHideOnLoadError : Boolean,
        private val mListener: MKImageLoadListener?
    ): RequestListener<Drawable> {
        constructor(hideOnLoadError : Boolean) : this(hideOnLoadError, null)
        constructor(listener : MKImageLoadListener?) : this(false, listener)

        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Drawable>,
            isFirstResource: Boolean
        ): Boolean {
            // Only view-backed targets expose a view to hide; other targets are left alone and
            // only the listener is notified.
            if (mHideOnLoadError && target is ViewTarget<*, *>) {
                UiUtils.hide(target.view)
            }

            mListener?.onLoad(false)

            return false
        }

        override fun onResourceReady(
            resource: Drawable,
            model: Any,
            target: Target<Drawable>?,
            dataSource: ImageDataSource,
            isFirstResource: Boolean
        ): Boolean {
            mListener?.onLoad(true)
            return false
        }
    }

     /**
      * A null path returns without starting a request, so the ImageView keeps whatever it already
      * shows. The path is treated as a local file and turned into a file Uri.
      */
     @JvmStatic
     fun loadCircleCropBitmap(path: String?, imageView: ImageView) {
        if (path == null) {
            return
        }
        val uri = Uri.fromFile(File(path))
        val context = imageView.context
        getGlide(context)
            .load(uri)
            .apply(RequestOptions.circleCropTransform())
            .into(imageView)
    }

     /**
      * When the main activity has a current fragment, requests are tied to that fragment's
      * lifecycle and pause or clear with it; otherwise they are tied to the given context.
      */
     @JvmStatic
     fun getGlide(context: Context): RequestManager {
        val currentMainFragment = MainActivity.getMainActivity(context)?.currentFragment
        return if (currentMainFragment != null) {
            Glide.with(currentMainFragment)
        } else Glide.with(context)
    }

    /**
     * Maps only the three pure rotation tags, so ORIENTATION_ROTATE_270 gives 270. Normal,
     * mirrored or transposed tags, a null exif and a missing tag all return defOrientation.
     */
    @JvmStatic
    fun exifOrientationToDegrees(exif: ExifInterface?, defOrientation: Int): Int {
        val exifOrientation = exif?.getAttributeInt(
            ExifInterface.TAG_ORIENTATION,
            defOrientation
        ) ?: return defOrientation
        if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_90) {
            return 90
        } else if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_180) {
            return 180
        } else if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_270) {
            return 270
        }
        return defOrientation
    }

     /**
      * Returns a Bundle with keys "mime", "name", "size" and "orientation". Each later step fills
      * only the fields that earlier steps left empty or zero.
      */
     @JvmStatic
     fun getFileDetails(context: Context, uri: Uri): Bundle {
        val contentResolver = context.contentResolver
        var mimeType = contentResolver.getType(uri)

        // Falls back to an extension lookup when the resolver reports no type.
        if (mimeType == null) {
            mimeType = getMimeType(uri)
        }

        var displayName: String? = null
        var size: Long = 0
        var orientation = 0

        // With a null projection the provider returns whatever columns it has, so every column
        // index is checked for -1 before use.
        val returnCursor = contentResolver.query(uri, null, null, null, null)
        if (returnCursor != null) {
            returnCursor.use {
                if (it.moveToFirst()) {
                    val nameIndex = it.run {
                        getColumnIndex(OpenableColumns.DISPLAY_NAME)
                    }

                    val sizeIndex = it.run {
                        getColumnIndex(OpenableColumns.SIZE)
                    }

                    displayName =
                        if (nameIndex != -1) {
                            it.getString(nameIndex)
                        } else {
                            null
                        }

                    size =
                        if (sizeIndex != -1) {
                            it.getLong(sizeIndex)
                        } else {
                            0
                        }

                    // Only providers that expose an "orientation" column, as media-store image
                    // rows do, set this value; for others it stays 0.
                    val orientationIndex = it.run {
                        getColumnIndex("orientation")
                    }

                    if (orientationIndex >= 0) {
                        orientation = it.getInt(orientationIndex)
                    }
                }
            }
        }

        // Runs only when no positive orientation came from the cursor. runCatching swallows any
        // failure, such as a denied descriptor or a non-image file, and the orientation stays at
        // its current value.
        if (orientation <= 0) {
            runCatching {
                val input = context.contentResolver.openFileDescriptor(uri, "r")
                if (input != null) {
                    input.use {
                        val fileDescriptor = it.fileDescriptor
                        val exifInterface = ExifInterface(fileDescriptor)
                        // The current value is passed as the default, so unrotated or unrecognised
                        // tags keep it unchanged.
                        orientation = exifOrientationToDegrees(
                            exifInterface,
                            orientation
                        )
                    }
                }

            }
        }

        // A missing or zero size triggers a lookup of a real file path. That path also supplies
        // the name when the cursor gave none; File.length reports 0 for a missing file.
        if (size == 0L) {
            val path = getPath(context, uri)
            if (path != null) {
                val file = File(path)
                if (displayName == null) {
                    displayName = file.name
                }
                size = file.length()
            }
        }

        return Bundle().apply {
            putString("mime", mimeType)
            putString("name", displayName)
            putLong("size", size)
            putInt("orientation", orientation)
        }
    }

    @JvmStatic
    fun getMimeType(uri: Uri?): String? {
        var mimeType: String? = null
        if (uri == null) {
            return null
        }
        val fileExtension = MimeTypeMap.getFileExtensionFromUrl(
            uri.toString()
        )
        val mime = MimeTypeMap.getSingleton()
        if (mime.hasExtension(fileExtension)) {
            mimeType = mime.getMimeTypeFromExtension(fileExtension)
        }
        return mimeType
    }

    /**
     * Returns a new filtered bitmap rotated about the origin with its bounds recomputed; the input
     * bitmap is not recycled, and the caller owns both.
     */
    private fun rotateImage(img: Bitmap, degree: Int): Bitmap {
        val matrix = Matrix()
        matrix.postRotate(degree.toFloat())
        return Bitmap.createBitmap(img, 0, 0, img.width, img.height, matrix, true)
    }

    /**
     * Reads the orientation from the file at path, not from the bitmap. Only the three rotation
     * tags change the image; any other tag, or an IOException while reading EXIF, returns img
     * unchanged.
     */
    @JvmStatic
    fun rotateImageIfRequired(img: Bitmap, path: String): Bitmap {
        try {
            val ei = ExifInterface(path)
            val orientation =
                ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)

            return when (orientation) {
                ExifInterface.ORIENTATION_ROTATE_90 -> rotateImage(img, 90)
                ExifInterface.ORIENTATION_ROTATE_180 -> rotateImage(img, 180)
                ExifInterface.ORIENTATION_ROTATE_270 -> rotateImage(img, 270)
                ExifInterface.ORIENTATION_NORMAL -> return img
                else -> return img
            }
        } catch (ioe: IOException) {
            Log.e("Reviews", "Failed to rotate an image: " + ioe.message)
            return img
        }
    }

     /**
      * Overwrites the file in place with an upright JPEG. The re-encoded file carries no EXIF
      * orientation, so viewers do not rotate it a second time. An undecodable file is returned
      * untouched, and write errors are printed while the file is still returned.
      */
     @JvmStatic
     fun rotateImageLikeFile(path: String): File {
        val imageFile = File(path)
        val decodedBmp = BitmapFactory.decodeFile(path) ?: return imageFile
        val imgBmp = rotateImageIfRequired(decodedBmp, path)
        try {
            imageFile.outputStream().buffered().use { img ->
                imgBmp.compress(Bitmap.CompressFormat.JPEG, DEFAULT_JPEG_COMPRESSION, img)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return imageFile
    }

    /**
     * Resolves a Uri to a filesystem path. An external-storage document "primary:DCIM/a.jpg"
     * becomes the external storage directory plus "/DCIM/a.jpg". A downloads document "raw:/x"
     * becomes "/x", and a numeric downloads id is looked up under public_downloads. A media
     * document "image:42" is queried in the image table with _id=42, and file Uris return their
     * path. Other cases return null.
     */
    @JvmStatic
    fun getPath(context: Context, uri: Uri): String? {
        if (DocumentsContract.isDocumentUri(context, uri)) {
            if (uri.authority == "com.android.externalstorage.documents") {
                val docId = DocumentsContract.getDocumentId(uri)
                // dropLastWhile trims trailing empty pieces that the split leaves behind.
                val split = docId.split(Regex(":")).dropLastWhile { it.isEmpty() }.toTypedArray()
                val type = split[0]
                if ("primary".equals(type, ignoreCase = true)) {
                    return Environment.getExternalStorageDirectory().toString() + "/" + split[1]
                }
            } else if (uri.authority == "com.android.providers.downloads.documents") {
                return if (DocumentsContract.getDocumentId(uri).startsWith("raw:")) {
                    DocumentsContract.getDocumentId(uri).substring(4)
                } else {
                    // A non-numeric document id makes this null, and getDataColumn then returns
                    // null.
                    @Suppress("HttpUrlsUsage") val contentUri = try {
                        ContentUris.withAppendedId(
                            (Uri.parse("content://downloads/public_downloads")),
                            java.lang.Long.valueOf(DocumentsContract.getDocumentId(uri))
                        )
                    } catch (e: NumberFormatException) {
                        null
                    }
                    getDataColumn(context, contentUri, null, null)
                }
            } else if (uri.authority == "com.android.providers.media.documents") {
                val docId = DocumentsContract.getDocumentId(uri)
                val split = docId.split(Regex(":")).dropLastWhile { it.isEmpty() }.toTypedArray()
                val type = split[0]
                var contentUri: Uri? = null
                // Document types other than image, video and audio leave contentUri null, so the
                // lookup returns null.
                when (type) {
                    "image" -> {
                        contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                    }

                    "video" -> {
                        contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                    }

                    "audio" -> {
                        contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                    }
                }
                val selection = "_id=?"
                val selectionArgs =
                    arrayOf<String>(split[1])
                return getDataColumn(context, contentUri, selection, selectionArgs)
            }
        } else if ("content".equals(uri.scheme, ignoreCase = true)) {
            // For this authority the last path segment is returned as the path without any query.
            return if (uri.authority == "com.google.android.apps.photos.content") {
                uri.lastPathSegment
            } else {
                getDataColumn(context, uri, null, null)
            }
        } else if ("file".equals(uri.scheme, ignoreCase = true)) {
            return uri.path
        }

        return null
    }

     /**
      * Queries only the media DATA column and reads the first row. A null uri or an empty cursor
      * gives null, and a provider without that column makes getColumnIndexOrThrow throw.
      */
     private fun getDataColumn(
        context: Context,
        uri: Uri?,
        selection: String?,
        selectionArgs: Array<String>?
    ): String? {
        if (uri == null) {
            return null
        }

        val column = MediaStore.Images.Media.DATA
        val projection = arrayOf<String>(column)
        val cursor =
            context.contentResolver.query(
                uri,
                projection,
                selection,
                selectionArgs,
                null
            )
        if (cursor != null) {
            cursor.use {
                if (it.moveToFirst()) {
                    val index = it.run {
                        getColumnIndexOrThrow(column)
                    }
                    return it.getString(index)
                }
            }
        }
        return null
    }

    /**
     * Reads EXIF from the original file with Sanselan and rewrites it into data without
     * re-encoding the image. A non-JPEG source or a JPEG without EXIF returns data unchanged. The
     * caught errors, including missing library classes at runtime, are logged and data is returned
     * unchanged.
     */
    @JvmStatic
    fun writeMetadata(filePath: String, data: ByteArray): ByteArray {
        try {
            val metadata = Sanselan.getMetadata(File(filePath))
            if (metadata is JpegImageMetadata) {
                val jpegMetadata = metadata
                val outputSet = jpegMetadata.exif?.getOutputSet()
                if (outputSet != null) {
                    val os = ByteArrayOutputStream()
                    ExifRewriter().updateExifMetadataLossless(data, os, outputSet)
                    return os.toByteArray()
                } else {
                    return data
                }
            } else {
                return data
            }
        } catch (ignore : NoClassDefFoundError ) {
            Log.e("reviews", "Failed to write metadata to an image: " + ignore.message)
            return data
        } catch (ire: ImageReadException) {
            Log.e("reviews", "Failed to write metadata to an image: " + ire.message)
            return data
        } catch (iwe: ImageWriteException) {
            Log.e("reviews", "Failed to write metadata to an image: " + iwe.message)
            return data
        } catch (ioe: IOException) {
            Log.e("reviews", "Failed to write metadata to an image: " + ioe.message)
            return data
        }
    }
}
