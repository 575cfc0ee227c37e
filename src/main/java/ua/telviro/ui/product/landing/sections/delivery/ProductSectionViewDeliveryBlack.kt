/*
 * A clickable card inside the delivery section that shows a BlackBlock's title, subtitle and logo
 * and opens a screen when tapped. onFinishInflate binds the views, injects dependencies and sets a
 * default click handler that opens BlackInfoFragment. setBlackBlock then replaces that handler
 * with one that turns the block's url into a full URL through hostProvider and tries a deep link
 * before falling back to the web view.
 */
package ua.telviro.ui.product.landing.sections.delivery

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import javax.inject.Inject
import ua.telviro.data.HostProvider
import ua.telviro.data.fragments.DeepLinkDispatcher
import ua.telviro.data.rest.entities.api2.product.sections.delivery.BlackBlock
import ua.telviro.databinding.ProductLandingSectionDeliveryBlackBinding
import ua.telviro.ui.black.BlackInfoFragment
import ua.telviro.ui.product.landing.sections.ViewScope
import ua.telviro.ui.webview.WebViewFragment

class ProductSectionViewDeliveryBlack : ConstraintLayout {

    @Inject
    lateinit var hostProvider: HostProvider

    @Inject
    lateinit var mDeepLinkDispatcher: DeepLinkDispatcher

    lateinit var binding: ProductLandingSectionDeliveryBlackBinding

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    )

    override fun onFinishInflate() {
        super.onFinishInflate()

        binding = ProductLandingSectionDeliveryBlackBinding.bind(this)

        val viewScope = ViewScope.viewScope(context)
        viewScope.inject(this)

        // This handler stays in effect only until setBlackBlock installs its own.
        setOnClickListener { view ->
            BlackInfoFragment.show(context)
        }
    }

    fun setBlackBlock(blackBlock: BlackBlock) {
        // Null or empty fields leave the earlier text or image as it was instead of clearing it.
        if (!blackBlock.title.isNullOrEmpty()) {
            binding.blackInfoTitle.text = blackBlock.title
        }

        if (!blackBlock.subtitle.isNullOrEmpty()) {
            binding.blackInfoSubtitle.text = blackBlock.subtitle
        }

        if (!blackBlock.logo?.png.isNullOrEmpty()) {
            binding.deliveryBlackImageView.setImageUrl(blackBlock.logo?.png)
        }

        setOnClickListener { view ->
            if (!blackBlock.url.isNullOrEmpty() && ::mDeepLinkDispatcher.isInitialized && ::hostProvider.isInitialized) {
                val url = hostProvider.createFullUrl(blackBlock.url)
                val uri = Uri.parse(url)
                val context = context
                // Falls back to the in-app web view when no deep link handles the URL
                if (!mDeepLinkDispatcher.startDeepLinkIfSupport(uri)) {
                    WebViewFragment.show(context, url)
                }
            }
        }
    }
}
