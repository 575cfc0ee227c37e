/*
 * Shows the checkout payment options as rows and writes the user's pick back to a
 * PaymentProviderInterface. setData records whether any option has a saved card, then passes the
 * list to the base adapter. Binding builds each row title from the method and card, and activates
 * the row that equals the provider's current choice. Clicks set the provider's card and method and
 * send an analytics event, and do nothing once the weakly held provider is gone.
 */
package ua.telviro.ui.payment.select

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.lang.ref.WeakReference
import ua.telviro.R
import ua.telviro.data.checkuot.PaymentSet
import ua.telviro.data.rest.entities.api2.Card
import ua.telviro.data.rest.entities.api2.Payment
import ua.telviro.ui.tools.BindableRecyclerAdapter
import ua.telviro.utils.AnalyticsUtils

open class PaymentAdapter : BindableRecyclerAdapter<PaymentSet> {

    /**
     * Weak so the adapter and its listeners do not keep the provider alive; every use must handle
     * get() returning null.
     */
    protected val paymentProvider: WeakReference<PaymentProviderInterface?>
    /**
     * Set by setData; lets the unsaved card row read as "other card" when a saved card is also
     * listed.
     */
    protected var hasSavedCard = false

    constructor(paymentProvider: PaymentProviderInterface) : this(R.layout.item_payment, paymentProvider)

    open fun getCardTitle(context: Context, card: Card): String {
        return "${context.getString(R.string.payment_card)} ${card.info?.type ?: ""} ${card.pan}"
    }

    open fun getTitle(context: Context, paymentSet: PaymentSet?): String {
        return when (paymentSet?.paymentMethod) {
            Payment.PaymentMethod.CASH ->
                context.getString(R.string.payment_on_delivery)
            // A card row with no card means paying on the site; in a list like [saved card, no
            // card] the second row gets the other card string.
            Payment.PaymentMethod.CARD -> when {
                paymentSet.card == null -> context.getString(
                    if (hasSavedCard) R.string.payment_other_card_on_site
                    else R.string.payment_card_on_site
                )
                else -> getCardTitle(context, paymentSet.card!!)
            }
            Payment.PaymentMethod.PERSONAL_ACCOUNT ->
                context.getString(R.string.payment_personal_account)
            Payment.PaymentMethod.TERMINAL ->
                context.getString(R.string.payment_terminal)
            Payment.PaymentMethod.BNPL ->
                context.getString(R.string.bnpl_checkout_text)
            else -> ""
        }
    }

    open fun hasSavedCard(data: List<PaymentSet>): Boolean {
        return data.any { it.card != null }
    }

    constructor(layoutItemId: Int, provider: PaymentProviderInterface) : super(layoutItemId) {
        this.paymentProvider = WeakReference(provider)
    }

    /**
     * Captures the provider as it is at holder creation; if it is already gone, the listener holds
     * null and ignores clicks.
     */
    override fun createOnClickListener(): BindableRecyclerAdapter.OnItemClickListener<PaymentSet>? {
        return OnPaymentItemClickListener(paymentProvider.get())
    }

    open class OnPaymentItemClickListener(paymentProvider: PaymentProviderInterface?) :
        BindableRecyclerAdapter.OnItemClickListener<PaymentSet> {

        private val mPaymentProvider: WeakReference<PaymentProviderInterface?> = WeakReference(paymentProvider)
        override fun onClickItem(view: View, item: PaymentSet?, position: Int) {
            val ppi = mPaymentProvider.get() ?: return
            // Card is overwritten even with null, so picking a non-card method clears an earlier
            // chosen card.
            ppi.card = item?.card
            item?.paymentMethod?.let { ppi.payment = it }
            val anlHelper = AnalyticsUtils.getHelper()
            anlHelper.pushCheckoutOnSelectPaymentMethod(view.context, item?.paymentMethod, item?.card)
        }

    }

    open class PaymentViewHolder(
        itemView: View,
        event: BindableRecyclerAdapter.OnItemClickEvent<PaymentSet>?,
        listener: BindableRecyclerAdapter.OnItemClickListener<PaymentSet>?
    ) : BindableRecyclerAdapter.BindableViewHolder<PaymentSet>(itemView, event, listener) {
        val title: TextView = itemView.findViewById(R.id.payment_text)

    }

    override fun onBindViewHolder(holder: BindableRecyclerAdapter.BindableViewHolder<PaymentSet>, position: Int) {
        val paymentSet = getItem(position)
        val viewHolder = holder as PaymentViewHolder
        viewHolder.updateItem(paymentSet, position)
        viewHolder.title.text = getTitle(viewHolder.title.context, paymentSet)
        val provider = paymentProvider.get()
        viewHolder.itemView.isActivated = provider != null && paymentSet == PaymentSet(provider.payment, provider.card)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaymentViewHolder {
        val view = getLayoutInflater(parent.context).inflate(getItemLayoutId(viewType), parent, false)
        val onItemClickEvent = createOnClickEventIfNeed()
        val listener = createOnClickListener()
        return PaymentViewHolder(view, onItemClickEvent, listener)
    }

    fun setData(data: List<PaymentSet>) {
        // The flag is set before replaceWith so rows bound from the new list see it.
        this.hasSavedCard = hasSavedCard(data)
        replaceWith(data)
    }
}
