/*
 * Collects a PIN of up to six characters and shows its length on six dot images: the first N dots
 * take the selected color and the rest take the default color. appendDigit and deleteDigit change
 * the pin string and then call updateDots. updateDots recolors every dot and reports the new pin
 * to the listener. showError tints all six dots red without touching the pin, and the next
 * updateDots call replaces that tint. setSelectedColor only stores the color, so the new color
 * shows from the next update on.
 */
package com.bank.creditdnepr.view

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import com.bank.StringUtilsKotlin
import com.rebbix.telviro.R

/**
 * A null context fails at construction because of the non-null assertion passed to FrameLayout.
 */
class AppPasswordRepeatView(context: Context?, attrs: AttributeSet?) : FrameLayout(context!!, attrs) {

    /**
     * Notified from updateDots after each change; when it is null, edits still recolor the dots
     * but no one is told.
     */
    var listener: OnPinChangeListener? = null
    /**
     * Assigning this directly neither recolors the dots nor notifies the listener until updateDots
     * is called.
     */
    var pin = ""

    // The layout has to be inflated before the pin dots are looked up
    init {
        inflate(getContext(), R.layout.layout_app_password_repeat, this)
    }

    /**
     * Each lookup yields null if the inflated layout lacks that id, so every tint call below uses
     * a safe call and a missing dot is simply skipped.
     */
    private val pinDot1: ImageView? = findViewById(R.id.ivPin1)
    private val pinDot2: ImageView? = findViewById(R.id.ivPin2)
    private val pinDot3: ImageView? = findViewById(R.id.ivPin3)
    private val pinDot4: ImageView? = findViewById(R.id.ivPin4)
    private val pinDot5: ImageView? = findViewById(R.id.ivPin5)
    private val pinDot6: ImageView? = findViewById(R.id.ivPin6)
    /**
     * Null means no custom color has been set, so filled dots fall back to the green resource
     * color.
     */
    private var selectedColor: Int? = null

    /**
     * Once six characters are held, further input is ignored: the pin and dots stay as they are
     * and the listener is not called.
     */
    fun appendDigit(digit: String) {
        if (pin.length >= 6) return
        pin = StringUtilsKotlin.appendString(pin, digit)
        updateDots()
    }

    /**
     * On an empty pin this does nothing, and the listener is not called either.
     */
    fun deleteDigit() {
        if (pin.isNotEmpty()) {
            // Drops only the last character, so "1234" becomes "123".
            pin = pin.substring(0, pin.length - 1)
            updateDots()
        }
    }

    /**
     * Neither clears the pin nor notifies the listener; the red tint lasts until the next
     * appendDigit, deleteDigit or updateDots call repaints the dots.
     */
    fun showError() {
        pinDot1?.let { ImageViewCompat.setImageTintList(it, ColorStateList.valueOf(ContextCompat.getColor(context, R.color.red_new_design))) }
        pinDot2?.let { ImageViewCompat.setImageTintList(it, ColorStateList.valueOf(ContextCompat.getColor(context, R.color.red_new_design))) }
        pinDot3?.let { ImageViewCompat.setImageTintList(it, ColorStateList.valueOf(ContextCompat.getColor(context, R.color.red_new_design))) }
        pinDot4?.let { ImageViewCompat.setImageTintList(it, ColorStateList.valueOf(ContextCompat.getColor(context, R.color.red_new_design))) }
        pinDot5?.let { ImageViewCompat.setImageTintList(it, ColorStateList.valueOf(ContextCompat.getColor(context, R.color.red_new_design))) }
        pinDot6?.let { ImageViewCompat.setImageTintList(it, ColorStateList.valueOf(ContextCompat.getColor(context, R.color.red_new_design))) }
    }

