/*
 * Variant of the payment list that adds an icon, a title color and, on BNPL rows, a two-column
 * grid of payment parts. It reuses the base adapter's titles, weak provider and click handling,
 * overriding the card title and the binding. onCreateViewHolder builds WhitePaymentViewHolder,
 * which onBindViewHolder casts to, so the two must stay in step. The row layout must contain
 * payment_icon and payment_text.
 */
package ua.telviro.ui.payment.select

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bank.StringUtils2
import ua.telviro.R
import ua.telviro.data.checkuot.PaymentSet
import ua.telviro.data.rest.entities.api2.Card
import ua.telviro.data.rest.entities.api2.Payment
import ua.telviro.ui.checkout.bnpl.BnplPaymentPartsAdapter
import ua.telviro.ui.tools.BindableRecyclerAdapter
import ua.telviro.utils.ResourcesUtils

open class WhitePaymentAdapter : PaymentAdapter {

    /**
     * Leaves out the card word the base title puts first, giving only type and number.
     */
    override fun getCardTitle(context: Context, card: Card): String {
        return "${card.info?.type ?: ""} ${card.pan}"
    }

    /**
     * A card row without a card gets the generic card icon, and a type containing "Visa" gets the
     * Visa icon. Any other card falls to the Mastercard icon, including one with no info, where
     * let yields null and null == true is false. Personal account, null and other methods give 0.
     */
    open fun getIconDrawableRes(paymentSet: PaymentSet?): Int {
        return when (paymentSet?.paymentMethod) {
            Payment.PaymentMethod.CARD ->
                when {
                    paymentSet.card == null -> R.drawable.card_icon
                    paymentSet.card?.info?.type?.let {
                        StringUtils2.contains(it, "Visa", false)
                    } == true -> R.drawable.visa
                    else -> R.drawable.mastercard
                }
            Payment.PaymentMethod.CASH,
            Payment.PaymentMethod.TERMINAL ->
                R.drawable.cash_icon
            Payment.PaymentMethod.BNPL ->
                R.drawable.bnpl_profile_icon
            else -> 0
        }
    }

    /**
     * Only a card row without a saved card uses the waiting color; every other row, null included,
     * is black.
     */
    open fun getColor(paymentSet: PaymentSet?, context: Context): Int {
        return when {
            paymentSet?.paymentMethod == Payment.PaymentMethod.CARD -> when {
                paymentSet.card == null -> ResourcesUtils.getColor(
                    context,
                    R.color.order_waiting_color
                )
                else -> ResourcesUtils.getColor(
                    context,
                    android.R.color.black
                )
            }
            else -> ResourcesUtils.getColor(
                context,
                android.R.color.black
            )
        }
    }

    constructor(paymentProvider: PaymentProviderInterface) : this(R.layout.item_payment_white, paymentProvider)

    constructor(layoutItemId: Int, paymentProvider: PaymentProviderInterface) : super(
        layoutItemId,
        paymentProvider
    )

    class WhitePaymentViewHolder(
        itemView: View,
        event: BindableRecyclerAdapter.OnItemClickEvent<PaymentSet>?,
        listener: BindableRecyclerAdapter.OnItemClickListener<PaymentSet>?
    ) : PaymentViewHolder(itemView, event, listener) {
        val mPaymentIcon: ImageView = itemView.findViewById(R.id.payment_icon)
        // Nullable because the layout may lack the grid; the BNPL step then skips the row.
        val bnplPaymentsPartsRv: RecyclerView? = itemView.findViewById(R.id.bnpl_payment_parts_rv)
    }

    /**
     * Needs the provider, its BNPL info list and the grid; if any is missing, the row is left
     * untouched. Otherwise BNPL rows get a fresh two-column parts adapter filled with the list,
     * and other rows hide the grid.
     */
    open fun setBnplPaymentParts(paymentSet: PaymentSet?, paymentHolder: WhitePaymentViewHolder) {
        paymentProvider.get()?.bnplPaymentInfo?.list?.let { list ->
            paymentHolder.bnplPaymentsPartsRv?.let { rv ->
                if (paymentSet?.paymentMethod == Payment.PaymentMethod.BNPL) {
                    val context = paymentHolder.itemView.context
                    rv.layoutManager = GridLayoutManager(context, 2)
                    rv.visibility = View.VISIBLE
                    val adapter = BnplPaymentPartsAdapter(context, 2)
                    adapter.replaceWith(list)
                    rv.adapter = adapter
                } else {
                    rv.visibility = View.GONE
                }
            }
        }
    }

    override fun onBindViewHolder(holder: BindableRecyclerAdapter.BindableViewHolder<PaymentSet>, position: Int) {
        val paymentSet = getItem(position)
        val paymentHolder = holder as WhitePaymentViewHolder
        paymentHolder.updateItem(paymentSet, position)
        paymentHolder.title.text = getTitle(paymentHolder.title.context, paymentSet)
        val provider = paymentProvider.get()
        // Same activation rule as the base adapter: only the row equal to the provider's current
        // payment and card is active.
        paymentHolder.itemView.isActivated = provider != null && paymentSet == PaymentSet(provider.payment, provider.card)
        paymentHolder.mPaymentIcon.setImageResource(getIconDrawableRes(paymentSet))
        // Fills the parts grid on BNPL rows and hides it on other rows.
        setBnplPaymentParts(paymentSet, paymentHolder)
        paymentHolder.title.setTextColor(getColor(paymentSet, holder.itemView.context))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaymentViewHolder {
        val view = getLayoutInflater(parent.context).inflate(getItemLayoutId(viewType), parent, false)
        val onItemClickEvent = createOnClickEventIfNeed()
        val listener = createOnClickListener()
        return WhitePaymentViewHolder(view, onItemClickEvent, listener)
    }
}
