package com.bank

import com.bank.domain.model.account.Account
import com.bank.domain.model.card.Card

/**
 * Rows of the card/account pick lists: a group header, then the user's cards and accounts.
 */
sealed class SelectCardItem {
    data class HeaderItem(val title: String) : SelectCardItem()

    data class CardItem(val card: Card) : SelectCardItem()

    data class CardItem2(val card: Card) : SelectCardItem()

    data class AccountItem(val account: Account) : SelectCardItem()

    data class OtherItem(val value: String) : SelectCardItem()

    data class Item(val key: String, val title: String) : SelectCardItem()
}
