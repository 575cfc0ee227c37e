/*
 * Channel names; the SerializedName gives product_rating the JSON name "product-rating".
 */
package ua.telviro.data.websocket;

import com.google.gson.annotations.SerializedName;

public enum WSChannel {

    stock,
    online,
    @SerializedName("product-rating") product_rating

}
