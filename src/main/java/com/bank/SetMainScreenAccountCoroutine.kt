/*
 * Coroutine body that maps the captured account to a P2P payment account and stores it as the
 * main-screen P2P item in the view model's shared event repository.
 */
package com.bank

import com.bank.domain.model.account.Account
import com.bank.domain.model.p2p.P2pItem
import com.bank.domain.repository.SharedEventRepository
import kotlinx.coroutines.CoroutineScope

public class SetMainScreenAccountCoroutine(
  public val viewModel: MainScreenViewModel,
  public val account: Account,
) : suspend (CoroutineScope) -> Unit {
  public override suspend operator fun invoke(scope: CoroutineScope) {
    val sharedEventRepository: SharedEventRepository = viewModel.sharedEventRepository
    val p2PAccount: P2pItem.Payment.Account = account.mapToP2pAccount()
    sharedEventRepository.setMainScreenP2PItem(p2PAccount)
  }
}
