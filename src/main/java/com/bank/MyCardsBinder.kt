/*
 * Fills the my-cards bottom dialog. It sets up the blurred backdrop, the toolbar inset and the
 * texts. It then builds a list of cards followed by accounts, each group under its own title item,
 * and hands that list to an adapter. The same items list is also given to a drag callback attached
 * through ItemTouchHelper. Taps on list items, the close icon and the open-card button are handled
 * by listener classes that hold the fragment.
 */
package com.bank

import android.os.Parcelable
import android.view.View
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.viewbinding.ViewBinding
import com.bank.domain.model.account.Account
import com.bank.domain.model.card.Card
import com.bank.domain.model.p2p.P2pItem
import com.rebbix.telviro.R

internal class MyCardsBinder(
    private val fragment: MainScreenNewDesignFragment
) : Function2<View, ViewBinding, Unit> {

    override fun invoke(view: View, binding: ViewBinding) {
        // The cast requires the inflated binding to be a BottomDialogBinding; any other binding
        // throws ClassCastException.
        ViewUtils.setupBlurView(
            (binding as BottomDialogBinding).blurView, fragment.requireActivity(), 8f, 4
        )
        ViewUtils.applyTopMargins(binding.clToolBar, topInset = fragment.topInset)
        binding.titleText.text = fragment.getString(R.string.dialog_my_cards_title)
        binding.buttonText.text = fragment.getString(R.string.dialog_my_cards_button_text)
        binding.ivClose.setOnClickListener(BackClickListener7(fragment))
        // A tapped card or account moves the main screen's pager to it and closes the list.
        val itemsAdapter = P2pItemsAdapter(
            fragment.cardsViewModel.showCoinsValue,
            { account -> ProfileCallback(fragment, 1)(account) },
            { card -> PaymentResultHandler(fragment, 1)(card) }
        )

        binding.recyclerView.setAdapter(itemsAdapter)

        val items = ArrayList<Parcelable>()
        val cards = fragment.cards
        // The cards title is added whenever any Card exists, but only cards with statusId 0 are
        // mapped into the list. Index 0 is used while items is still empty, so the title heads the
        // list.
        if (cards.filterIsInstance<Card>().isNotEmpty()) {
            with(items) {
                add(0, P2pItem.TitleMyCards)
                addAll(
                    cards.filterIsInstance<Card>().filter { it.statusId == 0 }
                        .map { it.mapToP2pCard() }
                )
            }
        }

        // Accounts are appended after the cards without any status filter. For example, two active
        // cards and one account give TitleMyCards, card, card, TitleMyAccounts, account.
        if (cards.filterIsInstance<Account>().isNotEmpty()) {
            with(items) {
                add(P2pItem.TitleMyAccounts)
                addAll(cards.filterIsInstance<Account>().map { it.mapToP2pAccount() })
            }
        }

        itemsAdapter.items = items
        // notifyDataSetChanged redraws the whole list after the items are assigned.
        itemsAdapter.notifyDataSetChanged()
        binding.recyclerView.addItemDecoration(
            DividerItemDecoration(
                view.context, DividerItemDecoration.VERTICAL
            )
        )
        ItemTouchHelper(P2pCardDragCallback(items, fragment)).attachToRecyclerView(
            binding.recyclerView
        )
        binding.btnOpenCard.setOnClickListener(ReIdentificationClickListener2(fragment))
    }
}
