/*
 * Draws one color-variant tile with a highlighted background when selected, a rounded image, and a
 * dimmed image with an overlay when unavailable. Tapping an unselected tile opens that variant's
 * product. onFinishInflate creates the binding and injects HostProvider before bind can run, and
 * the click handler relies on that order. Because tiles are recycled, bind resets every property
 * it touches in both branches, including the click listener. setCrossLineMargin sizes the
 * overlay's margins by selection state and sends any failure to Crashlytics.
 */
package ua.telviro.ui.product.landing.sections.color

import com.google.firebase.crashlytics.FirebaseCrashlytics
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import javax.inject.Inject
import kotlin.math.roundToInt
import ua.telviro.R
import ua.telviro.data.HostProvider
import ua.telviro.data.fragments.DeepLinkDispatcher
import ua.telviro.data.rest.entities.api2.Source
import ua.telviro.data.rest.entities.api2.product.sections.color.ColorProductItem
import ua.telviro.databinding.ProductLandingHolderColorBinding
import ua.telviro.navigation.Navigation
import ua.telviro.ui.product.landing.sections.ViewScope

class ProductSectionColorHolder : FrameLayout {

    @Inject
    lateinit var mDeepLinkDispatcher: DeepLinkDispatcher

    @Inject
    lateinit var hostProvider: HostProvider

    lateinit var binding: ProductLandingHolderColorBinding

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = ProductLandingHolderColorBinding.bind(this)
        // The inject call fills hostProvider, which the click lambda reads. DeepLinkDispatcher is
        // injected too, but bind never uses it.
        ViewScope.viewScope(context).inject(this)
    }

    @SuppressLint("Range") fun bind(colorProductItem: ColorProductItem, position: Int, productId: String) {
        val binding = binding
        // Both branches set the background so a recycled tile does not keep the previous item's
        // highlight.
        if (colorProductItem.is_selected) {
            this.background = ContextCompat.getDrawable(
                    context, R.drawable.product_color_active_bg)
        } else {
            this.background = ContextCompat.getDrawable(
                    context, R.drawable.product_color_bg)
        }
        setCrossLineMargin(colorProductItem)

        // Glide's RoundedCorners radius is in pixels, so the corners look smaller on denser
        // screens.
        binding.colorImage.setRequestOptions(RequestOptions.bitmapTransform(RoundedCorners(16)))
        binding.colorImage.setImageUrl(colorProductItem.img)
        // Unavailable variants stay visible at half opacity under the overlay, and they stay
        // clickable unless selected.
        if (colorProductItem.is_available) {
            binding.isNotAvailableView.visibility = View.GONE
            binding.colorImage.alpha = 1.0f
        } else {
            binding.isNotAvailableView.visibility = View.VISIBLE
            binding.colorImage.alpha = 0.5f
        }

        if (!colorProductItem.is_selected) {
            // Built once per bind, so every tap reports the position and productId from this bind.
            val source = Source(Source.SourceList.COLORS, Source.SourcePlace.PRODUCT, productId, position, null)
            setOnClickListener {
                // createFullUri turns the item's url into a full URI before the product screen
                // opens.
                val uri = hostProvider.createFullUri(colorProductItem.url)
                Navigation.showProduct(context, uri, source)
            }
        } else {
            // Clears any listener left from an earlier unselected item bound to this recycled
            // view, so the selected variant does nothing on tap.
            setOnClickListener(null)
        }
    }

    private fun setCrossLineMargin(item: ColorProductItem) {
        // Any Throwable, such as non-margin layout params, goes to FirebaseCrashlytics.recordException and leaves the
        // margins as they were.
        try {
            val colorIsSelected = item.is_selected
            // At density 3.0, 3.8dp becomes 11.4 and rounds to 11 px.
            val marginDP = if (colorIsSelected) 3.8f else 2.5f
            val view = binding.isNotAvailableView
            val parameters = view.layoutParams as ViewGroup.MarginLayoutParams
            // Converts dp to pixels with the screen density. For example, 2.5dp at density 2.0
            // gives 5.0 before rounding.
            val dimension = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, marginDP, resources.displayMetrics)
            // A tie rounds up, so 2.5dp at density 3.0 gives 7.5 and becomes 8.
            val margin = dimension.roundToInt()
            parameters.setMargins(margin, margin, margin, margin)
            // Reassigning layoutParams makes the view request a new layout so the new margins take
            // effect.
            view.layoutParams = parameters
        } catch (e: Throwable) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }
}
