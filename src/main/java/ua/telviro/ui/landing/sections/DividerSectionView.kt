/*
 * Shows a spacer section whose background comes from the section theme and whose minimum height
 * comes from the section height in dp. Both binding methods apply the same theme and height;
 * landing binding removes the top padding only at position 0, product-landing binding always
 * removes it.
 */
package ua.telviro.ui.landing.sections

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.widget.LinearLayout

import ua.telviro.R
import ua.telviro.data.rest.entities.api2.LandingBaseSection.Theme
import ua.telviro.data.rest.entities.api2.LandingSectionDivider
import ua.telviro.ui.landing.loader.LandingLoader
import ua.telviro.ui.product.landing.fragment.main.IRemoveViewListener
import ua.telviro.ui.product.landing.sections.BindProductLandingSection
import ua.telviro.utils.DeviceUtils
import ua.telviro.utils.ResourcesUtils

class DividerSectionView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr),
    BindLandingSection<LandingSectionDivider>,
    BindProductLandingSection<LandingSectionDivider> {

    private fun bindDivider(section: LandingSectionDivider) {
        setTheme(section.theme)
        try {
            // A null height gives 0; a non-numeric string throws inside the try, so the earlier
            // minimum height stays while the theme is already applied; "16" becomes dpToPx(16).
            val height = section.height?.let { Integer.parseInt(it) } ?: 0
            minimumHeight = DeviceUtils.dpToPx(context, height)
        } catch (ignore: Exception) {
        }
    }

    private fun setTheme(theme: Theme?) {
        // A null theme falls back to SILVER; PRODUCT sets a drawable instead of a plain colour.
        when (theme ?: Theme.SILVER) {
            Theme.SILVER -> setBackgroundColor(ResourcesUtils.getColor(context, R.color.mk_background_silver))
            Theme.WHITE -> setBackgroundColor(ResourcesUtils.getColor(context, R.color.white))
            Theme.DARK -> setBackgroundColor(ResourcesUtils.getColor(context, R.color.mk_background_dark))
            Theme.PRODUCT -> {
                background = ResourcesUtils.getDrawable(context, R.drawable.new_product_info_divider)
            }
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
    }


    override fun shown() {
        Log.d("PLandingView shown", "DividerSectionView")

    }

    override fun onBindSection(landingLoader: LandingLoader, section: LandingSectionDivider, position: Int) {
        bindDivider(section)
        // Only the first section loses its top padding here.
        if (position == 0) {
            setPadding(paddingLeft, 0, paddingRight, paddingBottom)
        }
    }

    override fun onBindSection(
        section: LandingSectionDivider,
        position: Int,
        productId: String,
        iRemoveViewListener: IRemoveViewListener
    ) {
        bindDivider(section)
        setPadding(paddingLeft, 0, paddingRight, paddingBottom)
    }
}
