package ua.telviro.ui.srories

import android.view.View
import androidx.viewpager.widget.ViewPager

/**
 * Turns the story pages like the faces of a cube: each page pivots on the edge it shares with its
 * neighbour and rotates by up to 90 degrees.
 */
class CubeTransformer : ViewPager.PageTransformer {

    override fun transformPage(page: View, position: Float) {
        if (position < -1f || position > 1f) {
            page.alpha = 0f
            return
        }
        page.alpha = 1f
        page.cameraDistance = page.width * CAMERA_DISTANCE_FACTOR
        page.pivotX = if (position < 0f) page.width.toFloat() else 0f
        page.pivotY = page.height * 0.5f
        page.rotationY = MAX_ROTATION * position
    }

    companion object {
        private const val MAX_ROTATION = 90f
        private const val CAMERA_DISTANCE_FACTOR = 20f
    }
}
