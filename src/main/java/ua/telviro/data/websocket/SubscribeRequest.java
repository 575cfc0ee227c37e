/*
 * Request message for the websocket. View events carry only a product page path; other events
 * carry a channel name and an id. Static helpers build the online, rating and stock variants.
 */
package ua.telviro.data.websocket;

public class SubscribeRequest {

    public enum RequestEvent {subscribe, unsubscribe, view}

    public RequestEvent event;
    public String chan;
    public String id;
    public String path;

    /**
     * View requests fill only path, so id "42" gives "/product/42/", and the channel is ignored.
     * Other events fill chan and id and leave path null.
     */
    public SubscribeRequest(RequestEvent event, WSChannel chan, String id) {
        this.event = event;
        if(event == RequestEvent.view){
            this.path = "/product/" + id + "/";
        } else {
            // Underscores become hyphens, so product_rating is sent as "product-rating". chan is a
            // String here, so the enum's SerializedName is not involved.
            this.chan = chan.name().replace("_", "-");
            this.id = id;
        }
    }

    public static SubscribeRequest subscribeOnline(String productId) {
        return new SubscribeRequest(RequestEvent.view, WSChannel.online, productId);
    }

    public static SubscribeRequest subscribeRating(String productId) {
        return new SubscribeRequest(RequestEvent.subscribe, WSChannel.product_rating, productId);
    }

    public static SubscribeRequest subscribeStock(String productId) {
        return new SubscribeRequest(RequestEvent.subscribe, WSChannel.stock, productId);
    }

    /**
     * Builds the stock id by joining two numbers with a colon: 1532 and 7 give "1532:7", the same
     * form as CatalogueProduct.getUuid.
     */
    public static SubscribeRequest subscribeStock(int pp_id, int colorId) {
        return new SubscribeRequest(RequestEvent.subscribe, WSChannel.stock, String.valueOf(pp_id)+":"+String.valueOf(colorId));
    }
}
