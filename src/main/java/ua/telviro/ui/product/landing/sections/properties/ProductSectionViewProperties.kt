/*
 * Shows a product landing section with an optional title, an HTML text block with clickable links,
 * and a details list that starts at zero height. Binding records the text and list heights after
 * layout, squeezes the list to 0 and makes the details link start a toggle. Each toggle runs two
 * ResizeAnimation phases in turn: the first tap shrinks the text and then grows the list, and the
 * next tap does the reverse. The collapsed flag and the two recorded heights are the state that
 * binding and the toggle share.
 */
package ua.telviro.ui.product.landing.sections.properties

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.view.animation.Animation
import android.widget.LinearLayout
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.LinearLayoutManager
import javax.inject.Inject
import ua.telviro.data.HostProvider
import ua.telviro.data.fragments.DeepLinkDispatcher
import ua.telviro.data.rest.entities.api2.product.sections.properties.ProductLandingSectionProperties
import ua.telviro.databinding.ProductLandingSectionPropertiesBinding
import ua.telviro.facilities.EventBus
import ua.telviro.ui.product.landing.fragment.main.IRemoveViewListener
import ua.telviro.ui.product.landing.sections.BindProductLandingSection
import ua.telviro.ui.product.landing.sections.ViewScope
import ua.telviro.ui.product.landing.sections.properties.adapter.ProductPropertyAdapter
import ua.telviro.ui.webview.WebViewActivity
import ua.telviro.utils.SpannableUtils
import ua.telviro.utils.UrlUtils

/**
 * Must be inflated from XML, because both constructors need attributes and the binding and
 * injected fields are set only in onFinishInflate.
 */
class ProductSectionViewProperties : LinearLayout, BindProductLandingSection<ProductLandingSectionProperties>, SpannableUtils.LinksListener {
    lateinit var binding: ProductLandingSectionPropertiesBinding

    /**
     * Pixel heights recorded by the posted callbacks in onBindSection, 0 until layout has run;
     * they also serve as animation durations in milliseconds.
     */
    var recyclerHeight = 0
    var textViewHeight = 0
    /**
     * False while the text is at full height and the list is at zero; flipped once per toggle,
     * when the first phase ends.
     */
    var collapsed = false

    @Inject
    lateinit var hostProvider: HostProvider

