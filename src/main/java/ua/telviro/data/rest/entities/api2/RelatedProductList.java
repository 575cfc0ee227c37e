/*
 * Page of related product ids with an integer next; EMPTY_NEXT names the value -1.
 */
package ua.telviro.data.rest.entities.api2;

import java.util.List;

public class RelatedProductList {

    public static final int EMPTY_NEXT = -1;

    public List<String> product_ids;
    public int next;
}
