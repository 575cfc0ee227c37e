/*
 * Delivery form data: recipient name and phone, address, delivery type, and city and township ids;
 * boxed ids may be null.
 */
package ua.telviro.data.rest.entities;

public class DeliveryData {
    public String first_name;
    public String last_name;
    public String phone;
    public Integer addressId;
    public String delivery_type;
    public Integer city;
    public Integer township;
}
