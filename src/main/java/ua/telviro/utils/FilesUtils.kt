/*
 * Copies the content behind a URI into a file inside the uploaded folder of the app cache
 * directory, so picked media can be handled as an ordinary file, and deleteUploadedFolder clears
 * that folder afterwards. The copy methods share one pattern: make the folder, choose a file name,
 * stream the bytes over, and turn any exception into a Crashlytics report and a null result. The
 * remaining helpers get a MIME type or an extension from the ContentResolver or MimeTypeMap, with
 * fixed fallbacks where a type must be returned.
 */
package ua.telviro.utils

import com.google.firebase.crashlytics.FirebaseCrashlytics
import android.content.Context
import android.net.Uri
import android.webkit.MimeTypeMap
import com.esafirm.imagepicker.helper.ImagePickerUtils
import com.esafirm.imagepicker.model.Image
import java.io.File
import java.io.FileOutputStream

object FilesUtils {

    private const val UPLOADED_FOLDER = "/uploaded/"

    /**
     * Creates File by image URI.
     * @param context - application context
     * @param image - image representing the file
     */
    @JvmStatic
    fun createFileFromInputStream(context: Context?, image: Image): File? {
        try {
            val f = File(context?.cacheDir, UPLOADED_FOLDER)
            if (!f.exists()) {
                // The mkdirs result is not checked; if the folder cannot be made, opening the
                // output stream throws and the catch returns null.
                f.mkdirs()
            }

            // An image without a URI or a name yields null, though the folder may already have
            // been created by then.
            val uri = image.uri ?: return null
            val imgFileName = image.name ?: return null
            val inputStream = context?.contentResolver?.openInputStream(uri) ?: return null
            // A file with the same name already in the folder is overwritten, since
            // FileOutputStream truncates it.
            val file = File(f, imgFileName)
            // Marks the copy writable for every user, not only the owner.
            file.setWritable(true, false)

            FileOutputStream(file).use { stream ->
                inputStream.use { input ->
                    val buffer = ByteArray(1024)
                    var bytesRead: Int
                    // read returns -1 at the end of the stream, which ends the loop; a 2500-byte
                    // source is written as 1024, 1024 and 452 bytes.
                    while (input.read(buffer).also { bytesRead = it } > 0) {
                        stream.write(buffer, 0, bytesRead)
                    }
                }
            }
            return file
        } catch (e: Exception) {
            // Any failure, including an I/O error partway through the copy, is reported here and
            // the method falls through to return null.
            FirebaseCrashlytics.getInstance().recordException(e)
            e.printStackTrace()
        }
        return null
    }

    // Deletes the temporary folder with uploaded files
    @JvmStatic
    fun deleteUploadedFolder(context: Context) {
        // Removes the folder and every copy made by the createFileFromInputStream overloads; the
        // next copy recreates the folder.
        File(context.cacheDir, UPLOADED_FOLDER).deleteRecursively()
    }

    /**
     * Looks up the MIME type the ContentResolver reports for the URI and maps it to an extension,
     * such as image/png to png; a null context, a null URI or an unknown type gives null.
     */
    @JvmStatic
    fun getFileExtension(context: Context?, imageUri: Uri?): String? {
        if (context != null && imageUri != null) {
            val contentResolver = context.getContentResolver()
            val mimeTypeMap = MimeTypeMap.getSingleton()
            val type = contentResolver?.getType(imageUri)
            return mimeTypeMap.getExtensionFromMimeType(type)
        }
        return null
    }

    /**
     * Takes the extension from the end of the URL string and maps it to a MIME type, so photo.png
     * gives image/png; a URL whose extension has no known type gives image/jpeg, so the result is
     * never null.
     */
    @JvmStatic
    fun getMimeType(url: String?): String {
        var type: String? = null
        val ext = MimeTypeMap.getFileExtensionFromUrl(url)
        if (ext != null) type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext)
        return type ?: "image/jpeg"
    }

    @JvmStatic
    fun getType(context: Context, image: Image): String {
        var type: String? = (if (image.uri != null) {
            context.contentResolver.getType(image.uri)
        } else {
            null
        })
        if (type == null) {
            type = if (ImagePickerUtils.isVideoFormat(image)) "video/*" else "image/jpeg"
        }
        return type
    }

    @JvmStatic
    fun isVideoFormat(context: Context?, imageUri: Uri?): Boolean {
        // Goes from URI to extension and back to a MIME type, so the answer depends on the
        // reported type having a known extension; only types starting with video count.
        val extension = getFileExtension(context, imageUri)
        val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
        return (mimeType != null && mimeType.startsWith("video"))
    }

    /**
     * Creates File by image URI.
     * @param context - application context
     * @param uri - image URI representing the file
     */
    @JvmStatic
    fun createFileFromInputStream(context: Context?, uri: Uri): File? {
        // Every file copied through this overload gets a .jpg suffix, whatever its real type.
        return createFileFromInputStream(context, uri, "jpg")
    }

    /**
     * Creates File by image URI.
     * @param context - application context
     * @param imageUri - image URI representing the file
     */
    @JvmStatic
    fun createFileFromInputStream(context: Context?, imageUri: Uri?, defaultExtension: String?): File? {
        // Unlike the Image overload, this one builds the file name from the URI path instead of
        // taking a supplied name.
        try {
            val f = File(context?.cacheDir, UPLOADED_FOLDER)
            if (!f.exists()) {
                f.mkdirs()
            }

            if (imageUri == null) {
                return null
            }

            // The name is the last path segment plus the given extension, so path
            // /external/images/media/42 with jpg gives 42.jpg; a URI with no path throws here and
            // ends in the catch.
            val imgFileName = imageUri.path!!.let {
                if (it.contains(File.separator)) {
                    it.substring(it.lastIndexOf(File.separator) + 1)
                } else {
                    it
                }
            }.let {
                "$it.$defaultExtension"
            }

            val inputStream = context?.contentResolver?.openInputStream(imageUri) ?: return null
            val file = File(f, imgFileName)
            file.setWritable(true, false)

            // The copy loop matches the Image overload, and use closes both streams even when a
            // write fails.
            FileOutputStream(file).use { stream ->
                inputStream.use { input ->
                    val buffer = ByteArray(1024)
                    var bytesRead: Int
                    while (input.read(buffer).also { bytesRead = it } > 0) {
                        stream.write(buffer, 0, bytesRead)
                    }
                }
            }
            return file
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            e.printStackTrace()
        }
        return null
    }
}
