/*
 * Renders a RecyclerView list of deposit interest-payment options, each showing an icon, a title
 * and a radio button. The owner sets items, the optional design and the click handler on the
 * adapter. Each bind picks the icon from the design and falls back to a bundled drawable. The
 * radio button for a checked item is tinted with the design's base color when one is parsed. A
 * click listener built per bind ties the row back to this adapter and its holder.
 */
package com.bank

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.RecyclerView
import com.bank.domain.model.deposits.DepositPercentPaymentType
import com.bank.domain.model.design.Design
import com.rebbix.telviro.R

class PercentPayAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Replacing this list does not notify the adapter, so the caller must request a refresh.
     */
    var items = emptyList<PercentPayItem>()
    /**
     * Starts at -1, which is outside every valid adapter position.
     */
    var pendingIndex = -1
    /**
     * When null, rows use the bundled icons and an untinted enabled radio button.
     */
    var design: Design? = null
    lateinit var clickHandler: DialogSelectionListener<PercentPayItem>

    override fun getItemCount(): Int = items.size

    /**
     * Inflated without attaching to the parent, because RecyclerView adds the view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return PercentPayViewHolder(
            LayoutPayDepositPercentItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder creates only PercentPayViewHolder instances.
        val viewHolder = holder as PercentPayViewHolder
        val item = items[position]

        with(viewHolder.binding) {
            when(item.paymentType){
                DepositPercentPaymentType.PERIODICALY -> {
                    // If any step of the design path is null, the bundled calendar icon is set
                    // instead. The same fallback would also run if loadImage returned null.
                    design?.screens?.openNewDepositCalculator?.openNewDepositCalculatorPercentEveryMonthIcon
                        ?.let { ImageLoader.loadImage(ivLogo, it) }
                        ?: ivLogo.setImageResource(R.drawable.ic_calendar_new_design)
                    tvTitle.text = root.context.getString(R.string.deposits_period_month)
                }
                DepositPercentPaymentType.END_OF_TERM -> {
                    // The same pattern applies here, with the flag-in-circle icon as the fallback
                    // for end-of-term payment.
                    design?.screens?.openNewDepositCalculator?.openNewDepositCalculatorPercentEndTermIcon
                        ?.let { ImageLoader.loadImage(ivLogo, it) }
                        ?: ivLogo.setImageResource(R.drawable.ic_flag_in_circle_new_design)
                    tvTitle.text = root.context.getString(R.string.deposits_period_endtermin)

                }
            }

            if(item.checked) {
                // mutate gives this drawable its own state, so tinting it does not recolor other
                // users of the same resource.
                val drawable = AppCompatResources.getDrawable(root.context, R.drawable.ic_radio_button_enable)
                    ?.mutate()
                // When no color is parsed, the plain enabled icon is set without tint.
                val color = BankUtils.parseColorOrNull(design?.baseColor)
                if (color != null) {
                    drawable?.let {
                        DrawableCompat.setTint(it, color)
                        ivRadioButton.setImageDrawable(it)
                    } ?: ivRadioButton.setImageResource(R.drawable.ic_radio_button_enable)
                } else {
                    ivRadioButton.setImageResource(R.drawable.ic_radio_button_enable)
                }
            } else {
                ivRadioButton.setImageResource(R.drawable.ic_radio_button_disable)
            }

            // A new listener on every bind carries the item and holder now bound, so a recycled
            // row never acts on its previous item.
            root.setOnClickListener(
                UseRootedClickListener(
                    item,
                    0,
                    this@PercentPayAdapter,
                    viewHolder
                )
            )
        }
    }

    /**
     * An inner class, so it keeps a reference to the adapter; it holds the binding for direct view
     * access during binding.
     */
    inner class PercentPayViewHolder(val binding: LayoutPayDepositPercentItemBinding) :
        RecyclerView.ViewHolder(binding.root)
}
