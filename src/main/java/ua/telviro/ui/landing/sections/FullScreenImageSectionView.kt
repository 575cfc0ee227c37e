/*
 * Shows a single image from the section's URL and, when the section gives one, paints the
 * background with a parsed colour string. The image is set before the colour, so a bad colour
 * string still leaves the image shown.
 */
package ua.telviro.ui.landing.sections

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.LinearLayout

import ua.telviro.R
import ua.telviro.data.rest.entities.api2.LandingSectionFullScreenImage
import ua.telviro.ui.landing.loader.LandingLoader
import ua.telviro.ui.view.MKImageView

class FullScreenImageSectionView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr), BindLandingSection<LandingSectionFullScreenImage> {

    private var mImageView: MKImageView? = null

    private fun initViews() {
        mImageView = findViewById(R.id.img)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        initViews()
    }

    override fun onBindSection(landingLoader: LandingLoader, section: LandingSectionFullScreenImage, position: Int) {
        mImageView?.setImageUrl(section.img)

        try {
            // A null background keeps the current colour; Color.parseColor throws on strings it
            // cannot read, and the catch then keeps the current background.
            section.background?.let {
                setBackgroundColor(Color.parseColor(it))
            }
        } catch (ignore: Exception) {
        }
    }
}
