/*
 * Completion handler for one request in a batch of photo staging calls. It stores the staged image
 * URI at its own index in the shared results array. If the request fails, it records the exception
 * at the same index in the batch's errors instead. Either way it counts down the latch, so a
 * waiting thread can tell that one more request has finished.
 */
package com.bank

import com.facebook.FacebookException
import com.facebook.FacebookGraphResponseException
import com.facebook.GraphRequest
import java.util.concurrent.CountDownLatch

class PhotoStagingCallback (
    val results: Array<String?>,
    val index: Int,
    val owner: PhotoStaging.Batch,
    val latch: CountDownLatch
) : GraphRequest.Callback {

    override fun onCompleted(response: GraphResponse) {
        try {
            val error = response.error
            if (error != null) {
                throw FacebookGraphResponseException(
                    response,
                    error.errorMessage ?: "Error staging photo."
                )
            }
            val data = response.jsonObject ?: throw FacebookException("Error staging photo.")
            val stagedImageUri = data.optString("uri") ?: throw FacebookException("Error staging photo.")
            results[index] = stagedImageUri
        } catch (exception: Exception) {
            owner.errors[index] = exception
        }
        // The countdown sits outside the try, so it runs on success and failure alike. A waiter on
        // the latch is released once every request has reported.
        latch.countDown()
    }

}
