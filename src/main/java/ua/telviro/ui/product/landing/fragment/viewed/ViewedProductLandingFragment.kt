/*
 * Opens the product landing screen for the viewed-products case. show() wraps the product and
 * source with Parceler, stores them with the preview URL and product id under the shared landing
 * keys, and navigates through MainActivity's controller. Unlike the recommended and similar
 * variants, this fragment also re-declares the user-age check handler, so it receives three bus
 * events instead of two.
 */
package ua.telviro.ui.product.landing.fragment.viewed

import android.content.Context
import androidx.core.os.bundleOf
import com.bank.ApiMarker
import com.squareup.otto.Subscribe
import org.parceler.Parcels
import ua.telviro.data.rest.entities.api2.ProductInfo
import ua.telviro.data.rest.entities.api2.Source
import ua.telviro.ui.main.MainActivity
import ua.telviro.ui.preonbording.PreOnboardingFragment
import ua.telviro.ui.product.landing.fragment.main.ProductLandingFragment
import ua.telviro.ui.product.landing.sections.properties.ProductSectionViewProperties

@ApiMarker
open class ViewedProductLandingFragment : ProductLandingFragment() {

    override fun getFragmentTag() = FRAGMENT_TAG

    @Subscribe
    override fun onCheckBuyDataEvent(event: PreOnboardingFragment.CheckBuyDataEvent) {
        super.onCheckBuyDataEvent(event)
    }

    @Subscribe
    override fun onCheckUserAge(event: ProductSectionViewProperties.CheckUserAgeEvent) {
        super.onCheckUserAge(event)
    }

    @Subscribe
    override fun onPreOnboardingEvent(event: PreOnboardingFragment.CheckPreOnboardingEvent) {
        super.onPreOnboardingEvent(event)
    }

    companion object {
        val FRAGMENT_TAG = "ViewedProductLandingFragment"

        fun show(
            activity: Context,
            product: ProductInfo?,
            previewUrl: String?,
            source: Source?,
            productId: String?
        ) {

            val mainActivity = MainActivity.getMainActivity(activity)

            val extras = bundleOf(
                "extra_product_info" to Parcels.wrap(product),
                "_preview_url" to previewUrl,
                "extra_product_id" to productId
            )

            // The source is optional: when it is null, the key is skipped, so readers must handle
            // a missing "product_source".
            if (source != null) {
                extras.putParcelable("product_source", Parcels.wrap(source))
            }

            // Navigation happens only when the context resolves to a MainActivity. Otherwise the
            // built extras are discarded.
            if (mainActivity != null) {
                mainActivity.navigationFragmentController.show(
                    ViewedProductLandingFragment::class.java,
                    null,
                    extras,
                    null,
                    null
                )
            }
        }
    }
}
