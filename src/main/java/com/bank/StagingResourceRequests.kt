/*
 * Builds a Graph API request that uploads an image to the user's staging resources. A file URI is
 * opened as a read-only descriptor, a content URI is passed as it is, and any other scheme is
 * rejected. Both accepted paths POST the same one-entry bundle under the key "file".
 */
package com.bank

import android.net.Uri
import android.os.Bundle
import android.os.ParcelFileDescriptor
import com.facebook.AccessToken
import com.facebook.FacebookException
import com.facebook.GraphRequest
import java.io.File
import java.io.FileNotFoundException

object StagingResourceRequests {

    @JvmStatic
    @Throws(FileNotFoundException::class)
    fun createStagingResourceRequest(
        accessToken: AccessToken?,
        imageUri: Uri,
        callback: PhotoStagingCallback?,
    ): GraphRequest {
        val imagePath = imageUri.path
        val isFile = "file".equals(imageUri.scheme, ignoreCase = true)
        // A file URI with no path skips this branch and then fails the content check below, so it
        // ends in the exception.
        if (isFile && imagePath != null) {
            val resourceWithMimeType = GraphRequest.ParcelableResourceWithMimeType(
                ParcelFileDescriptor.open(File(imagePath), ParcelFileDescriptor.MODE_READ_ONLY)
            )
            val parameters = Bundle(1)
            parameters.putParcelable("file", resourceWithMimeType)
            return GraphRequest(accessToken, "me/staging_resources", parameters, HttpMethod.POST, callback)
        }
        val isContent =
            "content".equals(imageUri.scheme, ignoreCase = true)
        if (!isContent) {
            throw FacebookException("The image Uri must be either a file:// or content:// Uri")
        }
        val resourceWithMimeType = GraphRequest.ParcelableResourceWithMimeType(imageUri)
        val parameters = Bundle(1)
        parameters.putParcelable("file", resourceWithMimeType)
        return GraphRequest(accessToken, "me/staging_resources", parameters, HttpMethod.POST, callback)
    }
}
