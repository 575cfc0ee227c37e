/*
 * RecyclerView adapter for a mixed list of section titles, payment cards and payment accounts.
 * getItemViewType maps each entry of items to one of four view-type constants, onCreateViewHolder
 * turns that constant into a holder, and onBindViewHolder fills card and account rows and wires
 * their clicks to the callbacks passed in. Assigning items calls no notify method. showCoins is
 * passed as hasCommission to both card and account balances.
 */
package com.bank

import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bank.domain.model.p2p.P2pItem
import com.rebbix.telviro.R

class P2pItemsAdapter(
	private val showCoins: Boolean,
	private val onAccountClick: Function1<P2pItem.Payment.Account, Unit>,
	private val onCardClick: Function1<P2pItem.Payment.Card, Unit>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

	/**
	 * Each entry must be a title object or a card or account payment; anything else makes
	 * getItemViewType throw.
	 */
	var items: List<Parcelable> = emptyList()

	private companion object {
		private const val ITEM_MY_CARDS_TITLE = 0
		private const val ITEM_MY_ACCOUNTS_TITLE = 1
		private const val ITEM_CARD = 2
		private const val ITEM_ACCOUNT = 3
	}

	class CardViewHolder private constructor(val binding: CardDragAndDropItemBinding) :
		RecyclerView.ViewHolder(binding.root) {
		/**
		 * Like the account holder, this inflates with attach set to false.
		 */
		constructor(parent: ViewGroup) : this(
			CardDragAndDropItemBinding.inflate(LayoutInflater.from(parent.context), parent)
		)
	}

	inner class AccountViewHolder private constructor(val binding: MyAccountsDragAndDropItemBinding) :
		RecyclerView.ViewHolder(binding.root) {
		constructor(parent: ViewGroup) : this(
			MyAccountsDragAndDropItemBinding.bind(
				LayoutInflater.from(parent.context).inflate(
					R.layout.layout_my_accounts_drag_and_drop_item,
					parent,
					false
				)
			)
		)
	}

	override fun getItemCount(): Int = items.size

	override fun getItemViewType(position: Int): Int {
		return when {
			items[position] == P2pItem.TitleMyCards -> ITEM_MY_CARDS_TITLE
			items[position] == P2pItem.TitleMyAccounts -> ITEM_MY_ACCOUNTS_TITLE
			(items[position] is P2pItem.Payment.Card) -> ITEM_CARD
			(items[position] is P2pItem.Payment.Account) -> ITEM_ACCOUNT
			else -> throw OperationNotImplementedError()
		}
	}

	/**
	 * The empty-holder fallback is never reached for view types from getItemViewType, which yields
	 * only the four constants or throws.
	 */
	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
		return when (viewType) {
			ITEM_MY_CARDS_TITLE -> MyCardsViewHolder(parent)
			ITEM_MY_ACCOUNTS_TITLE -> MyAccountsViewHolder(parent)
			ITEM_CARD -> CardViewHolder(parent)
			ITEM_ACCOUNT -> AccountViewHolder(parent)
			else -> EmptyViewHolder(parent)
		}
	}

	/**
	 * Each cast relies on the holder having been created for the view type of the same position,
	 * so a card holder sees a card item.
	 */
	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
		when (holder) {
			is MyAccountsViewHolder -> holder.bindTitle(true)
			is CardViewHolder -> {
				val card = items[position] as P2pItem.Payment.Card
				val binding = holder.binding
				// A new listener is set on every bind, replacing the previous item's, so a
				// recycled row reports its current card.
				binding.root.setOnClickListener(P2pCardClickListener(onCardClick, card))
				binding.ivCardLogo.load(card.backgroundImageSmall)
				binding.cardName.text = card.name
				binding.cardNumber.text = maskedTail(5, card.maskedPan)
				binding.tvCardBalance.setAmountText(
					amount = card.balance,
					currencyCode = card.currencySymbol,
					hasCommission = showCoins
				)
			}
			is AccountViewHolder -> {
				val account = items[position] as P2pItem.Payment.Account
				val binding = holder.binding
				binding.tvIban.text = account.iban
				binding.tvBalance.setAmountText(
					amount = account.balance,
					currencyCode = account.currencySymbol,
					hasCommission = showCoins
				)
				// As with cards, each bind replaces the listener, so the callback always gets this
				// position's account.
				binding.root.setOnClickListener(AccountClickListener3(onAccountClick, account))
			}
		}
	}
}
