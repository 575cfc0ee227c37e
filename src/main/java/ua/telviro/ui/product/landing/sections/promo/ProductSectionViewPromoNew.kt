/*
 * Shows a product landing promo section. When inflation finishes, the view binds its layout and
 * receives its dependencies. setPromoInfo then fills in the message, color, countdown and click
 * target from a ProductLandingPromoNew, or hides the whole section when given null. setPromoInfo
 * must run only after onFinishInflate, because binding and both injected fields are lateinit and
 * throw if read earlier.
 */
package ua.telviro.ui.product.landing.sections.promo

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import javax.inject.Inject
import ua.telviro.data.HostProvider
import ua.telviro.data.fragments.DeepLinkDispatcher
import ua.telviro.data.rest.entities.api2.product.sections.gallery.ProductLandingPromoNew
import ua.telviro.databinding.ProductLandingSectionPromoNewBinding
import ua.telviro.ui.product.landing.sections.ViewScope
import ua.telviro.ui.view.CountDownLabel
import ua.telviro.ui.webview.WebViewFragment
import ua.telviro.utils.ServerDateTimeUtils
import ua.telviro.utils.UrlUtils
import ua.telviro.utils.isValidColor

class ProductSectionViewPromoNew : ConstraintLayout {
    @Inject
    lateinit var mDeepLinkDispatcher: DeepLinkDispatcher

    @Inject
    lateinit var hostProvider: HostProvider

    lateinit var binding: ProductLandingSectionPromoNewBinding

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun onFinishInflate() {
        super.onFinishInflate()
        // The binding is created before injection, and setPromoInfo relies on both being set.
        binding = ProductLandingSectionPromoNewBinding.bind(this)

        val scope = ViewScope.viewScope(context)
        scope.inject(this)
    }

    fun setPromoInfo(promo: ProductLandingPromoNew?) {
        if (promo != null) {
            visibility = View.VISIBLE
            binding.apply {
                // Текстовое сообщение
                if (!promo.text.isNullOrEmpty()) {
                    // A null or empty text leaves whatever text the label already shows.
                    infoCampaign.text = promo.text
                }

                // Цвет текста
                if (!promo.color.isNullOrEmpty() && isValidColor(promo.color)) {
                    infoCampaign.setTextColor(Color.parseColor(promo.color))
                    countDown.setTextColor(Color.parseColor(promo.color))
                }

                // Таймер
                if (promo.timer_until != null) {
                    countDown.setType(CountDownLabel.Type.PRODUCT_LANDING_NEW)
                    // Remaining time is the end moment minus the server-corrected current time.
                    // For example, an end 90 000 ms after the current server time puts 90 000 ms
                    // on the label.
                    countDown.setMillisLeft(promo.timer_until.time - ServerDateTimeUtils.getCurrentServerCorrectedDateTime())
                    countDown.start(countDown)
                } else {
                    countDown.visibility = View.GONE
                }

                // Клик
                if (!promo.url.isNullOrEmpty()) {
                    // The URL is resolved against the host once here, so every click reuses the
                    // same uri.
                    val uri = UrlUtils.getAbsoluteUrl(hostProvider, promo.url)
                    setOnClickListener {
                        // A deep link the dispatcher handles takes priority; only when it returns
                        // false does the page open in a web view.
                        if (!mDeepLinkDispatcher.startDeepLinkIfSupport(uri)) {
                            WebViewFragment.show(context, uri.toString())
                        }
                    }
                }
            }
        } else {
            visibility = View.GONE
        }
    }
}
