/*
 * Detailed product model read from the API. Its arrival dates come as "dd.MM.yyyy" text and are
 * parsed on demand into Date objects. Its campaign id arrives as text inside the properties.
 */
package ua.telviro.data.rest.entities;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class ProductDetails {
    public static class ProductProperties {
        public String Kind;
        public String Brand;
        public String Affiliation;
        public String CampaignId;
        public String ProductGroup;
        public String ProductSubgroup;

        /**
         * Returns 0 for text that is not an integer, such as "12a". Null also gives 0, because
         * Integer.valueOf(null) throws NumberFormatException.
         */
        public int getCampaignId(){
            try {
                return Integer.valueOf(CampaignId);
            } catch (NumberFormatException e){
                return 0;
            }
        }
    }

    public int product_id;
    public String uuid;
    public String delivery_info;
    public String description;
    public String arriveTimeEarly;
    public String arriveTimeLate;
    public boolean isAvailable;
    public int quantity;
    public String stockStatus;
    public float oldPrice;
    public float currentPrice;
    public List<String> tags;
    public ProductProperties properties;
    public List<ProductDetailImages> imageUrls;
    public List<Categories> categories;
    public ProductDetailSizes sizes;
    /**
     * Boxed, so an absent size table stays null rather than becoming 0.
     */
    public Integer size_table_id;
    public String brand_sizechart;
    /**
     * SimpleDateFormat is lenient by default, so an out-of-range day such as 32 rolls into the
     * next month instead of failing.
     */
    private static final SimpleDateFormat SERVER_DF = new SimpleDateFormat("dd.MM.yyyy");

    public static class Categories{
        public int id;
        public String code_name;
        public String name;
    }

    /**
     * Used by both arrival getters; a missing or non-matching value gives null instead of
     * throwing.
     */
    private static Date convertStringToDate(String value){
        if(value == null) {
            return null;
        }

        try {
            return SERVER_DF.parse(value);
        } catch (ParseException e) {
            return null;
        }
    }

    public Date arriveTimeEarlyDate() {
        return convertStringToDate(arriveTimeEarly);
    }

    public Date arriveTimeLateDate() {
        return convertStringToDate(arriveTimeLate);
    }
}
