/*
 * Fills a RecyclerView with referral contacts, one row each showing photo or initials, name,
 * phone, date and one shared credit amount. Callers fill contacts and may set amountColor and
 * bankAvatarUrl. onBindViewHolder reads those fields when it binds, so later changes reach only
 * rows bound afterwards.
 */
package com.bank

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bank.domain.model.p2p.P2pItem
import com.rebbix.telviro.R

import java.util.Objects

/**
 * amount is the same for every row, not taken from each contact.
 */
class ReferralContactAdapter(
    val amount: Int = 0,
) : RecyclerView.Adapter<ReferralContactAdapter.ContactViewHolder>() {
    /**
     * getItemCount and onBindViewHolder read this list directly, and the adapter never changes it.
     */
    val contacts: ArrayList<P2pItem.Contact> = ArrayList<P2pItem.Contact>()
    /**
     * When null, the amount falls back to R.color.green_new_design.
     */
    var amountColor: Int? = null
    var bankAvatarUrl: String? = null

    inner class ContactViewHolder(val binding: ReferralHistoryContactBinding) :
        RecyclerView.ViewHolder(binding.getRoot())

    override fun onBindViewHolder(holder: ContactViewHolder, position: Int): Unit {
        val contact = contacts.get(position)

        val avatar = contact.avatar

        /**
         * Both branches set visibility explicitly, because a recycled holder keeps whatever its
         * previous row showed.
         */
        if (!avatar.isNullOrEmpty()) {
            holder.binding.clContactPhoto.show()
            holder.binding.clInitials.hide()


            ImageLoader.load(holder.binding.ivContactPhoto, contact.avatar, true)
        } else {
            holder.binding.clContactPhoto.hide()
            holder.binding.clInitials.show()

            holder.binding.tvInitials.setInitialsAvatar(contact.name)
        }

        holder.binding.tvContactTitle.text = contact.name

        /**
         * A contact whose name is just its number gets no subtitle, so the number is not shown
         * twice.
         */
        if ((contact.name == contact.phone)) {
            holder.binding.tvContactSubtitle.hide()
        } else {
            holder.binding.tvContactSubtitle.show()
            holder.binding.tvContactSubtitle.text = contact.phone
        }

        holder.binding.tvDate.text = contact.referralDateOpen

        /**
         * Joins "+", the formatted amount and " ₴"; the Int amount is widened to Double for the
         * formatter.
         */
        val formattedAmount: String? = CompositeUtils.concatThree(
            "+",
            AmountFormatter.format(amount.toDouble(), false, false),
            " ₴"
        )

        holder.binding.tvAmount.text = formattedAmount

        /**
         * A colour is set on every bind, including the default, so a recycled row never keeps an
         * earlier colour.
         */
        if (Objects.nonNull(amountColor)) {
            holder.binding.tvAmount.setTextColor(amountColor!!)
        } else {
            holder.binding.tvAmount.setTextColor(
                ContextCompat.getColor(
                    holder.binding.getRoot().getContext(),
                    R.color.green_new_design
                )
            )
        }

        /**
         * When no URL is set, both bank avatar views show the bundled green-circle logo.
         */
        if (Objects.nonNull(bankAvatarUrl)) {
            ImageLoader.load(holder.binding.ivBankAvatar, bankAvatarUrl)
            ImageLoader.load(holder.binding.ivInitialsBankAvatar, bankAvatarUrl)
        } else {
            holder.binding.ivBankAvatar.setImageResource(R.drawable.ic_bank_logo_green_circle)
            holder.binding.ivInitialsBankAvatar.setImageResource(R.drawable.ic_bank_logo_green_circle)
        }
    }

    /**
     * attachToRoot is false because RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContactViewHolder =
        ContactViewHolder(ReferralHistoryContactBinding.bind(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_referral_history_conatct, parent, false)))

    override fun getItemCount(): Int {
        return contacts.size
    }
}
