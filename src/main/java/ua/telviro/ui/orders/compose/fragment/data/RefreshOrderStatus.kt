package ua.telviro.ui.orders.compose.fragment.data

import ua.telviro.facilities.EventBus

/**
 * Posted after an order's storage was prolonged, so open order screens refresh its status.
 */
class RefreshOrderStatus(data: ProlongOrderData) : EventBus.Event<ProlongOrderData>(data)
