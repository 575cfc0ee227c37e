package ua.telviro.data.websocket;

import java.util.List;

/**
 * Connection lifecycle and product subscriptions for the live socket.
 */
public interface SubscribeWSClient {

    void connect();

    void disconnect();

    void subscribeProduct(String uuid);

    void subscribeStockProducts(List<String> productUuids);

    void unsubscribeProduct(String uuid);

    void clearSubscribers();
}
