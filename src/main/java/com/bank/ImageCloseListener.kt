/*
 * Closes both the media image and its camera proxy once a Play services task completes, whether it
 * succeeded or failed.
 */
package com.bank

import android.media.Image
import androidx.camera.core.ImageProxy
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

class ImageCloseListener(
    val image: Image,
    val imageProxy: ImageProxy
) : OnCompleteListener<Any> {
    override fun onComplete(task: Task<Any>) {
        image.close()
        imageProxy.close()
    }
}
