/*
 * Checkout's basket list, a NewBasketView whose items come from the shared CheckoutState instead
 * of the basket itself. The state is injected from the fragment's view scope and handed to the
 * adapter when it is created. It is reread on every reload, which either of two bus events
 * triggers.
 */
package ua.telviro.ui.checkout

import android.content.Context
import android.util.AttributeSet

import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView

import com.squareup.otto.Subscribe

import javax.inject.Inject

import ua.telviro.R
import ua.telviro.data.checkuot.CheckoutState
import ua.telviro.ui.basket.NewBasketView
import ua.telviro.data.rest.entities.api2.BasketList
import ua.telviro.ui.tools.BindableRecyclerAdapter
import ua.telviro.ui.tools.UiUtils

@StabilityInferred(parameters = 0)
class CheckoutBasketView : NewBasketView {

    @Inject
    lateinit var checkoutState: CheckoutState

    private var list: RecyclerView? = null

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle,
    )

    override fun createBasketAdapter(): BindableRecyclerAdapter<*> {
        // checkoutState is lateinit, so this must run after injectViewScope or the read throws.
        return CheckoutBasketAdapter(context, checkoutState)
    }

    override fun injectViewScope() {
        ViewScope.viewFragmentScope(context).inject(this)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        list = findViewById<RecyclerView>(R.id.list)
        list?.run {
            // Auto-measure lets the list take the height of its rows, and with nested scrolling
            // off it stops taking part in nested scrolling with its parents.
            layoutManager?.isAutoMeasureEnabled = true
            isNestedScrollingEnabled = false
        }
    }

    @Subscribe
    fun onNeedSimpleUpdateBasketItemsEvent(event: CheckoutState.NeedSimpleUpdateBasketItemsEvent) {
        reloadBasket()
    }

    @Subscribe
    fun onNeedUpdateBasketItemsEvent(event: CheckoutState.NeedUpdateBasketItemsEvent) {
        reloadBasket()
    }

    override fun reloadBasket() {
        // A missing checkoutInfo gives null items, which is still passed to replaceWith.
        val items = checkoutState.checkoutInfo?.items
        (adapter as BindableRecyclerAdapter<BasketList>?)?.replaceWith(items)
        list?.run {
            UiUtils.show(this)
        }
    }
}
