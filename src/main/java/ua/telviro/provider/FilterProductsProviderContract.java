/*
 * Abstract contract exposing only a filter_products URI; its projection reuses the products
 * contract's column list.
 */
package ua.telviro.provider;

import android.net.Uri;

public abstract class FilterProductsProviderContract extends BaseProviderContract {

    public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/" + "filter_products");

    public static String[] getFieldsAsString() {
        return ProductsProviderContract.getFieldsAsString();
    }

}
