/*
 * Renders one LandingHint as a row with style-based colours, a label, an optional icon that opens
 * a description dialog, and a row tap that follows the hint's url. onFinishInflate must run before
 * bind, since it creates the binding and injects the deep-link dispatcher. bind resets listeners
 * and clickability on every call, so a reused row never keeps the previous hint's actions.
 */
package ua.telviro.ui.product.landing.sections.hint

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog

import javax.inject.Inject

import ua.telviro.R
import ua.telviro.data.fragments.DeepLinkDispatcher
import ua.telviro.data.rest.entities.api2.product.sections.hint.LandingHint
import ua.telviro.databinding.ProductLandingHolderHintBinding
import ua.telviro.ui.basket.ViewScope
import ua.telviro.ui.webview.WebViewFragment

class ProductSectionHintHolder : LinearLayout {
    lateinit var binding: ProductLandingHolderHintBinding

    /**
     * Filled by the ViewScope injection in onFinishInflate. bind checks isInitialized before
     * wiring the row tap, so a row that was not injected is simply not clickable.
     */
    @Inject
    lateinit var mDeepLinkDispatcher: DeepLinkDispatcher

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context, attrs, defStyle
    )

    companion object {
        // Only the string values are used, compared against hint.style in bind. Any other value,
        // null included, falls through to the default colours.
        enum class HintStyle(val style: String) {
            RED("red"),
            GREEN("green")
        }

        private fun onPositiveButton(dialog: MaterialDialog, action: DialogAction) {
        }


        private fun showDescriptionDialog(
            hint: LandingHint,
            holder: ProductSectionHintHolder,
            view: View
        ) {
            MaterialDialog.Builder(holder.context)
                .content(hint.description.orEmpty())
                .positiveText(R.string.ok)
                .onPositive(this::onPositiveButton)
                .show()
        }

        private fun openHintLink(
            hint: LandingHint,
            holder: ProductSectionHintHolder,
            view: View
        ) {
            val uri = Uri.parse(hint.url)
            val context = holder.context
            // The dispatcher gets the parsed URI first. Only when it reports false does the raw
            // url open in a WebViewFragment.
            if (!holder.mDeepLinkDispatcher.startDeepLinkIfSupport(uri)) {
                WebViewFragment.show(context, hint.url)

            }
        }
    }

    private fun setHintStyle(textColor: Int, backgroundColor: Int) {
        binding.hintLabel.setTextColor(ContextCompat.getColor(context, textColor))
        binding.hintLeftLine.setBackgroundResource(backgroundColor)
    }

    fun bind(hint: LandingHint, position: Int) {
        // hint style
        when (hint.style) {
            HintStyle.RED.style -> setHintStyle(
                R.color.basket_hint_text_color_red,
                R.color.basket_hint_background_color_red
            )
            HintStyle.GREEN.style -> setHintStyle(
                R.color.basket_hint_text_color_green,
                R.color.basket_hint_background_color_green
            )
            else -> setHintStyle(
                R.color.basket_hint_text_color_default,
                R.color.basket_hint_background_color_default
            )
        }

        // set hint label
        if (!hint.label.isNullOrEmpty()) {
            binding.hintLabel.text = hint.label
        } else {
            binding.hintLabel.text = ""
        }

        // Add icon
        if (!hint.icon.isNullOrEmpty()) {
            binding.hintIcon.visibility = VISIBLE
            // Skips reloading when the icon already shows this url, so rebinding the same hint
            // does not fetch it again.
            if (hint.icon != binding.hintIcon.originImageUrl) {
                binding.hintIcon.setImageUrl(hint.icon)
            }
        } else {
            binding.hintIcon.visibility = GONE
        }

        // Add description icon
        if (!hint.description.isNullOrEmpty()) {
            binding.hintIcon.setOnClickListener { view -> showDescriptionDialog(hint, this, view) }
        } else {
            // Setting a click listener marks a view clickable, and clearing the listener does not
            // undo that. Clickability is therefore turned off explicitly, here and for the row
            // below.
            binding.hintIcon.setOnClickListener(null)
            binding.hintIcon.isClickable = false
        }

        // add url
        if (!hint.url.isNullOrEmpty() && ::mDeepLinkDispatcher.isInitialized) {
            setOnClickListener { view -> openHintLink(hint, this, view) }
        } else {
            setOnClickListener(null)
            isClickable = false
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = ProductLandingHolderHintBinding.bind(this)
        ViewScope.viewScope(context).inject(this)
    }
}
