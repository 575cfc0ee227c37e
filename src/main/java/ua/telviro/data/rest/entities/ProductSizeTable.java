/*
 * Size chart data: a flag for a chart image plus rows of string cells.
 */
package ua.telviro.data.rest.entities;

import java.util.List;

public class ProductSizeTable {

    public boolean has_chart_image;
    public List<List<String>> body;

}
