/*
 * Groups one campaign product listing: the selected tag and category, size pairs, brands,
 * categories and products.
 */
package ua.telviro.data.rest.entities;

import java.util.List;

public class CampaignProducts {
    public String selectedTag;
    public int selectedCategory;
    public List<ProductSize> metadataPairs; //sizes
    public List<ProductBrand> brands;
    public List<ProductCategory> categories;
    public List<Product> products;
}
