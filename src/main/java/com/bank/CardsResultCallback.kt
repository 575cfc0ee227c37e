/*
 * Routes one of two callback results into the main screen fragment, chosen by caseIndex fixed at
 * construction: index 0 treats the value as a card id, any other index as a pair carrying a promo
 * Result. The promo path shows or hides the notifications pager, fills its adapter and launches a
 * card-loading coroutine in the view lifecycle scope, while errors go to the parent host. The
 * card-id path scrolls to the card and then acts on at most one pending fragment flag, checked in
 * a fixed priority order.
 */
package com.bank

import androidx.lifecycle.lifecycleScope
import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.carddetails.main.CardDetailsActivity
import com.bank.domain.model.Result
import com.bank.domain.model.card.PlasticCardStatus
import kotlinx.coroutines.launch

class CardsResultCallback(@JvmField val fragment: MainScreenNewDesignFragment, @JvmField val caseIndex: Int) : (Any?) -> Unit
{

    override fun invoke(param1: Any?)
    {
        // A value whose type does not match the index fails at the cast with ClassCastException.
        when (this.caseIndex) {
            0 -> invoke((param1 as String))
            else -> invoke((param1 as Pair<String, Result<List<PromoResponseDto>>>))
        }
    }
    
    private fun invoke(promoData: Pair<String, Result<List<PromoResponseDto>>>)
    {
        if (promoData.second!!.status === Result.Status.SUCCESS) 
        {
            val response = promoData.second!!.data!!
            if (!response.isEmpty()) 
            {
                ViewUtils.show(this.fragment.binding.vpNotifications)
                val adapter = this.fragment.notificationsAdapter
                if (adapter != null) 
                {
                    adapter.items = (response as List<PromoResponseDto?>)
                    adapter.notifyDataSetChanged()
                }
                // Cards are loaded only after a non-empty promo list, so an empty list skips this
                // load.
                this.fragment.viewLifecycleOwner.lifecycleScope.launch(block = MainScreenNewDesignFragment.CardsLoadTask(this.fragment, null))
            } else 
            {
                ViewUtils.hide(this.fragment.binding.vpNotifications)
            }
        }
        // Checked separately from SUCCESS, so a status that is neither SUCCESS nor ERROR leaves
        // the screen unchanged.
        if (promoData.second.status === Result.Status.ERROR) 
        {
            // The parent fragment must be a MainFragmentHost, or the cast throws.
            val error = promoData.second.error!!
            (this.fragment.parentFragment as MainFragmentHost).showErrorWithDesign(error, this.fragment.design)
        }
    }
    
    private fun invoke(cardId: String)
    {
        this.fragment.scrollToCard(cardId)
        // Order matters: openCardByTariff wins over openGPay, which wins over
        // activateCardRequested, and bankMoveEvent is used only when none of these three flags is
        // set, because each branch returns early.
        if (this.fragment.openCardByTariff) 
        {
            val card = this.fragment.findCardById(cardId)
            if (card != null) 
            {
                this.fragment.mainViewModel.cardLiveData.value = card
            }
            return
        }
        if (this.fragment.openGPay) 
        {
            val card = this.fragment.findCardById(cardId)
            if (card != null) 
            {
                this.fragment.mainViewModel.selectedCardLiveData.value = card
            }
            return
        }
        if (this.fragment.activateCardRequested) 
        {
            val card = this.fragment.findCardById(cardId)
            if (card != null && card.settings.plasticCardStatus === PlasticCardStatus.NEED_TO_ACTIVE) 
            {
                // The flag is cleared only when activation is actually launched, so a card that
                // does not need activation leaves the request pending.
                this.fragment.activateCardRequested = false
                val companion = CardDetailsActivity.Companion
                val context = this.fragment.requireContext()
                this.fragment.startActivity(companion.createIntent(context, card, true))
            }
            return
        }
        val move = this.fragment.bankMoveEvent
        if (move != null) 
        {
            this.fragment.cardsViewModel.applyFilters(cardId, operId = move.operId, transactionId = move.transactionId)
            // Cleared after use so the same move filter is applied only once.
            this.fragment.bankMoveEvent = null
        }
    }
}
