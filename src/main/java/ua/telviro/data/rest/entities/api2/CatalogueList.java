/*
 * Page of catalogue products plus an integer next field read alongside them.
 */
package ua.telviro.data.rest.entities.api2;

import java.util.List;

public class CatalogueList {

    public List<CatalogueProduct> products;
    public int next;
}
