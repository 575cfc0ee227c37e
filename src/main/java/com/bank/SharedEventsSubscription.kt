/*
 * Collects the shared event stream. For any event outside five ignored kinds, it re-emits the
 * current notifications UI state with the same content and loading flag but a new refresh id.
 */
package com.bank

import com.bank.domain.model.sharedevent.SharedEvent
import kotlinx.coroutines.flow.FlowCollector

class SharedEventsSubscription(@JvmField val viewModel: NotificationsViewModel) {

    suspend fun subscribe() {
        val events = WrappedFlow(viewModel.sharedEventRepository.sharedEventsFlow)
        val collector = SharedEventCollector(viewModel)
        // Suspends while the flow keeps emitting, passing each event to the collector in order.
        Flows.collectWith(events) { collector.emit(it) }
    }

    class SharedEventCollector(@JvmField val viewModel: NotificationsViewModel) : FlowCollector<SharedEvent> {
        override suspend fun emit(value: SharedEvent) {
            if (value is SharedEvent.Payload3DS ||
                value is SharedEvent.ESupportEvent ||
                value is SharedEvent.ESupportNotification ||
                value is SharedEvent.IbanFromQREvent ||
                value is SharedEvent.LeaveFeedback
            ) {
                // These five kinds leave the state untouched.
                return
            }

            val state = viewModel.state
            // Nothing is emitted while the state holds no value yet.
            val current = state.value ?: return
            val refreshId = StringFactory.build("toString(...)")
            state.emit(
                NotificationsViewModel.UiState(
                    content = current.content,
                    isLoading = current.isLoading,
                    refreshId = refreshId
                )
            )
        }
    }
}
