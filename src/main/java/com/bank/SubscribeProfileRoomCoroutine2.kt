package com.bank

import kotlinx.coroutines.flow.collectLatest

class SubscribeProfileRoomCoroutine2(
    val viewModel: AccountDetailsViewModel,
) {
    suspend fun run() {
            val source = viewModel.profileUseCase.subscribeProfileRoom()
            // The source is wrapped and passed through Ua.r with argument 2 before collection.
            val flow = Ua.r(Fd0(source), 2)
            val collector = ProfileRoomResultCollector(viewModel)
            // One collector instance is reused for every emitted value.
            flow.collectLatest {
                collector.emit(it)}
    }
}
