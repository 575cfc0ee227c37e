/*
 * A constraint layout panel that shows a try-black block's title, subtitle and button label, with
 * a button that opens the try-black checkout screen, a deep link or a web view. Injection and view
 * binding happen in onFinishInflate, so bind may only be called on an inflated view.
 */
package ua.telviro.ui.product.landing.sections.delivery.try_buy

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import javax.inject.Inject
import ua.telviro.data.HostProvider
import ua.telviro.data.fragments.DeepLinkDispatcher
import ua.telviro.data.rest.entities.api2.product.sections.delivery.TryBlackBlock
import ua.telviro.databinding.TryBlackPayInfoBinding
import ua.telviro.firebase.FirebaseHelper
import ua.telviro.ui.checkout.try_black.updated.TryBlackCheckoutFragment
import ua.telviro.ui.product.landing.sections.ViewScope
import ua.telviro.ui.webview.WebViewFragment

class TryBlackPayInfo : ConstraintLayout {

    @Inject
    lateinit var hostProvider: HostProvider

    lateinit var binding: TryBlackPayInfoBinding

    @Inject
    lateinit var mDeepLinkDispatcher: DeepLinkDispatcher

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * isCheckout defaults to false, which keeps the checkout screen out of reach and always takes
     * the deep link or web view path.
     */
    fun bind(tryblackBlock: TryBlackBlock, isCheckout: Boolean = false) {
        with(binding) {
            tryBlackTitle.setText(tryblackBlock.title)
            tryBlackDescription.setText(tryblackBlock.subtitle)
            tryBlackButton.setText(tryblackBlock.button_label)
            tryBlackButton.setOnClickListener {
                val url = hostProvider.masterProductionApiUrl + tryblackBlock.url
                val uri = Uri.parse(url)
                // The A/B flag is read only when isCheckout is true; if both hold, content_url
                // opens in the checkout screen and the built url is not used.
                if (isCheckout && FirebaseHelper.abNewTryBlackCheckoutPage()) {
                    TryBlackCheckoutFragment.show(context, tryblackBlock.content_url)
                } else if (!mDeepLinkDispatcher.startDeepLinkIfSupport(uri)) {
                    WebViewFragment.show(context, url)
                }
            }
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        ViewScope.viewScope(context).inject(this)
        binding = TryBlackPayInfoBinding.bind(this)
    }
}
