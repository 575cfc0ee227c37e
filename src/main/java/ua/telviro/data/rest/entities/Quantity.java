/*
 * Wraps a single integer quantity in an object with one public field.
 */
package ua.telviro.data.rest.entities;

public class Quantity {

    public int quantity;

    public Quantity(int quantity) {
        this.quantity = quantity;
    }
}
