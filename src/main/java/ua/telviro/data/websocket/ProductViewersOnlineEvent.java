package ua.telviro.data.websocket;

import ua.telviro.facilities.EventBus;

/**
 * Event bus event whose payload is an OnlineResponse, the viewer count for a product.
 */
public class ProductViewersOnlineEvent extends EventBus.Event<OnlineResponse> {
    public ProductViewersOnlineEvent(OnlineResponse value) {
        super(value);
    }
}
