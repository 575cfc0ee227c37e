/*
 * Model holding the full-size and preview image URLs of one product image.
 */
package ua.telviro.data.rest.entities;

public class ProductDetailImages {
    public String fullSizeUrl;
    public String previewUrl;
}
