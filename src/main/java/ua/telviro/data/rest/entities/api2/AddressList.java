package ua.telviro.data.rest.entities.api2;

import java.util.ArrayList;
import java.util.List;

import ua.telviro.ui.tools.NameIdSearchAddresses;

/**
 * A list response of the address API ({"items": [...]}): regions, cities, streets or
 * departments.
 */
public class AddressList<T> implements NameIdSearchAddresses<T> {
    public List<T> items = new ArrayList<>();

    /**
     * The items; never null.
     */
    @Override
    public List<T> getAddresses() {
        return items != null ? items : new ArrayList<T>();
    }
}
