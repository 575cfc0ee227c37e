/*
 * Glide-based image helpers for View and ImageView. Most helpers return early on a null or empty
 * URL, then build a request that keeps memory caching and uses automatic disk caching, and finally
 * add per-call transforms. Loads are asynchronous, so the view changes only when Glide delivers
 * the image.
 */
package com.bank

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import java.io.File
import java.lang.Exception

fun View.loadBackgroundImage(url: String?) {
    // A null or empty URL leaves the current background untouched.
    url ?: return
    if (url.isEmpty()) {
        return
    }
    try {
        Glide
            .with(context)
            .load(url)
            .skipMemoryCache(false)
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .into(object : CustomTarget<Drawable>() {
                override fun onLoadCleared(placeholder: Drawable?) {
                }

                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                    this@loadBackgroundImage.background = resource
                }
            })
    } catch (ignored: Exception) {
        // Loading failures leave the background unchanged
    }
}

fun ImageView.loadImageBytes(bytes: ByteArray) {

    Glide
        .with(context)
        .load(bytes)
        .centerInside()
        .circleCrop()
        .skipMemoryCache(false)
        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
        .into(this)
}

fun ImageView.loadImage(
    url: String?,
    circle: Boolean = false,
    force: Boolean = false,
    roundRad: Int? = null
) {
    url ?: return
    if (url.isEmpty()) {
        return
    }
    val glide = Glide
        .with(context)
        .load(url)
        .centerInside()
        .skipMemoryCache(false)
        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)

    if (circle) {
        glide.circleCrop()
    }
    roundRad?.let {
        glide.transform(RoundedCorners(roundRad))
    }

    // When force is set, waitForLayout makes the target wait for layout to measure the view before
    // loading, even if a size is already known from the layout params.
    glide.into(this)
        .apply {
            if (force) {
                waitForLayout()
            }
        }
}

/**
 * Single-argument form of loadImage, with no circle, no rounding and no forced layout wait.
 */
fun ImageView.loadImageUrl(url: String?) = loadImage(url)

/**
 * Shows the image file at path, such as a photo just taken. Nothing is cached, because a retake
 * writes a new picture to the same path.
 */
fun ImageView.loadImageFromFile(path: String) {
    Glide
        .with(context)
        .load(File(path))
        .centerInside()
        .skipMemoryCache(true)
        .diskCacheStrategy(DiskCacheStrategy.NONE)
        .into(this)
}

fun ImageView.loadImageOrPlaceholder(url: String?, placeholder: Int) {
    // A null or blank URL shows the placeholder at once. Otherwise the placeholder appears only if
    // the load fails, through onLoadFailed.
    if (url != null && !StringUtils3.isBlank(url)) {
        Glide
            .with(context)
            .asDrawable()
            .load(url)
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .into(object : CustomTarget<Drawable>() {
                override fun onLoadCleared(placeholder: Drawable?) {
                }

                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                    this@loadImageOrPlaceholder.setImageDrawable(resource)
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    this@loadImageOrPlaceholder.setImageResource(placeholder)
                }
            })
    } else {
        setImageResource(placeholder)
    }
}
