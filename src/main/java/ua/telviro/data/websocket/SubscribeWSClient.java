/*
 * Contract for a websocket client: connect and disconnect, add or remove stock subscriptions by
 * product id, and clear subscribers.
 */
package ua.telviro.data.websocket;

import java.util.List;

public interface SubscribeWSClient {

    void connect();

    void disconnect();

    void subscribeStockProduct(String uuid);

    void subscribeStockProducts(List<String> productUuids);

    void unsubscribeStockProduct(String uuid);

    void clearSubscribers();
}