    /**
     * Public so that callers who assign pin directly can resync the dots and notify the listener.
     * Every branch sets all six dots, so any red tint left by showError is overwritten.
     */
    fun updateDots() {
        // The branch for length N fills dots 1 to N. For example, a length of 3 fills dots 1 to 3
        // with the selected or green color and resets dots 4 to 6 to the default. A length above
        // six, reachable only by assigning pin directly, matches no branch, so the dots keep their
        // previous tint while the listener is still called.
        when (pin.length) {
            // Empty pin: every dot goes back to the default color.
            0 -> {
                pinDot1?.let { ImageViewCompat.setImageTintList(it, ColorStateList.valueOf(ContextCompat.getColor(context, R.color.dot_default))) }
                pinDot2?.let { ImageViewCompat.setImageTintList(it, ColorStateList.valueOf(ContextCompat.getColor(context, R.color.dot_default))) }
                pinDot3?.let { ImageViewCompat.setImageTintList(it, ColorStateList.valueOf(ContextCompat.getColor(context, R.color.dot_default))) }
                pinDot4?.let { ImageViewCompat.setImageTintList(it, ColorStateList.valueOf(ContextCompat.getColor(context, R.color.dot_default))) }
                pinDot5?.let { ImageViewCompat.setImageTintList(it, ColorStateList.valueOf(ContextCompat.getColor(context, R.color.dot_default))) }
                pinDot6?.let { ImageViewCompat.setImageTintList(it, ColorStateList.valueOf(ContextCompat.getColor(context, R.color.dot_default))) }
            }
            1 -> {
                pinDot1?.let { ImageViewCompat.setImageTintList(it, ColorStateList.valueOf(selectedColor ?: ContextCompat.getColor(context, R.color.green_new_design))) }
                pinDot2?.let { ImageViewCompat.setImageTintList(it, ColorStateList.valueOf(ContextCompat.getColor(context, R.color.dot_default))) }
                pinDot3?.let { ImageViewCompat.setImageTintList(it, ColorStateList.valueOf(ContextCompat.getColor(context, R.color.dot_default))) }
                pinDot4?.let { ImageViewCompat.setImageTintList(it, ColorStateList.valueOf(ContextCompat.getColor(context, R.color.dot_default))) }
                pinDot5?.let { ImageViewCompat.setImageTintList(it, ColorStateList.valueOf(ContextCompat.getColor(context, R.color.dot_default))) }
                pinDot6?.let { ImageViewCompat.setImageTintList(it, ColorStateList.valueOf(ContextCompat.getColor(context, R.color.dot_default))) }
            }
            2 -> {
                pinDot1?.let { ImageViewCompat.setImageTintList(it, ColorStateList.valueOf(selectedColor ?: ContextCompat.getColor(context, R.color.green_new_design))) }
                pinDot2?.let { ImageViewCompat.setImageTintList(it, ColorStateList.valueOf(selectedColor ?: ContextCompat.getColor(context, R.color.green_new_design))) }
                pinDot3?.let { ImageViewCompat.setImageTintList(it, ColorStateList.valueOf(ContextCompat.getColor(context, R.color.dot_default))) }
                pinDot4?.let { ImageViewCompat.setImageTintList(it, ColorStateList.valueOf(ContextCompat.getColor(context, R.color.dot_default))) }
                pinDot5?.let { ImageViewCompat.setImageTintList(it, ColorStateList.valueOf(ContextCompat.getColor(context, R.color.dot_default))) }
                pinDot6?.let { ImageViewCompat.setImageTintList(it, ColorStateList.valueOf(ContextCompat.getColor(context, R.color.dot_default))) }
            }
            3 -> {
                pinDot1?.let { ImageViewCompat.setImageTintList(it, ColorStateList.valueOf(selectedColor ?: ContextCompat.getColor(context, R.color.green_new_design))) }
                pinDot2?.let { ImageViewCompat.setImageTintList(it, ColorStateList.valueOf(selectedColor ?: ContextCompat.getColor(context, R.color.green_new_design))) }
                pinDot3?.let { ImageViewCompat.setImageTintList(it, ColorStateList.valueOf(selectedColor ?: ContextCompat.getColor(context, R.color.green_new_design))) }
                pinDot4?.let { ImageViewCompat.setImageTintList(it, ColorStateList.valueOf(ContextCompat.getColor(context, R.color.dot_default))) }
                pinDot5?.let { ImageViewCompat.setImageTintList(it, ColorStateList.valueOf(ContextCompat.getColor(context, R.color.dot_default))) }
                pinDot6?.let { ImageViewCompat.setImageTintList(it, ColorStateList.valueOf(ContextCompat.getColor(context, R.color.dot_default))) }
            }
            4 -> {
                pinDot1?.let { ImageViewCompat.setImageTintList(it, ColorStateList.valueOf(selectedColor ?: ContextCompat.getColor(context, R.color.green_new_design))) }
                pinDot2?.let { ImageViewCompat.setImageTintList(it, ColorStateList.valueOf(selectedColor ?: ContextCompat.getColor(context, R.color.green_new_design))) }
                pinDot3?.let { ImageViewCompat.setImageTintList(it, ColorStateList.valueOf(selectedColor ?: ContextCompat.getColor(context, R.color.green_new_design))) }
                pinDot4?.let { ImageViewCompat.setImageTintList(it, ColorStateList.valueOf(selectedColor ?: ContextCompat.getColor(context, R.color.green_new_design))) }
                pinDot5?.let { ImageViewCompat.setImageTintList(it, ColorStateList.valueOf(ContextCompat.getColor(context, R.color.dot_default))) }
                pinDot6?.let { ImageViewCompat.setImageTintList(it, ColorStateList.valueOf(ContextCompat.getColor(context, R.color.dot_default))) }
            }
            5 -> {
                pinDot1?.let { ImageViewCompat.setImageTintList(it, ColorStateList.valueOf(selectedColor ?: ContextCompat.getColor(context, R.color.green_new_design))) }
                pinDot2?.let { ImageViewCompat.setImageTintList(it, ColorStateList.valueOf(selectedColor ?: ContextCompat.getColor(context, R.color.green_new_design))) }
                pinDot3?.let { ImageViewCompat.setImageTintList(it, ColorStateList.valueOf(selectedColor ?: ContextCompat.getColor(context, R.color.green_new_design))) }
                pinDot4?.let { ImageViewCompat.setImageTintList(it, ColorStateList.valueOf(selectedColor ?: ContextCompat.getColor(context, R.color.green_new_design))) }
                pinDot5?.let { ImageViewCompat.setImageTintList(it, ColorStateList.valueOf(selectedColor ?: ContextCompat.getColor(context, R.color.green_new_design))) }
                pinDot6?.let { ImageViewCompat.setImageTintList(it, ColorStateList.valueOf(ContextCompat.getColor(context, R.color.dot_default))) }
            }
            // Full pin: all six dots are filled, and this is the only length at which the listener
            // is told the pin is ready.
            6 -> {
                pinDot1?.let { ImageViewCompat.setImageTintList(it, ColorStateList.valueOf(selectedColor ?: ContextCompat.getColor(context, R.color.green_new_design))) }
                pinDot2?.let { ImageViewCompat.setImageTintList(it, ColorStateList.valueOf(selectedColor ?: ContextCompat.getColor(context, R.color.green_new_design))) }
                pinDot3?.let { ImageViewCompat.setImageTintList(it, ColorStateList.valueOf(selectedColor ?: ContextCompat.getColor(context, R.color.green_new_design))) }
                pinDot4?.let { ImageViewCompat.setImageTintList(it, ColorStateList.valueOf(selectedColor ?: ContextCompat.getColor(context, R.color.green_new_design))) }
                pinDot5?.let { ImageViewCompat.setImageTintList(it, ColorStateList.valueOf(selectedColor ?: ContextCompat.getColor(context, R.color.green_new_design))) }
                pinDot6?.let { ImageViewCompat.setImageTintList(it, ColorStateList.valueOf(selectedColor ?: ContextCompat.getColor(context, R.color.green_new_design))) }
            }
        }

        // isReady is true only at exactly six characters.
        listener?.onPinChanged(pin, pin.length == 6)
        // Sent on every update, not only when emptiness flips, so a listener receives repeated
        // false values while the user types.
        listener?.onEmptyChanged(pin.isEmpty())
    }

    /**
     * Both callbacks fire together from updateDots, onPinChanged first.
     */
    interface OnPinChangeListener {
        fun onPinChanged(pin: String, isReady: Boolean)
        fun onEmptyChanged(empty: Boolean)
    }

    /**
     * Takes effect on the next updateDots call; dots that are already filled keep their old tint
     * until then.
     */
    fun setSelectedColor(color: Int) {
        selectedColor = color
    }
}
