package com.bank

import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.collectLatest

class SubscribeProfileRoomCoroutine2(
    val viewModel: AccountDetailsViewModel,
) {
    suspend fun run() {
            val source = viewModel.profileUseCase.subscribeProfileRoom()
            // buffer(2) lets the Room flow run up to two results ahead, as ProfileViewModel's
            // subscription does.
            val flow = source.buffer(2)
            val collector = ProfileRoomResultCollector(viewModel)
            // One collector instance is reused for every emitted value.
            flow.collectLatest {
                collector.emit(it)}
    }
}
