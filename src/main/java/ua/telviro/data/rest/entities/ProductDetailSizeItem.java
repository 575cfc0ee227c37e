/*
 * Model of one size option: its id, name and available quantity.
 */
package ua.telviro.data.rest.entities;

public class ProductDetailSizeItem {
    public int id;
    public String name;
    public int quantity;
}
