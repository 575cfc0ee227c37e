/*
 * A list of ProductCreditsInfo tagged with a product id, which is 0 when the no-argument
 * constructor is used.
 */
package ua.telviro.data.rest.entities.api2;

import java.util.ArrayList;

public class ProductCreditsInfoList extends ArrayList<ProductCreditsInfo> {

    private final int mProductId;

    public ProductCreditsInfoList() {
        this(0);
    }

    public ProductCreditsInfoList(int productId) {
        mProductId = productId;
    }

    public int getProductId() {
        return mProductId;
    }

    /**
     * True only if some non-null entry has a non-null, non-empty options list; an empty list or
     * all-null entries give false.
     */
    public boolean hasCredits() {
        if (!isEmpty()) {
            for (ProductCreditsInfo info : this) {
                if (info != null && info.options != null && !info.options.isEmpty()) {
                    return true;
                }
            }
        }
        return false;
    }
}
