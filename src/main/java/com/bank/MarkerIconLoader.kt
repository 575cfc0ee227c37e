/*
 * Builds a Google Maps marker icon from an image URL, loading it with Glide on the IO dispatcher.
 * The image is scaled to a 44-unit square. If any exception occurs, it draws the given drawable
 * resource at its intrinsic size instead. The result is null only when that fallback drawable
 * cannot be found.
 */
package com.bank

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.core.content.ContextCompat
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.more.branchesandatms.MapFragment
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Dispatchers.IO is required because futureTarget.get() blocks until Glide finishes.
 */
suspend fun MapFragment.loadMarkerIcon(url: String, defaultIcon: Int): BitmapDescriptor? = withContext(Dispatchers.IO) {
    try {
        val futureTarget = Glide.with(requireContext()).asBitmap()
            .load(url)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .submit()

        // Copying keeps the pixels valid after clear releases Glide's bitmap; a null config falls
        // back to ARGB_8888.
        val bitmap = futureTarget.get().let { it.copy(it.config ?: Bitmap.Config.ARGB_8888, false) }
        Glide.with(requireContext()).clear(futureTarget)

        val iconSize = resources.scaleByDensity(44f).toInt()
        // Both sides use iconSize, so a non-square image is stretched, not letterboxed.
        val scaledBitmap = Bitmap.createScaledBitmap(bitmap, iconSize, iconSize, true)
        BitmapDescriptorFactory.fromBitmap(scaledBitmap)
    } catch (e: Exception) {
        e.printStackTrace()
        // Fall back to drawing the bundled drawable
        val drawable = ContextCompat.getDrawable(requireContext(), defaultIcon)
        drawable?.let {
            val canvas = Canvas()
            val bitmap = Bitmap.createBitmap(
                it.intrinsicWidth,
                it.intrinsicHeight,
                Bitmap.Config.ARGB_8888
            )
            canvas.setBitmap(bitmap)
            // Bounds must match the bitmap or the drawable would draw at its previous or zero
            // bounds.
            it.setBounds(0, 0, it.intrinsicWidth, it.intrinsicHeight)
            it.draw(canvas)
            BitmapDescriptorFactory.fromBitmap(bitmap)
        }
    }
}
