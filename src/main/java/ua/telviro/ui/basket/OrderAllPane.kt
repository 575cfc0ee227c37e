/*
 * Shows a basket checkout-all summary: a title, a struck-through old price, the current price, an
 * optional card price row with a first-purchase badge, and a checkout button. The constructor
 * inflates the child layout. onFinishInflate then injects the deep-link dispatcher and binds the
 * views. The host passes callbacks through setClickActions and data through setCheckoutAllData.
 * The checkout button opens the data's url through the dispatcher when one is present, and
 * otherwise calls the onCheckoutAllClick callback.
 */
package ua.telviro.ui.basket

import android.content.Context
import android.graphics.Paint
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import androidx.compose.runtime.internal.StabilityInferred

import javax.inject.Inject

import ua.telviro.R
import ua.telviro.data.fragments.DeepLinkDispatcher
import ua.telviro.data.rest.entities.api2.CheckoutAll
import ua.telviro.databinding.OrderAllPaneBinding
import ua.telviro.facilities.EventBus
import ua.telviro.ui.cashback.formatPrice

@StabilityInferred(parameters = 0)
open class OrderAllPane : FrameLayout {
    @Inject
    lateinit var mDeepLinkDispatcher: DeepLinkDispatcher

    /**
     * Stays null until onFinishInflate; every view access goes through safe calls, so data set
     * before then updates no views.
     */
    private var binding: OrderAllPaneBinding? = null

    /**
     * The last data applied; setCheckoutAllData compares new data against it to skip rebinding.
     */
    var mCheckoutAll: CheckoutAll? = null

    /**
     * Both callbacks are read when a click happens, not when listeners are set, so setClickActions
     * may run before or after setCheckoutAllData.
     */
    var onCheckoutAllClick: (() -> Unit)? = null
    var onCheckoutAllNortazoCardClick: (() -> Unit)? = null

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        // The child views exist from here on, but binding and injection wait for onFinishInflate.
        inflate(context, R.layout.order_all_pane, this)
    }

    private fun initViews() {
        binding?.oldPrice?.let {
            // OR-ing keeps the other paint flags and only adds strike-through.
            it.paintFlags = it.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        }
    }

    /**
     * The row is shown only for a positive price, so a null or zero price hides it. The top
     * padding becomes 20dp with the badge and 10dp without it. For example, 20dp at density 2.625
     * gives 52.5, which truncates to 52px. The other three paddings are kept as they are.
     */
    private fun setNortazoCardButton(checkoutAll: CheckoutAll) {
        val nortazoCardPrice = checkoutAll.kastacard_price
        val isFirstBuy = nortazoCardPrice?.isFirstBuy == true

        nortazoCardPrice?.price?.takeIf { it > 0 }?.let {
            val price = it
            binding?.nortazoCardPriceContainer?.setOnClickListener { onCheckoutAllNortazoCardClick?.invoke() }
            binding?.nortazoCardPriceContainer?.visibility = View.VISIBLE
            binding?.nortazoCardPrice?.text = context.getString(R.string.hrn_string, price.formatPrice())
        } ?: run {
            binding?.nortazoCardPriceContainer?.visibility = View.GONE
        }
        // The badge and padding are set even when the row itself is hidden.
        binding?.firstBuyBadgeBasket?.visibility = if (isFirstBuy) View.VISIBLE else View.GONE
        val dpHeight = if (isFirstBuy) 20 else 10
        val pixelHeight = (dpHeight * resources.displayMetrics.density).toInt()
        binding?.nortazoCardPriceContainer?.setPadding(
            binding?.nortazoCardPriceContainer?.paddingLeft ?: 0, pixelHeight,
            binding?.nortazoCardPriceContainer?.paddingRight ?: 0, binding?.nortazoCardPriceContainer?.paddingBottom ?: 0,
        )
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        EventBus.register(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBus.unregister(this)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Injection must finish before any checkout click, because the click handler reads the
        // lateinit dispatcher.
        ViewScope.viewScope(context).inject(this)
        binding = OrderAllPaneBinding.bind(this)
        // In the layout editor the views are bound, but the strike-through is not applied.
        if (isInEditMode) {
            return
        }
        initViews()
    }

    fun setCheckoutAllData(checkoutAll: CheckoutAll?) {
        // Null data, or data equal to the current data, is ignored, and the views keep their
        // previous state.
        if (checkoutAll != null && checkoutAll != mCheckoutAll) {
            mCheckoutAll = checkoutAll

            binding?.totalProductsCount?.text = checkoutAll.title ?: ""

            //OldPrice section
            val oldprice = checkoutAll.old_price?.toInt()?.takeIf { it > (checkoutAll.price?.toInt() ?: 0) }
            oldprice?.let {
                binding?.oldPrice?.text = context.getString(R.string.hrn_string, it.formatPrice())
                binding?.oldPrice?.visibility = View.VISIBLE
            } ?: run {
                binding?.oldPrice?.visibility = View.GONE
            }

            //Price section
            val priceAll = checkoutAll.price?.toInt()?.takeIf { it > 0 }
            priceAll?.let {
                binding?.price?.text = context.getString(R.string.hrn_string, it.formatPrice())
                binding?.price?.visibility = View.VISIBLE
            } ?: run {
                binding?.price?.visibility = View.GONE
            }

            setNortazoCardButton(checkoutAll)

            binding?.checkoutAllButtonView?.text = checkoutAll.button?.text ?: ""
            // The listener captures this checkoutAll, so a click uses the url of the data bound
            // last.
            binding?.checkoutAllButtonView?.setOnClickListener {
                val url = checkoutAll.url
                if (url != null) {
                    mDeepLinkDispatcher.startDeepLinkIfSupport(Uri.parse(url))
                } else {
                    onCheckoutAllClick?.invoke()
                }
            }
        }
    }

    fun setClickActions(
        onCheckoutAllNortazoCardClick: (() -> Unit)?,
        onCheckoutAllClick: (() -> Unit)?,
    ) {
        this.onCheckoutAllNortazoCardClick = onCheckoutAllNortazoCardClick
        this.onCheckoutAllClick = onCheckoutAllClick
    }
}
