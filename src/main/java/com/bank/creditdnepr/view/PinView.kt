/*
 * Shows PIN entry progress as four dots, keeping the typed characters in pin and tinting one dot
 * per character. addDigit and removeDigit change pin and then call updateViews. updateViews
 * repaints the dots and then calls onPinChanged followed by onEmptyChanged on the listener.
 * setSelectedColor and direct writes to pin change nothing on screen until the next updateViews
 * call.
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
import com.bank.ParcelListReader
import com.rebbix.telviro.R

class PinView(context: Context,
              attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    /**
     * Nullable because findViewById returns null when the inflated layout has no matching id;
     * every use goes through ?.let, so a missing dot is skipped rather than crashing.
     */
    private val pinImage1: ImageView?
    private val pinImage2: ImageView?
    private val pinImage3: ImageView?
    private val pinImage4: ImageView?
    var pin = ""
    /**
     * While null, filled dots fall back to R.color.green_new_design.
     */
    private var tintColor: Int? = null
    /**
     * Set by the owner; with no listener, updateViews still repaints but reports nothing.
     */
    var listener: PinListener? = null

    /**
     * Input is dropped once pin holds 4 characters. The check runs before the append, so the cap
     * holds only when each call adds a single character.
     */
    fun addDigit(digit: String) {
        if (pin.length < 4) {
            // The value returned by ParcelListReader.concat replaces pin, and the dots are
            // repainted from the new length.
            pin = ParcelListReader.concat(pin, digit)
            updateViews()
        }
    }

    /**
     * On an empty pin nothing happens, and the listener is not called.
     */
    fun removeDigit() {
        if (pin.isNotEmpty()) {
            // Drops only the last character, e.g. "123" becomes "12", and updateViews then clears
            // the third dot.
            pin = pin.substring(0, pin.length - 1)
            updateViews()
        }
    }

    /**
     * The first pin.length dots get the selected tint and the rest get dot_default; for example
     * "12" fills dots 1 and 2 and resets dots 3 and 4. A length outside 0..4 matches no branch, so
     * the tints stay as they were, but the listener is still called.
     */
    fun updateViews() {
        when (pin.length) {
            0 -> {
                pinImage1?.let {
                    ImageViewCompat.setImageTintList(it, ColorStateList.valueOf(
                        ContextCompat.getColor(context, R.color.dot_default)
                    ))
                }
                pinImage2?.let {
                    ImageViewCompat.setImageTintList(it, ColorStateList.valueOf(
                        ContextCompat.getColor(context, R.color.dot_default)
                    ))
                }
                pinImage3?.let {
                    ImageViewCompat.setImageTintList(it, ColorStateList.valueOf(
                        ContextCompat.getColor(context, R.color.dot_default)
                    ))
                }
                pinImage4?.let {
                    ImageViewCompat.setImageTintList(it, ColorStateList.valueOf(
                        ContextCompat.getColor(context, R.color.dot_default)
                    ))
                }
            }
            1 -> {
                pinImage1?.let {
                    ImageViewCompat.setImageTintList(it, ColorStateList.valueOf(
                        tintColor ?: ContextCompat.getColor(context, R.color.green_new_design)
                    ))
                }
                pinImage2?.let {
                    ImageViewCompat.setImageTintList(it, ColorStateList.valueOf(
                        ContextCompat.getColor(context, R.color.dot_default)
                    ))
                }
                pinImage3?.let {
                    ImageViewCompat.setImageTintList(it, ColorStateList.valueOf(
                        ContextCompat.getColor(context, R.color.dot_default)
                    ))
                }
                pinImage4?.let {
                    ImageViewCompat.setImageTintList(it, ColorStateList.valueOf(
                        ContextCompat.getColor(context, R.color.dot_default)
                    ))
                }
            }
            2 -> {
                pinImage1?.let {
                    ImageViewCompat.setImageTintList(it, ColorStateList.valueOf(
                        tintColor ?: ContextCompat.getColor(context, R.color.green_new_design)
                    ))
                }
                pinImage2?.let {
                    ImageViewCompat.setImageTintList(it, ColorStateList.valueOf(
                        tintColor ?: ContextCompat.getColor(context, R.color.green_new_design)
                    ))
                }
                pinImage3?.let {
                    ImageViewCompat.setImageTintList(it, ColorStateList.valueOf(
                        ContextCompat.getColor(context, R.color.dot_default)
                    ))
                }
                pinImage4?.let {
                    ImageViewCompat.setImageTintList(it, ColorStateList.valueOf(
                        ContextCompat.getColor(context, R.color.dot_default)
                    ))
                }
            }
            3 -> {
                pinImage1?.let {
                    ImageViewCompat.setImageTintList(it, ColorStateList.valueOf(
                        tintColor ?: ContextCompat.getColor(context, R.color.green_new_design)
                    ))
                }
                pinImage2?.let {
                    ImageViewCompat.setImageTintList(it, ColorStateList.valueOf(
                        tintColor ?: ContextCompat.getColor(context, R.color.green_new_design)
                    ))
                }
                pinImage3?.let {
                    ImageViewCompat.setImageTintList(it, ColorStateList.valueOf(
                        tintColor ?: ContextCompat.getColor(context, R.color.green_new_design)
                    ))
                }
                pinImage4?.let {
                    ImageViewCompat.setImageTintList(it, ColorStateList.valueOf(
                        ContextCompat.getColor(context, R.color.dot_default)
                    ))
                }
            }
            4 -> {
                pinImage1?.let {
                    ImageViewCompat.setImageTintList(it, ColorStateList.valueOf(
                        tintColor ?: ContextCompat.getColor(context, R.color.green_new_design)
                    ))
                }
                pinImage2?.let {
                    ImageViewCompat.setImageTintList(it, ColorStateList.valueOf(
                        tintColor ?: ContextCompat.getColor(context, R.color.green_new_design)
                    ))
                }
                pinImage3?.let {
                    ImageViewCompat.setImageTintList(it, ColorStateList.valueOf(
                        tintColor ?: ContextCompat.getColor(context, R.color.green_new_design)
                    ))
                }
                pinImage4?.let {
                    ImageViewCompat.setImageTintList(it, ColorStateList.valueOf(
                        tintColor ?: ContextCompat.getColor(context, R.color.green_new_design)
                    ))
                }
            }
        }

        // isFull is true only at exactly 4 characters. The listener is called on every repaint,
        // even when nothing changed.
        listener?.onPinChanged(pin, pin.length == 4)
        // Sent on every update, not only when emptiness flips, so receivers must tolerate repeated
        // identical values.
        listener?.onEmptyChanged(pin.isEmpty())
    }

    /**
     * Only stores the colour; dots already filled keep their old tint until addDigit, removeDigit
     * or updateViews repaints them.
     */
    fun setSelectedColor(color: Int) {
        tintColor = color
    }

    /**
     * The layout must be inflated into this view before the lookups, or every findViewById would
     * return null.
     */
    init {
        View.inflate(context, R.layout.layout_pin, this)
        pinImage1 = findViewById(R.id.ivPin1)
        pinImage2 = findViewById(R.id.ivPin2)
        pinImage3 = findViewById(R.id.ivPin3)
        pinImage4 = findViewById(R.id.ivPin4)
    }

    /**
     * Both callbacks come from updateViews on whatever thread called it, always in the order
     * onPinChanged then onEmptyChanged.
     */
    interface PinListener {
        fun onPinChanged(digits: String, isFull: Boolean)
        fun onEmptyChanged(isEmpty: Boolean)
    }

}
