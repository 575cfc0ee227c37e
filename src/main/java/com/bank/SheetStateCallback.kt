/*
 * Keeps the take-photo fragment's controls and info block in step with a bottom sheet. State
 * changes switch the buttons, the label text, infoShown and the block's visibility. Slide events
 * fade the block while the sheet moves down.
 */
package com.bank

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.rebbix.telviro.R
import kotlin.math.abs

class SheetStateCallback(private val fragment: TakePhotoCameraFragment) : BottomSheetBehavior.BottomSheetCallback() {

    /**
     * Tracks the previous offset so each slide event can be compared with the one before it.
     */
    private var lastSlideOffset = 0f
    override fun onSlide(bottomSheet: View, slideOffset: Float) {

        val isSliding = lastSlideOffset < slideOffset

        val isReverse = lastSlideOffset > slideOffset

        lastSlideOffset = slideOffset
        // True only when the offset decreased. The alpha follows the offset, for example 0.3 at
        // offset 0.3, so the block fades as the sheet closes.
        if (isReverse && !isSliding) {
            fragment.binding.llMoreInfoBlock.alpha = abs(slideOffset)
        }
    }

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        when (newState) {
            // Expanded disables capture and flash and shows the block fully opaque.
            BottomSheetBehavior.STATE_EXPANDED -> {
                fragment.binding.ivTakePhoto.disable()
                fragment.binding.ivFlash.disable()

                fragment.binding.tvShowInfo.text = fragment.getString(R.string.take_photo_camera_x_screen_hide_info)
                fragment.infoShown = true
                fragment.binding.llMoreInfoBlock.show()
                fragment.binding.llMoreInfoBlock.alpha = 1f
            }

            // Collapsed restores capture and flash and hides the block at zero alpha.
            BottomSheetBehavior.STATE_COLLAPSED -> {
                fragment.binding.ivTakePhoto.enable()
                fragment.binding.ivFlash.enable()

                fragment.binding.tvShowInfo.text = fragment.getString(R.string.take_photo_camera_x_screen_show_more_info)
                fragment.infoShown = false

                fragment.binding.llMoreInfoBlock.hide()

                fragment.binding.llMoreInfoBlock.alpha = 0f
            }
            // The block becomes opaque when a drag starts, so later slides fade it from full
            // visibility.
            BottomSheetBehavior.STATE_DRAGGING -> {
                fragment.binding.llMoreInfoBlock.alpha = 1f
            }
        }
    }
}
