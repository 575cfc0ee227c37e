/*
 * Event bus event that carries a RatingResponse as its payload.
 */
package ua.telviro.data.websocket;

import ua.telviro.facilities.EventBus;

public class ProductRatingUpdateEvent extends EventBus.Event<RatingResponse> {
    public ProductRatingUpdateEvent(RatingResponse value) {
        super(value);
    }
}
