/*
 * A checkout row view that shows one delivery type: its name, an icon loaded by URL, a list of
 * price hints and an optional hint text. Child views are looked up, and the ContentController is
 * injected, in onFinishInflate. After that, bind fills the row from a delivery type and the
 * CheckoutState. Before inflation finishes, every view reference is null, so bind's steps do
 * nothing and contentController is still unset.
 */
package ua.telviro.ui.checkout

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.util.Locale
import javax.inject.Inject
import ua.telviro.R
import ua.telviro.data.checkuot.CheckoutState
import ua.telviro.data.content.ContentController
import ua.telviro.data.rest.entities.api2.CheckoutRequest.CheckoutDeliveryType as Type
import ua.telviro.ui.checkout.try_black.delivery.BlackHintDeliveryAdapter
import ua.telviro.ui.tools.UiUtils
import ua.telviro.ui.view.MKImageView

class DeliveryItem : LinearLayout {

    private var iconView: MKImageView? = null
    private var nameView: TextView? = null

    private var deliveryInfoContent: View? = null
    private var deliveryPriceRecyclerView: RecyclerView? = null
    private var hintView: TextView? = null

    @Inject
    lateinit var contentController: ContentController

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(
        context: Context, attrs: AttributeSet?, defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr)

    /**
     * Runs from onFinishInflate. Any id that is missing from the layout leaves its field null, and
     * the binding steps skip that view.
     */
    private fun initViews() {
        iconView = findViewById(R.id.delivery_icon)
        nameView = findViewById(R.id.delivery_name)

        deliveryInfoContent = findViewById(R.id.delivery_info_content)
        deliveryPriceRecyclerView = findViewById(R.id.delivery_price_recycler_view)

        hintView = findViewById(R.id.hint)
    }

    /**
     * bindIcon is the only step that reads the injected contentController, so bind only works on
     * an inflated and injected row.
     */
    fun bind(item: Type, checkoutState: CheckoutState) {
        nameView?.text = item.label

        bindDeliveryPrice(item)
        bindHint(item, checkoutState)
        bindIcon(item)
    }

    /**
     * Текст подсказки для типа доставки из hints checkout-а ("delivery/<short_name>")
     **/
    private fun getHintString(item: Type, checkoutState: CheckoutState): String? {
        // A hint is only produced while the delivery info block is visible, so a hidden block also
        // hides the hint text.
        if (!UiUtils.visible(deliveryInfoContent)) return null

        val hints = checkoutState.checkoutInfo?.hints

        if (hints != null) {
            // The key is "delivery/" plus the lowercased short_name. For example, "Courier" looks
            // up "delivery/courier". A null short_name becomes the text "null", which gives
            // "delivery/null".
            return hints["delivery/${item.short_name.toString().lowercase(Locale.getDefault())}"]
        }

        return null
    }

    /**
     * Часть вью, которую используем как текст подсказки для доставки
     * */
    private fun bindHint(item: Type, checkoutState: CheckoutState) {
        val hint = getHintString(item, checkoutState)
        // A null hint and an empty hint both hide the view.
        if (hint.isNullOrEmpty()) {
            UiUtils.hide(hintView)
        } else {
            hintView?.text = hint
            UiUtils.show(hintView)
        }
    }

    /**
     * The takeIf test returns false when costsHint exists, after a fresh layout manager and a
     * price adapter have been set up. The test returns true when costsHint is null, and the
     * following let then clears the adapter, so no stale prices stay on screen.
     */
    private fun bindDeliveryPrice(item: Type) {
        deliveryPriceRecyclerView?.takeIf { recyclerView ->
            item.costsHint?.let {
                recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
                recyclerView.adapter = BlackHintDeliveryAdapter(it.toList())
                true
            } == null
        }?.let {
            it.adapter = null
        }
    }

    private fun bindIcon(item: Type) {
        iconView
            ?.let { view ->
                view.isSaveInMemoryCash = true
                // Without a short_name no URL is requested.
                item.short_name
                    ?.let {
                        view.setImageUrl(contentController.getDeliveryIconUrl(it))
                    }
            }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Views are looked up before injection, and both happen before any bind call made by the
        // list adapter.
        initViews()
        ViewScope.viewScope(context).inject(this)
    }
}
