/*
 * Shows saved IBAN payment entries in a RecyclerView, with one inflated row for each item. Each
 * bound row shows its more-info icon, a success icon and the item's mfoName in black text. A click
 * on a row goes to an IbanItemClickListener built from this adapter and that row's item.
 */
package com.bank

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bank.domain.model.iban.IbanLastPaymentInfo
import com.rebbix.telviro.R

class IbanPaymentInfoAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Both lateinit fields must be assigned before the list is measured, or getItemCount throws
     * UninitializedPropertyAccessException.
     */
    lateinit var items: List<IbanLastPaymentInfo>
    lateinit var listener: MultiCallbackHandler

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IbanViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_iban_pay_info_item, parent, false)
        val viewBinding = RecipientIbanBinding.bind(view)
        return IbanViewHolder(viewBinding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This cast holds because onCreateViewHolder only ever creates an IbanViewHolder.
        with(holder as IbanViewHolder) {
            val item = items[position]
            binding.run {
                // The icon and text colour are set again on every bind, so a recycled row does not
                // keep the state of an earlier item.
                ivIbanMoreInfo.show()
                saveIbanIcon.setImageResource(R.drawable.ic_p2p_iban_success)
                tvSavedIban.text = item.mfoName
                tvSavedIban.setTextColor(ContextCompat.getColor(root.context, ua.telviro.R.color.black_text_color))
                root.setOnClickListener(IbanItemClickListener(this@IbanPaymentInfoAdapter, item))
            }
        }
    }

    inner class IbanViewHolder(val binding: RecipientIbanBinding) : RecyclerView.ViewHolder(binding.root)
}
