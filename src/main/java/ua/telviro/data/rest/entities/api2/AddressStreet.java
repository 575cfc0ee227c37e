package ua.telviro.data.rest.entities.api2;

import ua.telviro.ui.tools.NameIdSearchItemImp;

/**
 * A street of a city, as the address API lists them. A street typed in by hand has no id.
 */
public class AddressStreet extends NameIdSearchItemImp {
    /** The kind of the street as the API names it (street, avenue, lane...); stored as district_type. */
    public String type;
}
