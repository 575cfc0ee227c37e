/*
 * Callback for the main-screen fragment with two behaviours chosen by kind. Kind 0 handles a
 * profile-list result: on success with at least one profile, it starts the main-screen loads and
 * observers only while no profile is set, then stores the first profile and answers a pending
 * login callback once. Any other kind jumps the card pager to a chosen account and pops the back
 * stack. The state it reads and changes lives on the fragment: profile, mainObserversAttached,
 * isFirstLoad and cards.
 */
package com.bank

import com.bank.domain.model.FreebankResult
import com.bank.domain.model.Result
import com.bank.domain.model.card.NewCardPlaceHolder
import com.bank.domain.model.p2p.P2pItem
import com.bank.domain.model.profile.Profile
import java.util.Calendar
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class ProfileCallback(
	private val target: MainScreenNewDesignFragment,
	private val kind: Int,
) : Function1<Any?, Unit> {
	override fun invoke(p1: Any?) {
		when (kind) {
			0 -> {
				@Suppress("UNCHECKED_CAST")
				val result = p1 as Result<List<Profile>>?
				if (result!!.status == Result.Status.SUCCESS) {
					val profiles = result.data!!
					if (profiles.isNotEmpty()) {
						// profile is set below, so these loads and observers are registered on the
						// first successful result only, unless the profile is cleared between
						// results.
						if (target.profile == null) {
							target.reIdentificationViewModel.subscribeDesignRoom()
							target.reIdentificationViewModel.loadNortazoDesign()
							target.cardsViewModel.loadTransactionsByCard()
							target.cardsViewModel.loadAccountTransactions()
							target.cardsViewModel.loadCardTransactions()
							// The selected page's statements (selectPage's setSwapData) go to Room, which the
							// transactions row reads.
							target.cardsViewModel.subscribeTransactions()
							target.cardsViewModel.loadTemplateTransactions()
							// The widget is built with the current month as formatted by
							// monthFormat and the current showCoinsValue.
							val widget = AccountItem.WidgetCashback(
								19,
								target.cardsViewModel.monthFormat.format(Calendar.getInstance().time),
								target.cardsViewModel.showCoinsValue
							)
							target.cardsViewModel.cashbackRequest(widget)
							target.cardsViewModel.loyaltyRequest()
							target.cardsViewModel.loadMoreProducts()
							val onAccountItems = ResultDispatcher2(target, 17)
							target.cardsViewModel.accountItemsState.observe(target.viewLifecycleOwner) { onAccountItems(it) }
							val onTransactionsState = ComposeLambdaFunction(2)
							target.cardsViewModel.transactionsState.observe(target.viewLifecycleOwner) { onTransactionsState(it) }
							val onSelectedTransaction = ResultDispatcher5(target, 12)
							target.cardsViewModel.selectedTransactionState.observe(target.viewLifecycleOwner) { onSelectedTransaction(it) }
							val onReIdentState = CallbackDispatcher5(target, 12)
							target.bankViewModel.p2pItem.observe(target.viewLifecycleOwner) {
								onReIdentState(
									it
								)
							}
							// The flag keeps the main-screen loads from running twice, even if the
							// profile is cleared and this block runs again.
							if (!target.mainObserversAttached) {
								target.mainObserversAttached = true
								// The stored cards and accounts fill the home pager, the new-card page last.
								target.mainViewModel.cardsAndAccountsRoomResult.observe(target.viewLifecycleOwner) { stored ->
									stored.data?.let { target.cards.clear(); target.cards.addAll(it.getAllWithOutFilter()); target.cards.add(NewCardPlaceHolder()) }
									target.pagerAdapter.submitItems(ArrayList(target.cards), null, null)
									// The load task starts once, and only when more than the
									// new-card placeholder is present: two entries start it, the
									// placeholder alone does not.
									if (target.isFirstLoad && target.cards.size > 1) {
										target.isFirstLoad = false
										target.viewLifecycleOwner.lifecycleScope.launch { cardsLoadTask(target) }
									}
								}
								target.mainViewModel.subscribeCardsAndAccountsRoom()
								target.mainViewModel.subscribeCardsAndAccountsFromServer()
							}
						}
						val profile = profiles.firstOrNull()
						target.profile = profile
						if (profile != null) {
							profile.isShowSearchBar
							// The callback gets the first partner token if it isn't blank,
							// otherwise Undefined; resetting the flag keeps later results from
							// calling it again.
							if (target.getFreebank().requireLoginCallback) {
								val token = target.profile?.partnerClientTokens
									?.firstOrNull()
									?.token
									?.takeIf { !it.isBlank() }
								target.getFreebank().loginCallback?.invoke(
									FreebankResult.SuccessResult(data = mapOf("contractid" to (token ?: "Undefined")))
								)
								target.getFreebank().requireLoginCallback = false
							}
						}
					}
				}
			}
			else -> {
				val account = p1 as P2pItem.Payment.Account
				// With smooth scrolling off, the pager jumps straight to the account before the
				// screen is popped.
				target.binding.vpCards.setCurrentItem(
					target.indexOfCardOrAccount(account.id),
					/* smoothScroll = */false
				)
				target.requireActivity().supportFragmentManager.popBackStack()
			}
		}
	}

}
