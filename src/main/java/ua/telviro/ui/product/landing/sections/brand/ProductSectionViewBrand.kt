/*
 * Fills one brand section of a product landing page with the brand name, a circular logo on a
 * background chosen by isUkrBrand, and a description that can be a pluralized follower count;
 * tapping the section opens the brand url. onFinishInflate creates the view binding and injects
 * HostProvider and DeepLinkDispatcher, so onBindSection and the click handler depend on inflation
 * having finished first. A tap first tries the deep-link dispatcher with the full URL and falls
 * back to a web view with the raw url.
 */
package ua.telviro.ui.product.landing.sections.brand

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import javax.inject.Inject
import ua.telviro.R
import ua.telviro.data.HostProvider
import ua.telviro.data.fragments.DeepLinkDispatcher
import ua.telviro.data.rest.entities.api2.product.sections.brand.ProductLandingSectionBrand
import ua.telviro.databinding.ProductLandingHolderBrandBinding
import ua.telviro.ui.product.landing.fragment.main.IRemoveViewListener
import ua.telviro.ui.product.landing.sections.BindProductLandingSection
import ua.telviro.ui.product.landing.sections.ViewScope
import ua.telviro.ui.webview.WebViewFragment

class ProductSectionViewBrand : LinearLayout, BindProductLandingSection<ProductLandingSectionBrand> {

    @Inject
    lateinit var mDeepLinkDispatcher: DeepLinkDispatcher

    @Inject
    lateinit var hostProvider: HostProvider

    lateinit var binding: ProductLandingHolderBrandBinding

    constructor(context: Context, attrs: AttributeSet) : this(context, attrs, 0)
    constructor (context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = ProductLandingHolderBrandBinding.bind(this)
        // Injection runs after binding so both lateinit groups are set before any bind or click;
        // without it the click handler would throw UninitializedPropertyAccessException.
        ViewScope.viewScope(context).inject(this)
    }

    override fun shown() {
        Log.d("PLandingView shown", "ProductSectionViewBrand")
    }

    override fun onBindSection(brandItem: ProductLandingSectionBrand, position: Int, productId: String, iRemoveViewListener: IRemoveViewListener) {
        val binding = binding
        if (!brandItem.name.isNullOrEmpty()) {
            binding.brandName.text = brandItem.name
        } else {
            binding.brandName.visibility = View.GONE
        }
        if (!brandItem.logo.isNullOrEmpty()) {
            binding.brandLogo.useCircleView = true
            binding.brandLogo.setImageUrl(brandItem.logo)
            // isUkrBrand is nullable, and null is treated the same as false, so it gets the gray
            // circle.
            if (brandItem.isUkrBrand == true) {
                binding.brandLogoContainer.setBackgroundResource(R.drawable.circle_ukrainian_flag)
            } else {
                binding.brandLogoContainer.setBackgroundResource(R.drawable.bg_light_gray_circle)
            }
        } else {
            binding.brandLogo.visibility = View.GONE
            binding.brandLogoContainer.visibility = View.GONE
        }
        if (!brandItem.description.isNullOrEmpty()) {
            binding.brandDescription.text = brandItem.description
        } else {
            // without a subscriptions count the description view is left as it is
            brandItem.subscriptions?.toInt()?.let { count ->
                if (count > 0) {
                    // The first count picks the plural form and the second fills the format
                    // argument, so 1 and 5 can yield differently worded strings, each with its
                    // number.
                    binding.brandDescription.text = resources.getQuantityString(R.plurals.supplier_followers_count,
                            count, count)
                } else {
                    // Zero or a negative count hides the description. A null count leaves it
                    // untouched.
                    binding.brandDescription.visibility = View.GONE
                }
            }
        }
        if (!brandItem.url.isNullOrEmpty()) {
            setOnClickListener {
                // The url may not be a full address, so HostProvider builds the full one before
                // parsing.
                val uri = Uri.parse(hostProvider.createFullUrl(brandItem.url))
                // A false result means no deep link handled the URI. The web view then gets the
                // original url, not the expanded one.
                if (!mDeepLinkDispatcher.startDeepLinkIfSupport(uri)) {
                    WebViewFragment.show(context, brandItem.url)
                }
            }
        } else {
            // INVISIBLE keeps the arrow's space, so the layout does not shift when there is no
            // link.
            binding.goToBrandImage.visibility = View.INVISIBLE
        }
    }
}
