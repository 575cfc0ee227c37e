/*
 * Hands the chosen payment item to the shared event repository as the main-screen P2P item.
 */
package com.bank

import com.bank.domain.model.p2p.P2pItem

class SetSelectedP2pItemCoroutine(
    private val viewModel: MarketingNotificationDetailsViewModel,
    private val item: P2pItem.Payment
) {
    suspend fun invoke() {
        viewModel.sharedEventRepository.setMainScreenP2PItem(item)
    }
}
