/*
 * A LinearLayout row showing one cashback Advantage: an optional leading icon, its text, an
 * optional text colour, and a click that opens a deep link or falls back to a web page.
 * onFinishInflate creates the binding, records the text view's colours from the layout and injects
 * the dispatcher through ViewScope, and bind relies on all three. Because ProductCashBackAdapter
 * recycles these rows, bind sets or resets the icon, text, colour and click listener on every
 * call.
 */
package ua.telviro.ui.product.landing.sections.summary.cashback

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.net.Uri
import android.util.AttributeSet
import android.widget.LinearLayout

import ua.telviro.data.fragments.DeepLinkDispatcher
import ua.telviro.data.rest.entities.api2.product.sections.summary.Advantage
import ua.telviro.databinding.ProductLandingHolderCachbackBinding
import ua.telviro.ui.product.landing.sections.ViewScope
import ua.telviro.ui.webview.WebViewFragment
import ua.telviro.utils.isValidColor

import javax.inject.Inject

class ProductCashbackView : LinearLayout {

    lateinit var binding: ProductLandingHolderCachbackBinding
    /**
     * Captured before any bind changes the colour, so an advantage with an invalid colour returns
     * to the layout's colours rather than keeping the previous row's.
     */
    private lateinit var defaultTextColors: ColorStateList

    @field:Inject
    lateinit var mDeepLinkDispatcher: DeepLinkDispatcher

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )

    fun bind(advantage: Advantage) {
        // The icon is shown whenever icon_before is non-null, and its png value is passed to
        // setImageUrl as is.
        if (advantage.icon_before != null) {
            binding.casbackIconBefore.setImageUrl(advantage.icon_before?.png)
            binding.casbackIconBefore.visibility = VISIBLE
        } else
            binding.casbackIconBefore.visibility = GONE

        // A null text becomes an empty string, which still overwrites text left by an earlier
        // bind.
        binding.cashbackTextView.text = advantage.text.orEmpty()

        // `Color.parseColor` throws on strings it cannot parse, so the colour is applied only
        // after `isValidColor` passes. Otherwise the layout's colour is restored.
        if (isValidColor(advantage.color))
            binding.cashbackTextView.setTextColor(Color.parseColor(advantage.color))
        else
            binding.cashbackTextView.setTextColor(defaultTextColors)

        // With a null or empty url the click listener is cleared.
        if (!advantage.url.isNullOrEmpty()) {
            // The listener reads advantage.url at click time; the web page opens only when the
            // dispatcher returns false for the parsed uri.
            this.setOnClickListener {
                val uri = Uri.parse(advantage.url)
                if (!mDeepLinkDispatcher.startDeepLinkIfSupport(uri)) {
                    WebViewFragment.show(context, advantage.url)
                }
            }
        } else {
            setOnClickListener(null)
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = ProductLandingHolderCachbackBinding.bind(this)
        defaultTextColors = binding.cashbackTextView.textColors
        // Injection runs after the binding is set; mDeepLinkDispatcher is used only inside the
        // click listener.
        ViewScope.viewScope(context).inject(this)
    }
}
