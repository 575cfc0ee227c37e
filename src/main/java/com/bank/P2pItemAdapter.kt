/*
 * Shows a mixed RecyclerView list of P2P payment items: section titles, cards, accounts,
 * templates, contacts and status rows. getItemViewType maps each item to an integer type, and
 * onCreateViewHolder builds the matching holder. onBindViewHolder then checks the holder's class,
 * casts the item at that position and wires in the optional click callbacks from the constructor.
 * Updates are submitted as whole lists and diffed by P2pItemDiffCallback. isSelectable decides
 * whether card and account rows show balances.
 */
package com.bank

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bank.domain.model.p2p.P2pItem
import com.bank.domain.model.templates.Template
import com.chauthai.swipereveallayout.ViewBinderHelper
import com.rebbix.telviro.R

class P2pItemAdapter(
    val onAllowAccessClick: (() -> Unit)? = null,
    val onCardClick: ((card: P2pItem.Payment.Card) -> Unit)? = null,
    val onAccountClick: ((account: P2pItem.Payment.Account) -> Unit)? = null,
    val onTemplateClick: ((template: Template) -> Unit)? = null,
    val onContactClick: ((contact: P2pItem.Contact) -> Unit)? = null,
    val isSelectable: Boolean = false,
) : ListAdapter<P2pItem, RecyclerView.ViewHolder>(P2pItemDiffCallback()) {

    /**
     * One helper per adapter, shared by every contact row, so swipe state is held here rather than
     * in individual recycled holders.
     */
    val swipeBinderHelper: ViewBinderHelper = ViewBinderHelper()

    /**
     * Singleton items are matched by equality and data items by type. EmptyState and
     * FavoritesLabel get types 11 and 12, which onCreateViewHolder has no branch for, so they fall
     * through to EmptyViewHolder.
     */
    override fun getItemViewType(position: Int) = when (val item = getItem(position)) {
        P2pItem.TitleMyCards -> TYPE_MY_CARDS
        P2pItem.TitleMyAccounts -> TYPE_MY_ACCOUNTS
        is P2pItem.Payment.Card -> TYPE_PAYMENT_CARD
        is P2pItem.Payment.Account -> TYPE_PAYMENT_ACCOUNT
        is P2pItem.P2PTemplateItem -> TYPE_TEMPLATE
        P2pItem.TitleMyTemplates -> TYPE_TITLE_TEMPLATES
        is P2pItem.PaymentContactsCount -> TYPE_PAYMENT_CONTACTS_COUNT
        is P2pItem.PaymentLetter -> TYPE_PAYMENT_LETTER
        P2pItem.PaymentRequestAccess -> TYPE_PAYMENT_REQUEST_ACCESS
        is P2pItem.Contact -> TYPE_SWIPE_ITEM
        P2pItem.MyPhoneBadge -> TYPE_MY_PHONE_BADGE
        P2pItem.EmptyState -> TYPE_EMPTY_STATE
        P2pItem.FavoritesLabel -> TYPE_FAVORITES_LABEL
        P2pItem.NotFound -> TYPE_NOT_FOUND
        P2pItem.TitleMyContacts -> TYPE_TITLE_MY_CONTACTS
        // These six kinds have no row in this adapter. A submitted list containing any of them
        // throws as soon as RecyclerView asks for its view type.
        P2pItem.Divider -> throw OperationNotImplementedError()
        is P2pItem.Letter -> throw OperationNotImplementedError()
        is P2pItem.OftenUsedCard -> throw OperationNotImplementedError()
        P2pItem.TitleOftenUsedCard -> throw OperationNotImplementedError()
        is P2pItem.Payment.CardNumber -> throw OperationNotImplementedError()
        is P2pItem.Payment.Phone -> throw OperationNotImplementedError()
    }

    /**
     * Dispatch is on the holder class, which only works because onCreateViewHolder pairs each type
     * with its holder. Card, template and phone-badge titles and empty holders reach else and bind
     * nothing.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is P2pCardViewHolder -> {
                val card = getItem(position) as P2pItem.Payment.Card
                // The mask is always shown. Balance visibility follows isSelectable, the same as
                // for account rows below.
                holder.bind(card, showMask = true, showBalance = isSelectable, onCardClick)
            }
            is P2pAccountViewHolder -> {
                val account = getItem(position) as P2pItem.Payment.Account
                holder.bind(account, showBalance = isSelectable, onAccountClick)
            }
            is TemplateViewHolder -> {
                val template = getItem(position) as P2pItem.P2PTemplateItem
                // Routing through a lambda means a null onTemplateClick just ignores the tap
                // instead of failing.
                TemplateViewHolder.bind(holder, template.template) { onTemplateClick?.invoke(it) }
            }
            is MyAccountsViewHolder -> {
                // Always passed false here, whatever the list's actual size.
                holder.bindTitle(isAdapterEmpty = false)
            }
            is LetterViewHolder -> {
                val item = getItem(position) as P2pItem.PaymentLetter
                holder.bind(item)
            }
            is ContactsCountViewHolder -> {
                val item = getItem(position) as P2pItem.PaymentContactsCount
                holder.bind(item)
            }
            is NothingFoundViewHolder -> {
                // Holds Resources despite the name. The not-found text comes from a string
                // resource, not from the item.
                val context = holder.itemView.resources
                val message = context.getString(R.string.p2p_search_not_found)
                holder.bind(message)
            }
            is P2pAllowAccessViewHolder -> {
                holder.bind(onAllowAccessClick)
            }
            is P2pContactViewHolder -> {
                // The shared swipe helper and this position are passed before the contact data is
                // bound. The third argument is always true here.
                holder.bindSwipeState(swipeBinderHelper, position, true)
                val contact = getItem(position) as P2pItem.Contact
                holder.bind(contact, onContactClick)
            }
            is ContactsTitleViewHolder -> {
                holder.bind()
            }
            else -> Unit
        }
    }

    /**
     * Types 11, 12 and any unknown value get EmptyViewHolder, which onBindViewHolder leaves
     * unbound.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        TYPE_MY_CARDS -> MyCardsViewHolder(parent)
        TYPE_MY_ACCOUNTS -> MyAccountsViewHolder(parent)
        TYPE_PAYMENT_CARD -> P2pCardViewHolder(parent)
        TYPE_PAYMENT_ACCOUNT -> P2pAccountViewHolder(parent)
        TYPE_TEMPLATE -> TemplateViewHolder(parent, 6)
        TYPE_TITLE_TEMPLATES -> MyTemplatesViewHolder(parent)
        TYPE_PAYMENT_CONTACTS_COUNT -> ContactsCountViewHolder(parent)
        TYPE_PAYMENT_LETTER -> LetterViewHolder(parent)
        TYPE_PAYMENT_REQUEST_ACCESS -> P2pAllowAccessViewHolder(parent)
        TYPE_SWIPE_ITEM -> P2pContactViewHolder(parent)
        TYPE_MY_PHONE_BADGE -> MyPhoneBadgeViewHolder(parent)
        TYPE_NOT_FOUND -> NothingFoundViewHolder(parent)
        TYPE_TITLE_MY_CONTACTS -> ContactsTitleViewHolder(parent)
        else -> EmptyViewHolder(parent)
    }

    /**
     * Each view type needs a distinct number, because RecyclerView keeps holder pools per type. A
     * new type must take an unused value such as 15, and needs both a getItemViewType mapping and
     * a holder branch.
     */
    companion object {
        private const val TYPE_PAYMENT_CONTACTS_COUNT = 8
        private const val TYPE_PAYMENT_CARD = 2
        private const val TYPE_MY_CARDS = 0
        private const val TYPE_MY_ACCOUNTS = 1
        private const val TYPE_PAYMENT_ACCOUNT = 3
        private const val TYPE_PAYMENT_LETTER = 7
        private const val TYPE_TEMPLATE = 4
        private const val TYPE_TITLE_TEMPLATES = 5
        private const val TYPE_PAYMENT_REQUEST_ACCESS = 6
        private const val TYPE_MY_PHONE_BADGE = 10
        private const val TYPE_FAVORITES_LABEL = 12
        private const val TYPE_SWIPE_ITEM = 9
        private const val TYPE_EMPTY_STATE = 11
        private const val TYPE_NOT_FOUND = 13
        private const val TYPE_TITLE_MY_CONTACTS = 14
    }

}
