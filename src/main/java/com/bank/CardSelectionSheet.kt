/*
 * Shows a screen for picking the card or account used in a currency exchange, reading the list
 * from the activity-scoped P2pTransferViewModel. The viewModel's isActive flag chooses both the
 * title and which item list is shown. Cards and accounts are grouped under their own headers and
 * handed to a TopUpSenderAdapter. The viewModel is read only in onViewCreated, so later changes to
 * it do not reach this list.
 */
package com.bank

import android.os.Bundle
import com.bank.domain.model.account.Account
import com.bank.domain.model.card.Card
import com.bank.domain.model.design.Design
import com.rebbix.telviro.R
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class CardSelectionSheet : BaseFragment2(R.layout.fragment_select_exchange_card) {

    private val binding by viewBinding(SelectExchangeCardBinding::bind)

    val viewModel: P2pTransferViewModel by activityViewModel()

    private var exchangeAdapter: TopUpSenderAdapter? = null

    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The design comes from the fragment arguments; with no arguments or no matching screen
        // entry, exchangeDesign stays null.
        val exchangeDesign = arguments
            ?.getParcelable<Design>("EXTRA_SCREEN_DESIGN")
            ?.screens?.exchangeSelectCard

        // With no design background, the bundled exchange drawable is used instead.
        exchangeDesign?.background?.let {
            ImageLoader.loadImage(binding.ivTitleBackground, it)
        } ?: run {
            binding.ivTitleBackground.setImageResource(R.drawable.background_exchange_buy_select_card)
        }

        // Кнопка назад
        binding.ivBack.setOnClickListener { handleBack() }
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, SwitchableBackCallback(this, 1))

        // Заголовок
        if (viewModel.isActive) {
            // The currency is substituted into a buy title when isActive is true and into a sale
            // title otherwise.
            binding.tvScreenTitle.text = getString(
                R.string.select_card_buy_for_exchange_screen_title_new_design,
                viewModel.selectedCurrency
            )
        } else {
            binding.tvScreenTitle.text = getString(
                R.string.select_card_sale_for_exchange_screen_title_new_design,
                viewModel.selectedCurrency
            )
        }

        // Инициализируем адаптер
        exchangeAdapter = TopUpSenderAdapter(
            false,
            onClickCard = { CallbackDispatcher5(this, 19).invoke(it) },
            onClickAccount = { CallbackRouter(this, 22).invoke(it) },
        )

        binding.rvCards.adapter = exchangeAdapter

        // Парсим карты и счета
        val result = mutableListOf<SelectCardItem>()
        // Items that are neither Card nor Account are dropped by the two filters below.
        val cardsFromVm = if (viewModel.isActive) viewModel.pendingItems else viewModel.selectedItems
        if (cardsFromVm.isNotEmpty()) {
            val cards = cardsFromVm.filterIsInstance<Card>()
            if (cards.isNotEmpty()) {
                // result is still empty here, so inserting at 0 places the cards header first, the
                // same as appending.
                result.add(0, SelectCardItem.HeaderItem(getString(R.string.p2p_my_cards)))
                cards.forEach {
                    result.add(SelectCardItem.CardItem2(it))
                }
            }
            val accounts = cardsFromVm.filterIsInstance<Account>()
            if (accounts.isNotEmpty()) {
                // The accounts header follows all card rows; for 2 cards and 1 account the list is
                // header, card, card, header, account, five rows.
                result.add(SelectCardItem.HeaderItem(getString(R.string.p2p_my_accounts)))
                accounts.forEach {
                    result.add(SelectCardItem.AccountItem(it))
                }
            }
        }
        // With no cards or accounts an empty list is submitted and no headers appear.
        exchangeAdapter?.submitList(result)
    }

    /**
     * Only the header block is pushed down by the toolbar inset; the list keeps its own position.
     */
    override fun setToolbarTopMargin(topPx: Int) {
        ViewUtils.updateSpacing(binding.clHeaderBlock, top = topPx)
    }

    /** The back arrow pops this screen, as the system back callback (SwitchableBackCallback) does. */
    private fun handleBack() {
        requireActivity().supportFragmentManager.popBackStack()
    }

    companion object {
    }
}
