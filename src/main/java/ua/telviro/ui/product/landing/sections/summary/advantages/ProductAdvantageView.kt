package ua.telviro.ui.product.landing.sections.summary.advantages

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.util.AttributeSet
import android.widget.LinearLayout

import ua.telviro.data.fragments.DeepLinkDispatcher
import ua.telviro.data.rest.entities.api2.product.sections.summary.Advantage
import ua.telviro.databinding.ProductLandingHolderAdvantageBinding
import ua.telviro.ui.BaseActivity
import ua.telviro.ui.webview.WebViewFragment
import ua.telviro.utils.isValidColor

class ProductAdvantageView : LinearLayout {
    lateinit var binding: ProductLandingHolderAdvantageBinding
    private lateinit var defaultTextColors: ColorStateList
    private var defaultBackground: Drawable? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )


    /**
     * Binds one advantage; views hidden or styled here are reset when the new item lacks them,
     * so a recycled view does not keep the previous item's icon state, colors, background or
     * click listener.
     */
    fun bind(advantage: Advantage) {
        advantage.icon_before?.let {
            binding.advantageIconBefore.setImageUrl(it.png)
            binding.advantageIconBefore.setVisibility(VISIBLE)
        } ?: binding.advantageIconBefore.setVisibility(GONE)

        binding.advantageTextView.text = advantage.text.orEmpty()

        // Color and background are applied only when the string passes isValidColor, so
        // Color.parseColor is never reached with a bad value.
        if (isValidColor(advantage.color)) {
            binding.advantageTextView.setTextColor(Color.parseColor(advantage.color))
        } else {
            binding.advantageTextView.setTextColor(defaultTextColors)
        }

        if (isValidColor(advantage.bg_color)) {
            // Rounded background of 16 px, not dp, so the corner looks smaller on dense screens.
            val drawable = GradientDrawable().apply {
                setColor(Color.parseColor(advantage.bg_color))
                cornerRadius = 16f
            }

            binding.itemProductSizeLayout.background = drawable
        } else {
            binding.itemProductSizeLayout.background = defaultBackground
        }

        // The listener is set only for a non-empty url; items without one have it cleared.
        if (!advantage.url.isNullOrEmpty()) {
            setOnClickListener {
                val uri = Uri.parse(advantage.url)
                val deepLinkDispatcher =
                    DeepLinkDispatcher(BaseActivity.get(context))

                // Fall back to the in-app web view when the link is not a supported deep link
                if (!deepLinkDispatcher.startDeepLinkIfSupport(
                        uri
                    )
                ) {
                    WebViewFragment.show(context, advantage.url)
                }
            }
        } else {
            setOnClickListener(null)
        }
    }

    /**
     * Binding is created here, so bind must not be called before inflation finishes.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()

        binding = ProductLandingHolderAdvantageBinding.bind(this)
        defaultTextColors = binding.advantageTextView.textColors
        defaultBackground = binding.itemProductSizeLayout.background
    }
}
