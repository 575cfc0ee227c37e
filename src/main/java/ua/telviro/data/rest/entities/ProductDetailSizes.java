/*
 * Model of a product's size group: an id and its list of size items.
 */
package ua.telviro.data.rest.entities;

import java.util.List;

public class ProductDetailSizes {
    public int id;
    public List<ProductDetailSizeItem> items;
}
