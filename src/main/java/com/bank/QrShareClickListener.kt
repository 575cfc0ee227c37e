/*
 * Shares the fragment's QR image on click. It draws paymentStatus into a bitmap sized like the
 * on-screen QR view and saves it as a JPEG temp file in the cache directory. It then exposes the
 * file through FileProvider and opens a chooser for a send intent. Nothing happens when
 * paymentStatus is null.
 */
package com.bank

import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import androidx.core.content.FileProvider
import androidx.core.graphics.drawable.toBitmap
import com.rebbix.telviro.R
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date

class QrShareClickListener(val fragment: GenerateQrFragment) : View.OnClickListener {

    override fun onClick(view: View) {
        ViewUtils.lockClick(view)
        try {
            val paymentStatus = fragment.paymentStatus
            if (paymentStatus != null) {
                val bitmap = paymentStatus.toBitmap(
                    fragment.binding.qrCodeImage.width,
                    fragment.binding.qrCodeImage.height,
                    Bitmap.Config.ARGB_8888
                )
                // JPEG has no transparency, so the bitmap is marked opaque before compressing.
                bitmap.setHasAlpha(false)

                val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
                // The timestamp only prefixes the name; createTempFile adds a unique suffix, so
                // two clicks in one second get separate files.
                val sendQrFile: File = File.createTempFile(timeStamp, ".jpg", fragment.requireContext().cacheDir)

                FileOutputStream(sendQrFile).use { out ->
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)
                }

                val photoURI = FileProvider.getUriForFile(
                    fragment.requireContext(),
                    fragment.requireContext().packageName + ".provider",
                    sendQrFile
                )

                val intent = Intent(Intent.ACTION_SEND).apply {
                    putExtra(Intent.EXTRA_STREAM, photoURI)
                    type = "image/jpg"
                }
                fragment.startActivity(Intent.createChooser(intent, fragment.getString(R.string.send_requisites_send_qr_code_chooser_title)))
            }
        } catch (e: Exception) {
            // Sharing failures are silently ignored
        }
        // Placed outside the try, so the view is unlocked even after a failed share.
        view.postDelayed({ ViewUtils.unlockClick(view) }, 400L)
    }
}
