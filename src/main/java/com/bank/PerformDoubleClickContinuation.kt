package com.bank

import com.bank.domain.model.sharedevent.SharedEvent
import kotlinx.coroutines.CoroutineScope

// Coroutine body run by AccountsViewModel on a double click: navigates to the first account item.
fun performDoubleClick(viewModel: AccountsViewModel): suspend CoroutineScope.() -> Unit = {
    viewModel.sharedEventRepository.putSharedEvent(
        SharedEvent.NavigateToFirstItem(SharedEvent.NavigateToFirstItem.NavigateFirstItem.ACCOUNT)
    )
}