    @Inject
    lateinit var mDeepLinkDispatcher: DeepLinkDispatcher

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {}
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {}

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = ProductLandingSectionPropertiesBinding.bind(this)
        ViewScope.viewScope(context).inject(this)
    }

    override fun onLinkClick(widget: View, url: String): Boolean {
        val absoluteUrl = UrlUtils.getAbsoluteUrl(hostProvider, url)
        // Relative links are made absolute against the host first, and anything the deep-link
        // dispatcher declines opens in a WebViewActivity; true is returned in both cases.
        if (!mDeepLinkDispatcher.startDeepLinkIfSupport(absoluteUrl)) WebViewActivity.start(context, absoluteUrl.toString())
        return true
    }

    override fun shown() {
        Log.d("PLandingView shown", "ProductSectionViewProperties")
    }

    @SuppressLint("SetTextI18n")
    override fun onBindSection(section: ProductLandingSectionProperties, position: Int, productId: String, iRemoveViewListener: IRemoveViewListener) {
        val binding = binding
        if (section.age_restrictions_adult) {
            // Adult-only sections just post a data-less event, and binding then carries on as
            // normal.
            EventBus.post(CheckUserAgeEvent())
        }
        if (!section.title.isNullOrEmpty()) {
            binding.propertiesTitle.visibility = VISIBLE
            binding.propertiesTitle.text = section.title
        }
        if (!section.rich_text.isNullOrEmpty()) {
            val tv = binding.propertiesInfoTextView
            tv.visibility = VISIBLE

            val html = HtmlCompat.fromHtml(section.rich_text, HtmlCompat.FROM_HTML_MODE_LEGACY)
            val text = SpannableUtils.applyClickableHtmlLinks(html, this, true, true)
            tv.text = text
            // Without LinkMovementMethod the clickable spans get no taps; the transparent
            // highlight hides the pressed-link tint.
            tv.movementMethod = LinkMovementMethod.getInstance()
            tv.highlightColor = Color.TRANSPARENT
        }
        if (!section.details.isNullOrEmpty()) {
            // RecyclerView
            val adapter = ProductPropertyAdapter(section.details)
            val recyclerView = binding.productPropertiesRecyclerView
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
            recyclerView.isNestedScrollingEnabled = false
            recyclerView.adapter = adapter
            recyclerView.setHasFixedSize(true)
        } else {
            // With no details the toggle link is hidden, so the list can never be expanded.
            binding.productInfoLinkContainer.visibility = GONE
        }
        // Toggle button state
        binding.productPropertiesDetailsLabel.setText(section.expand_label)

        // Collapse RecyclerView after views will show
        binding.productPropertiesRecyclerView.post {
            // Runs after layout, so the list's natural height is stored before it is squeezed to
            // 0; the toggle needs that value to grow the list back.
            recyclerHeight = binding.productPropertiesRecyclerView.height
            binding.productPropertiesRecyclerView.layoutParams.height = 0
            binding.productPropertiesRecyclerView.requestLayout()
        }
        binding.propertiesInfoTextView.post { textViewHeight = binding.propertiesInfoTextView.height }
        binding.productInfoLinkContainer.setOnClickListener { showOpenAnimation(section) }
    }

    private fun setButtonText(recyclerVisible: Boolean, section: ProductLandingSectionProperties) {
        binding.productPropertiesDetailsLabel.setText(if (recyclerVisible) section.expand_label else section.shrink_label)
        binding.productInfoLinkImage.isSelected = !recyclerVisible
    }

    private fun showOpenAnimation(section: ProductLandingSectionProperties) {
        // Cleared before the new animations are built from collapsed: ending a running toggle
        // runs its end handler, which may still flip collapsed.
        clearAnimation()
        // Local to this tap: while true, the first phase to finish flips collapsed and chains the
        // other phase; then it turns false so the second phase does not chain again.
        var showAnimation = true
        // ResizeAnimation takes the end height before the start height, so with collapsed false
        // the list grows from 0 to recyclerHeight and the text shrinks to 0; a height of 320 px
        // gives 320 ms.
        val recyclerViewAnimation = if (collapsed) ResizeAnimation(binding.productPropertiesRecyclerView, 0, recyclerHeight, recyclerHeight) else ResizeAnimation(binding.productPropertiesRecyclerView, recyclerHeight, 0, recyclerHeight)
        val textViewAnimation = if (!collapsed) ResizeAnimation(binding.propertiesInfoTextView, 0, textViewHeight, textViewHeight) else ResizeAnimation(binding.propertiesInfoTextView, textViewHeight, 0, textViewHeight)
        recyclerViewAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {
                if (showAnimation) {
                    collapsed = !collapsed
                    showAnimation = !showAnimation
                    clearAnimation()
                    startAnimation(textViewAnimation)
                }
                // Runs after both phases. After the first tap collapsed is true, so the shrink
                // label shows and the link image is selected.
                setButtonText(!collapsed, section)
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
        textViewAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {
                if (showAnimation) {
                    collapsed = !collapsed
                    showAnimation = !showAnimation
                    clearAnimation()
                    startAnimation(recyclerViewAnimation)
                }
                setButtonText(!collapsed, section)
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
        // The view that shrinks always animates first: the text when opening the list, the list
        // when restoring the text.
        if (!collapsed) {
            startAnimation(textViewAnimation)
        } else {
            startAnimation(recyclerViewAnimation)
        }
    }

    class CheckUserAgeEvent
}
