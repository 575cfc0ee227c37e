/*
 * Renders a promo strip on a product landing page from a ProductLandingPromo, or hides the strip
 * when the promo is null. After inflation the view binds its children and gets DeepLinkDispatcher
 * and HostProvider injected through ViewScope. setPromoInfo then applies the text, the text color,
 * a background with optional opacity, a countdown and a click target. A click tries a deep link
 * first and falls back to a web view. setPromoInfo must be called after onFinishInflate, because
 * it uses both the binding and the injected fields.
 */
package ua.telviro.ui.product.landing.sections.promo

import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.text.TextUtils
import android.util.AttributeSet
import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.ColorUtils
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.util.TimeZone
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import javax.inject.Inject
import ua.telviro.data.HostProvider
import ua.telviro.data.fragments.DeepLinkDispatcher
import ua.telviro.data.rest.entities.api2.product.sections.gallery.ProductLandingPromo
import ua.telviro.databinding.ProductLandingSectionPromoBinding
import ua.telviro.ui.product.landing.sections.ViewScope
import ua.telviro.ui.view.CountDownLabel
import ua.telviro.ui.webview.WebViewFragment
import ua.telviro.utils.isValidColor
import ua.telviro.utils.ServerDateTimeUtils
import ua.telviro.utils.UrlUtils

@StabilityInferred(parameters = 0)
class ProductSectionViewPromo : ConstraintLayout {
    lateinit var binding: ProductLandingSectionPromoBinding

    @Inject
    lateinit var mDeepLinkDispatcher: DeepLinkDispatcher

    @Inject
    lateinit var hostProvider: HostProvider

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * @param finishes_at      Date to parse
     */
    private fun getFinishesCampaignTime(finishes_at: String): Date? {
        if (TextUtils.isEmpty(finishes_at)) {
            return null
        }

        // The pattern has no zone or fraction fields. parse(String) stops where the pattern ends,
        // so trailing text after the seconds is ignored rather than rejected.
        val formatter: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
        // The timestamp is read as UTC, so the resulting Date does not depend on the device's time
        // zone.
        formatter.timeZone = TimeZone.getTimeZone("UTC")

        return try {
            formatter.parse(finishes_at)
        } catch (pe: ParseException) {
            null
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = ProductLandingSectionPromoBinding.bind(this)
        // The injected fields stay uninitialized until this line runs, so any call that reaches
        // them before inflation throws.
        ViewScope.viewScope(context).inject(this)
    }


    fun setPromoInfo(promo: ProductLandingPromo?) {

        if (promo != null) {
            visibility = VISIBLE

            binding.apply {

                // An empty text leaves whatever the layout already shows in infoCampaign.
                promo.text?.let {
                    if (it.isNotEmpty()) {
                        infoCampaign.text = it
                    }
                }

                promo.color?.let {
                    // Strings are screened with isValidColor before Color.parseColor, which throws
                    // IllegalArgumentException on input it cannot parse.
                    if (it.isNotEmpty() && isValidColor(it)) {
                        infoCampaign.setTextColor(Color.parseColor(it))
                    }
                }

                promo.bg_color?.let {
                    if (it.isNotEmpty() && isValidColor(it)) {
                        // The parsed color keeps its own alpha unless a usable opacity replaces it
                        // below.
                        var color = Color.parseColor(it)

                        promo.bg_opacity?.let { percent ->
                            if (percent != Float.MIN_VALUE) {
                                try {
                                    color = ColorUtils.setAlphaComponent(
                                        Color.parseColor(it),
                                        (percent * 255).toInt()
                                    )
                                } catch (e: Throwable) {
                                    FirebaseCrashlytics.getInstance().recordException(e)
                                }
                            }
                        }

                        // Inside binding.apply this call resolves to the promo view itself, so the
                        // whole strip gets the background, not only the label.
                        setBackgroundColor(color)
                    }
                }

                promo.timer_until?.let {
                    countDown.setType(CountDownLabel.Type.PRODUCT_LANDING)
                    // The remaining time is the timer's epoch milliseconds minus the
                    // server-corrected current time, so a deadline 90 000 ms past server "now"
                    // starts at 90 000.
                    countDown.setMillisLeft(
                        it.time - ServerDateTimeUtils.getCurrentServerCorrectedDateTime())
                    countDown.start(countDown)
                } ?: run {
                    // Without a timer the countdown is hidden. Nothing here makes it visible
                    // again.
                    countDown.visibility = GONE
                }

                // A null or empty url sets no click listener and hides the "more" image.
                promo.url?.takeIf { it.isNotEmpty() }?.let {
                    // Relative paths are resolved against the host supplied by hostProvider before
                    // dispatching.
                    val url: Uri = UrlUtils.getAbsoluteUrl(hostProvider, it)
                    setOnClickListener {
                        // startDeepLinkIfSupport returning false means the link was not handled
                        // in-app, so the URL opens in WebViewFragment instead.
                        if (!mDeepLinkDispatcher.startDeepLinkIfSupport(url)) {
                            WebViewFragment.show(context, url.toString())
                        }
                    }
                }
                    ?: run {
                        productPromoImageMore.visibility = GONE
                    }
            }

        } else {
            visibility = GONE
        }
    }
}
