/*
 * Viewer count for a product page path, with the product id derived from that path.
 */
package ua.telviro.data.websocket;

public class OnlineResponse {

    /*
    {
        "online":1000,
        "path":"/product/1532666/"
    }
    */

    public int online;
    public String path;

    private String mProductUuid;

    /**
     * Computed once and cached: "/product/1532666/" loses the prefix and then every slash, giving
     * "1532666". A null path returns null, and the next call tries again.
     */
    public String getProductUuid() {
        if(mProductUuid == null && path != null){
            mProductUuid = path.replace("/product/", "");
            mProductUuid = mProductUuid.replace("/", "");
        }
        return mProductUuid;
    }
}
