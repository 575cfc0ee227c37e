package com.bank

import android.view.View
import android.widget.ImageView

/**
 * The image loading functions of ImageLoader.kt, called as ImageLoader.loadImage(view, url) and
 * so on. Callers carried over from compiled code pass a trailing default-argument mask after the
 * last real argument; it is accepted and ignored.
 */
object ImageLoader {

    /**
     * Loads the url into the view (centre-inside); circle crops it, and roundRad rounds its
     * corners. A null or empty url leaves the view as it is.
     */
    @JvmStatic
    @JvmOverloads
    fun loadImage(
        view: ImageView,
        url: String?,
        circle: Boolean = false,
        force: Boolean = false,
        roundRad: Int? = null,
        @Suppress("UNUSED_PARAMETER") defaultsMask: Int = 0
    ) {
        view.loadImage(url, circle, force, roundRad)
    }

    @JvmStatic
    @JvmOverloads
    fun load(
        view: ImageView,
        url: String?,
        circle: Boolean = false,
        force: Boolean = false,
        roundRad: Int? = null,
        defaultsMask: Int = 0
    ) = loadImage(view, url, circle, force, roundRad, defaultsMask)

    @JvmStatic
    @JvmOverloads
    fun load2(
        view: ImageView,
        url: String?,
        circle: Boolean = false,
        force: Boolean = false,
        roundRad: Int? = null,
        defaultsMask: Int = 0
    ) = loadImage(view, url, circle, force, roundRad, defaultsMask)

    @JvmStatic
    @JvmOverloads
    fun loadUrl(view: ImageView, url: String?, circle: Boolean = false) = loadImage(view, url, circle)

    /**
     * Loads the url circle-cropped.
     */
    @JvmStatic
    fun loadImageCropped(view: ImageView, url: String?) = loadImage(view, url, circle = true)

    /**
     * Image bytes (such as a decoded base64 picture), always circle-cropped.
     */
    @JvmStatic
    fun load(view: ImageView, bytes: ByteArray) {
        view.loadImageBytes(bytes)
    }

    @JvmStatic
    fun loadBytes(view: ImageView, bytes: ByteArray) = load(view, bytes)

    /**
     * The same as load(view, url), for callers that import ImageLoader.load and call view.load(url).
     */
    @JvmStatic
    @JvmName("loadInto")
    fun ImageView.load(url: String?) = loadImage(this, url)

    @JvmStatic
    fun setPicture(view: ImageView, bytes: ByteArray) = load(view, bytes)

    /**
     * Sets the loaded image as the view's background; a null or empty url, or a failed load,
     * leaves the background as it is.
     */
    @JvmStatic
    fun loadBackground(view: View, url: String?) {
        view.loadBackgroundImage(url)
    }

    @JvmStatic
    fun loadBackgroundImage(view: View, url: String?) = loadBackground(view, url)

    /**
     * Shows the placeholder for a null or blank url and when the load fails.
     */
    @JvmStatic
    fun loadImageWithFallback(view: ImageView, url: String?, placeholder: Int) {
        view.loadImageOrPlaceholder(url, placeholder)
    }
}

/**
 * Loads the url into the view (centre-inside); a null or empty url leaves the view as it is.
 */
fun ImageView.load(url: String?) = loadImage(url)

/**
 * Image bytes (such as a decoded base64 logo), circle-cropped.
 */
fun ImageView.load(bytes: ByteArray) = loadImageBytes(bytes)

/*
 * Other names screens use for ImageLoader (ImageViewLoader.load(view, url), ...).
 */

typealias ImageViewLoader = ImageLoader

typealias ImageViewExt = ImageLoader
