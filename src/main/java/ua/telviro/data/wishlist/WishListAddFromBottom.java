/*
 * Carries a product key, a target list reference and a Source together; Gson maps the first two
 * fields to and from the hyphenated JSON names in their annotations.
 */
package ua.telviro.data.wishlist;

import com.google.gson.annotations.SerializedName;

import ua.telviro.data.rest.entities.api2.Source;

public class WishListAddFromBottom {
    @SerializedName("add-product-key")
    public String productUuid;
    @SerializedName("add-to-list-ref")
    public String listRef;
    public Source source;

    public WishListAddFromBottom(String uuid, String listUuid, Source source) {
        this.productUuid = uuid;
        this.listRef = listUuid;
        this.source = source;
    }
}
