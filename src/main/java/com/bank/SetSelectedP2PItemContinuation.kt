/*
 * Passes the chosen P2P payment to the shared repository as the main-screen item.
 */
package com.bank

import com.bank.domain.model.p2p.P2pItem

suspend fun setSelectedP2PItemContinuation(
  viewModel: GetMoreViewModel,
  payment: P2pItem.Payment
) {
  viewModel.sharedEventRepository.setMainScreenP2PItem(payment)
}
