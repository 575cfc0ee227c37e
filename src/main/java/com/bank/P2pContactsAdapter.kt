/*
 * RecyclerView list adapter that shows P2P items as letter headers and selectable contact rows,
 * diffed by P2pItemDiffCallback. The item's class picks the view type (PaymentLetter 1, Contact
 * 2), the view type picks the holder, and binding casts the item back according to the holder's
 * class. Contact rows keep their checked state on the item itself and report it to the optional
 * listener. checkboxesVisible is read at bind time and enables or disables each row bound
 * afterwards.
 */
package com.bank

import android.graphics.drawable.StateListDrawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bank.domain.model.p2p.P2pItem
import com.rebbix.telviro.R

class P2pContactsAdapter(
    @param:androidx.annotation.ColorInt val tintColor: Int,
    val listener: ((P2pItem.Contact) -> Unit)?
) :
    ListAdapter<P2pItem, RecyclerView.ViewHolder>(P2pItemDiffCallback()) {

    /**
     * Read only in onBindViewHolder, so rows already on screen keep their enabled state until they
     * are rebound.
     */
    var checkboxesVisible = true

    /**
     * Any other P2pItem subtype throws, so the list may hold only these two kinds.
     */
    override fun getItemViewType(position: Int) = when (getItem(position)) {
        is P2pItem.Contact         -> 2
        is P2pItem.PaymentLetter   -> 1
        else -> throw OperationNotImplementedError()
    }

    /**
     * Unknown view types fall back to an EmptyViewHolder, which onBindViewHolder leaves unbound.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            1    -> LetterViewHolder(parent)
            2 -> ReferralContactViewHolder(parent)
            else -> EmptyViewHolder(parent)
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is LetterViewHolder          -> {
                val item = getItem(position) as P2pItem.PaymentLetter
                // A null letter clears whatever text the recycled holder already showed.
                if (item.letter != null) {
                    holder.binding.tvLetter.setText(item.letter)
                } else {
                    holder.binding.tvLetter.text = null
                }
            }
            is ReferralContactViewHolder -> {
                val item = getItem(position) as P2pItem.Contact
                val checkboxVisible = checkboxesVisible
                val binding = holder.binding

                // Contacts that are already invited are drawn at half opacity.
                binding.llContactContainer.alpha = if (item.isReferralInvited) 0.5f else 1f

                val checkbox = binding.cbSelectedContact
                // The checked state comes from the item, so a recycled holder does not show the
                // previous row's state.
                checkbox.isChecked = item.isReferralChecked
                val resources = binding.root.context

                // mutate() gives this row its own drawable state, so the tint below does not
                // change the shared resource drawable.
                val checked = AppCompatResources.getDrawable(resources, R.drawable.ic_radio_button_enable)?.mutate()
                val unchecked = AppCompatResources.getDrawable(resources, R.drawable.ic_checkbox_unselected)?.mutate()

                // Only the checked icon gets tintColor; the unchecked icon keeps its own colors.
                if (checked != null) {
                    DrawableCompat.wrap(checked).apply {
                        DrawableCompat.setTint(this, tintColor)
                    }
                }

                // States are matched in order: checked, then explicitly unchecked, then the empty
                // state set as a catch-all default.
                checkbox.buttonDrawable = StateListDrawable().apply {
                    addState(intArrayOf(android.R.attr.state_checked), checked)
                    addState(intArrayOf(-android.R.attr.state_checked), unchecked)
                    addState(intArrayOf(), unchecked)
                }

                val root = binding.llContactContainer
                // A false checkboxesVisible disables the row and the box rather than hiding them.
                if (checkboxVisible) {
                    root.enable()
                    checkbox.enable()
                } else {
                    root.disable()
                    checkbox.disable()
                }

                // With a null listener, this bind attaches no click handlers.
                if (listener != null) {
                    // A row tap toggles the box; both taps store the state on the item and
                    // report it.
                    root.setOnClickListener {
                        binding.cbSelectedContact.isChecked = !binding.cbSelectedContact.isChecked
                        item.isReferralChecked = binding.cbSelectedContact.isChecked
                        listener(item)
                    }

                    checkbox.setOnClickListener {
                        // The checkbox toggles itself before this handler runs, so isChecked
                        // already holds the new state.
                        item.isReferralChecked = checkbox.isChecked
                        listener(item)
                    }
                }

                val avatarUrl = item.avatar
                val initials = binding.clInitials
                val photo = binding.clContactPhoto
                // A null or empty avatar URL shows initials built from the name; otherwise the
                // photo view is shown and the image is loaded into it.
                if (avatarUrl.isNullOrEmpty()) {
                    photo.invisible()
                    initials.show()

                    binding.tvInitials.setInitialsAvatar(item.name)
                } else {
                    photo.show()
                    initials.invisible()

                    ImageLoader.loadImage(binding.ivContactPhoto, item.avatar, true, false, null, 54)
                }

                val spannable = SpannableStringBuilder(item.name)
                // The pair's second index is treated as inclusive. For example, (0, 2) becomes a
                // span from 0 to 3, covering three characters of the name.
                item.titleMarkerRange?.also {
                    spannable.setSpan(
                        holder.lazyLabel,
                        it.first,
                        it.second + 1,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                }

                binding.tvContactTitle.setText(spannable)

                // An empty phone clears and hides the subtitle left over from recycling.
                if (!item.phone.isNullOrEmpty()) {
                    // The subtitle highlight uses the same inclusive-end convention as the title.
                    val spannable = SpannableStringBuilder(item.phone)
                    item.subtitleMarkerRange?.also {
                        spannable.setSpan(
                            holder.lazyLabel,
                            it.first,
                            it.second + 1,
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                    }
                    binding.tvContactSubtitle
                        .apply { setText(spannable) }
                        .show()
                } else {
                    binding.tvContactSubtitle.text = null
                    binding.tvContactSubtitle.visibility = View.GONE
                }
            }
        }
    }

    companion object ViewTypeMarker
}
