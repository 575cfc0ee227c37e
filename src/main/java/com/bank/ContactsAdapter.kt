/*
 * Shows PaymentItem rows such as contacts, letter headers, a contacts count, templates and status
 * rows in a RecyclerView, using a ListAdapter that diffs each new list with
 * PaymentItemDiffCallback. getItemViewType maps each item subtype to a private constant,
 * onCreateViewHolder builds a holder for that constant, and onBindViewHolder casts the item at the
 * same position back to the subtype that holder expects. Contact rows share one ViewBinderHelper
 * for swipe state, highlight matched ranges in name and phone, and report taps through the
 * constructor callbacks. The adapter also serves as the ContactListState that holds the mutable
 * isClickable flag.
 */
package com.bank

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.BackgroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bank.domain.model.topupphone.PaymentItem
import com.chauthai.swipereveallayout.ViewBinderHelper
import com.rebbix.telviro.R

internal class ContactsAdapter(
    private val onRequestContactBadgeClick: ContactBadgeCallback,
    private val onContactClick: (PaymentItem.PaymentContact) -> Unit,
    private val onTemplateItemClick: LambdaDispatcher
) : ListAdapter<PaymentItem, RecyclerView.ViewHolder>(PaymentItemDiffCallback()), ContactListState {

    /**
     * One helper is shared by every contact row, so swipe open/closed state is tracked across rows
     * rather than per holder.
     */
    private val swipeBinderHelper = ViewBinderHelper()
    /**
     * Starts true and may be changed through ContactListState; the adapter itself is handed to
     * each contact click listener.
     */
    override var isClickable = true

    override fun getItemViewType(position: Int): Int {
        // The when is used as a value and has no else, so it compiles only while it covers every
        // PaymentItem subtype; adding a subtype forces a new branch here.
        return when (val item = getItem(position)) {
            is PaymentItem.PaymentContact -> {
                CONTACT
            }
            is PaymentItem.PaymentLetter -> {
                LETTER
            }
            is PaymentItem.PaymentContactsCount -> {
                CONTACTS_COUNT
            }
            // Singleton items are matched by equality, while data-carrying subtypes are matched
            // with is.
            PaymentItem.ContactNotFound -> {
                NOTHING_FOUND
            }
            PaymentItem.PaymentRequestAccess -> {
                P2P_ALLOW_ACCESS
            }
            is PaymentItem.MyPhoneBadge -> {
                P2P_MY_PHONE
            }
            PaymentItem.EmptyState -> {
                EMPTY_STATE
            }
            is PaymentItem.FavoritesLabel -> {
                FAVORITES
            }
            is PaymentItem.PhoneTemplate -> {
                TEMPLATES
            }
            is PaymentItem.PhoneTemplates -> {
                CAROUSEL
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Each branch casts getItem(position) to the subtype that getItemViewType paired with this
        // holder's view type, so the two mappings must stay in step or the cast throws.
        when (holder) {
            is LetterViewHolder -> with(getItem(position) as PaymentItem.PaymentLetter) {
                // A null letter clears whatever letter the recycled row had before.
                holder.binding.tvLetter.text = letter
            }
            is ContactsCountViewHolder -> with(
                getItem(position) as PaymentItem.PaymentContactsCount
            ) {
                with(holder.binding) {
                    val contactsCountString = root.context.getString(
                        R.string.top_up_phone_contacts_count
                    )
                    // Label and count are joined with one space; a count of 12 shows as the label
                    // followed by " 12".
                    tvCount.text = "$contactsCountString $count"
                }
            }
            is NothingFoundViewHolder -> with(holder) {
                val nothingFoundText = itemView.resources.getString(R.string.top_up_phone_nothing_found)
                binding.tvTitle.text = nothingFoundText
            }
            is P2pAllowAccessViewHolder -> holder.bind { onRequestContactBadgeClick() }
            is ContactViewHolder -> with(holder) {
                // The swipe layout is bound under this row's position key before its content is
                // filled in.
                bindSwipeState(
                    swipeBinderHelper, position, true
                )

                with(getItem(position) as PaymentItem.PaymentContact) contact@{
                    with(binding) {
                        // A new listener is set on every bind, so a recycled row never keeps the
                        // previous contact's click target.
                        llContactContainer.setOnClickListener(
                            PaymentContactClickListener(
                                this@ContactsAdapter,
                                onContactClick,
                                this@contact
                            )
                        )

                        val avatar = this@contact.avatar
                            val ivContactPhoto = ivContactPhoto
                            val tvInitials = tvInitials

                            // Null and empty avatars both fall back to initials built from the
                            // contact name.
                            if (avatar.isNullOrEmpty()) {
                                ivContactPhoto.hide()
                                tvInitials.show()
                                tvInitials.setInitialsAvatar(this@contact.name)
                            } else {
                                ivContactPhoto.loadImage(avatar, true)
                                ivContactPhoto.show()
                                tvInitials.hide()
                            }

                            var spannableName = SpannableStringBuilder(name)
                            // The marker range is inclusive at both ends, so the span end is
                            // second + 1; a range of (0, 2) highlights characters 0, 1 and 2 with
                            // end index 3.
                            if (titleMarkerRange != null) {
                                spannableName.setSpan(
                                    highlightSpan,
                                    titleMarkerRange!!.first,
                                    titleMarkerRange!!.second + 1,
                                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                                )
                            }
                            tvContactName.text = spannableName

                            // With no phone the subtitle is hidden, so a recycled row does not
                            // keep its old text.
                            if (!phone.isNullOrEmpty()) {
                                // The phone uses the same inclusive-to-exclusive conversion as the
                                // name; for example, a range of (3, 5) sets a span from 3 to 6.
                                var spannablePhone = SpannableStringBuilder(phone)
                                if (subtitleMarkerRange != null) {
                                    spannablePhone.setSpan(
                                        highlightSpan,
                                        subtitleMarkerRange!!.first,
                                        subtitleMarkerRange!!.second + 1,
                                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                                    )
                                }
                                tvContactSubtitle.text = spannablePhone
                                tvContactSubtitle.show()
                            } else {
                                tvContactSubtitle.hide()
                            }

                            // Drag is locked for contacts that can be neither edited nor deleted
                            // and unlocked otherwise, so a recycled row does not keep an old lock.
                            if (!isEditable && !isDeletable) {
                                swipeLayout.setLockDrag(true)
                            } else {
                                swipeLayout.setLockDrag(false)
                            }
                        }
                    }
            }
            is TemplateViewHolder -> {
                // Template rows forward the tapped template to onTemplateItemClick.
                TemplateViewHolder.bind(
                    holder,
                    (getItem(position) as PaymentItem.PhoneTemplate).template
                ) { onTemplateItemClick(it) }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any view type not listed here gets a title row showing the saved-card empty-state text.
        return when (viewType) {
            LETTER -> LetterViewHolder(parent)
            CONTACT -> ContactViewHolder(parent)
            CONTACTS_COUNT -> ContactsCountViewHolder(parent)
            NOTHING_FOUND -> NothingFoundViewHolder(parent)
            P2P_ALLOW_ACCESS -> P2pAllowAccessViewHolder(parent)
            P2P_MY_PHONE -> MyPhoneBadgeViewHolder(parent)
            TEMPLATES -> TemplateViewHolder(parent, 2)
            else -> EmptyStateViewHolder(
                TitleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                    .apply { tvTitle.setText(R.string.top_up_phone_contact_with_saved_card_empty_state) }
            )
        }
    }

    /**
     * Only the distinctness of these values matters; they are compared, never ordered.
     */
    private companion object {
        const val LETTER = 3
        const val CONTACT = 2
        const val CONTACTS_COUNT = 4
        const val NOTHING_FOUND = 5
        const val P2P_ALLOW_ACCESS = 6
        const val P2P_MY_PHONE = 7
        const val EMPTY_STATE = 9
        const val FAVORITES = 8
        const val TEMPLATES = 10
        const val CAROUSEL = 11
    }

    /**
     * The holder is inner, so it keeps a reference to the adapter; by default its binding is
     * inflated into parent without being attached.
     */
    inner class ContactViewHolder(
        parent: ViewGroup,
        val binding: ContactBinding = ContactBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    ) : RecyclerView.ViewHolder(binding.root), SwipeBindable {

        override fun bindSwipeState(binderHelper: ViewBinderHelper, position: Int, swipeEnabled: Boolean) {
            // Passing true means opening one row's swipe closes any other open row.
            binderHelper.setOpenOnlyOne(swipeEnabled)
            // State is keyed by the position string, so it follows the adapter position rather
            // than a particular contact.
            binderHelper.bind(binding.swipeLayout, position.toString())
        }

        /**
         * Created once per holder on first use, without locking, and reused for both name and
         * phone highlights on every later bind.
         */
        val highlightSpan: BackgroundColorSpan by lazy(LazyThreadSafetyMode.NONE) {
            BackgroundColorSpan(itemView.context.getColor(R.color.search_highlight))
        }
    }
}
