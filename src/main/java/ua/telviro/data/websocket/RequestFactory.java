/*
 * Builds JSON strings that subscribe to or unsubscribe from the stock and product-rating channels
 * for one product id, using the supplied Gson instance.
 */
package ua.telviro.data.websocket;

import com.google.gson.Gson;

public class RequestFactory {

    private final Gson serializer;

    public RequestFactory(Gson serializer) {
        this.serializer = serializer;
    }

    /**
     * Each builder passes a non-view event, so SubscribeRequest fills chan as "product-rating" or
     * "stock" plus id, and leaves path null.
     */
    public String subscribeRating(String uuid) {
        return serializer.toJson(new SubscribeRequest(SubscribeRequest.RequestEvent.subscribe, WSChannel.product_rating, uuid));
    }

    public String unsubscribeRating(String uuid) {
        return serializer.toJson(new SubscribeRequest(SubscribeRequest.RequestEvent.unsubscribe, WSChannel.product_rating, uuid));
    }

    public String subscribeStock(String uuid) {
        return serializer.toJson(new SubscribeRequest(SubscribeRequest.RequestEvent.subscribe, WSChannel.stock, uuid));
    }

    public String unsubscribeStock(String uuid) {
        return serializer.toJson(new SubscribeRequest(SubscribeRequest.RequestEvent.unsubscribe, WSChannel.stock, uuid));
    }
}
