/*
 * EventBus event whose payload is a StockResponse carrying a product's new stock.
 */
package ua.telviro.data.websocket

import ua.telviro.facilities.EventBus

class ProductStockUpdateEvent(newStock: StockResponse) :
    EventBus.Event<StockResponse>(newStock) {

}
