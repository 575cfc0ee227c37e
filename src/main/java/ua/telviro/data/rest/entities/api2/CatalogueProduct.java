/*
 * Catalogue product as parsed by Gson, with prices held in hundredths and a list of SKU entries.
 * Helpers turn prices into floats, derive one identifier string from whichever id fields are
 * filled, and report whether any SKU names a size.
 */
package ua.telviro.data.rest.entities.api2;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CatalogueProduct {

    public static class Size {
        public String color;
        public int id;
        public String size;
        public int weight;
        public int flag;
    }

    public String name;
    public String brand;
    @SerializedName("price.old") public int price_old;
    @SerializedName("price.current") public int price_current;
    public String id;
    public String key;
    public int pp_id;
    public int color_id;
    public List<Size> skus;
    public List<String> images;

    /**
     * Floating-point division keeps the kopecks: 12999 gives 129.99.
     */
    public float getCurrentPrice() {
        return price_current / 100f;
    }

    public float getOldPrice() {
        return price_old / 100f;
    }

    /**
     * Returns the last SKU, or null when the list is null or empty.
     */
    private Size getLastSize() {
        if (skus == null || skus.isEmpty()) {
            return null;
        }
        return skus.get(skus.size() - 1);
    }

    /**
     * Prefers pp_id and color_id joined by a colon, so 1532 and 7 give "1532:7". If either is zero
     * or negative it falls back to key when non-empty, then to id, which may be null.
     */
    public String getUuid() {
        if(pp_id > 0 && color_id > 0){
            return "" + pp_id + ':' + color_id;
        }
        if(!TextUtils.isEmpty(key)){
            return key;
        }
        return id;
    }

    /**
     * Returns true as soon as one SKU has a non-empty size string; a null list, or sizes that are
     * all empty, give false.
     */
    public boolean hasSizes(){
        if(skus == null){
            return false;
        }

        for(Size size : skus){
            if(!TextUtils.isEmpty(size.size)){
                return true;
            }
        }

        return false;
    }
}
