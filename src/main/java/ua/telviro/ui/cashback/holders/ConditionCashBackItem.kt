/*
 * Shows one cashback condition as a card. After inflation it binds its layout and gets
 * hostProvider and mDeepLinkDispatcher injected from ViewScope. bind sets the icon, title and
 * description, shows an action button only when the condition has both a URL and a label, and
 * strokes the card green or grey by isActive. A tap joins the production API host with the
 * condition path. It opens the result as an in-app deep link when the dispatcher supports it, and
 * otherwise in a web view.
 */
package ua.telviro.ui.cashback.holders

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import javax.inject.Inject
import ua.telviro.R
import ua.telviro.data.HostProvider
import ua.telviro.data.fragments.DeepLinkDispatcher
import ua.telviro.data.rest.entities.api2.cashback.Condition
import ua.telviro.databinding.PercentCahBackHolderBinding
import ua.telviro.ui.cashback.ViewScope
import ua.telviro.ui.webview.WebViewFragment
import ua.telviro.utils.ResourcesUtils
import ua.telviro.utils.dpToPx

class ConditionCashBackItem : ConstraintLayout {

    @Inject lateinit var hostProvider: HostProvider
    @Inject lateinit var mDeepLinkDispatcher: DeepLinkDispatcher

    private lateinit var binding: PercentCahBackHolderBinding

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    override fun onFinishInflate() {
        super.onFinishInflate()

        binding = PercentCahBackHolderBinding.bind(this)
        // Injection follows the binding, so both fields are ready before bind. A view built in
        // code and never inflated does not reach this method and gets no injected fields.
        ViewScope.viewScope(context)
            .inject(this)
    }

    fun bind(condition: Condition) {
        val icon = condition.icon
        // A null or empty png URL leaves the icon view unchanged.
        if (icon?.png != null && icon.png.isNotEmpty()) {
            binding.conditionCbIcon.setImageUrl(icon.png)
        }
        binding.conditionCbTitle.text = condition.label
        binding.conditionCbDescription.text = condition.description

        val buttonUrl = condition.buttonUrl
        val buttonText = condition.buttonLabel
        if (buttonUrl != null && buttonUrl.isNotEmpty() && buttonText != null && buttonText.isNotEmpty()) {
            binding.conditionCbButtonText.visibility = VISIBLE
            binding.conditionCbButtonText.text = condition.buttonLabel
            // This check is needed because injection happens only in onFinishInflate. Without it,
            // this branch sets no listener.
            if (::mDeepLinkDispatcher.isInitialized) {
                setOnClickListener {
                    // This is plain string concatenation: host "H" and buttonUrl "/p" give "H/p".
                    // The path is read from condition again at tap time.
                    val actionUrl = hostProvider.productionApiUrl + condition.buttonUrl
                    val uri = Uri.parse(actionUrl)

                    // open inside the app when possible, otherwise fall back to a web view
                    val isDeepLinkStarted = mDeepLinkDispatcher.startDeepLinkIfSupport(uri)
                    if (!isDeepLinkStarted) {
                        WebViewFragment.show(context, actionUrl)
                    }
                }
            }
        } else {
            binding.conditionCbButtonText.visibility = GONE
            // Clears any listener left from an earlier bind of this view.
            setOnClickListener(null)
        }

        if (condition.isActive) {
            binding.conditionCbTitle.setTextColor(ResourcesUtils.getColor(context, R.color.cb_condition_active_title_color))
            binding.conditionCbDescription.setTextColor(ResourcesUtils.getColor(context, R.color.charcoal_grey_80))
            val unwrappedDrawable = background
            // mutate gives this view its own drawable state, so the stroke change does not reach
            // other views that use the same background resource.
            val gradientDrawable = (unwrappedDrawable as GradientDrawable).mutate() as GradientDrawable
            background?.let {
                // Converts 2 dp to pixels for the current display density.
                val strokeWidthPx = 2f.dpToPx(context)
                gradientDrawable.setStroke(
                    strokeWidthPx,
                    ResourcesUtils.getColor(context, R.color.mid_green)
                )
            }
        } else {
            binding.conditionCbTitle.setTextColor(ResourcesUtils.getColor(context, R.color.charcoal_grey_32))
            binding.conditionCbDescription.setTextColor(ResourcesUtils.getColor(context, R.color.charcoal_grey_32))
            val unwrappedDrawable = background
            val gradientDrawable = (unwrappedDrawable as GradientDrawable).mutate() as GradientDrawable
            background?.let {
                val strokeWidthPx = 2f.dpToPx(context)
                gradientDrawable.setStroke(
                    strokeWidthPx,
                    ResourcesUtils.getColor(context, R.color.cb_condition_stroke_not_active_color)
                )
            }
        }
    }
}
