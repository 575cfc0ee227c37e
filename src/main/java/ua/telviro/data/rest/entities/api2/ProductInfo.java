package ua.telviro.data.rest.entities.api2;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import ua.telviro.data.rest.entities.api2.cashback.hint.HintText;
import ua.telviro.data.rest.entities.api2.product.list.ProductLabel;
import ua.telviro.data.rest.entities.api2.reviews.Rating;
import ua.telviro.data.websocket.StockResponse;

/**
 * A product as the product API (GET /api/v2/product, product lists) returns it: names, images,
 * properties, delivery and supplier data, and its sizes (skus) with price, stock and campaign.
 * Prices and the campaign of the product are those of its cheapest available size.
 */
public class ProductInfo implements Cloneable {

    /**
     * Availability of the product as a whole.
     */
    public enum Status {
        AVAILABLE,
        RESERVED,
        SOLD,
        RECOMEND
    }

    /**
     * Whether the user has confirmed being adult for adult-only products.
     */
    public enum AgeConfirmState {
        NOT_CONFIRMED,
        CONFIRM_ADULT,
        CONFIRM_NOT_ADULT
    }

    /**
     * One displayed property: its key, its label and its value.
     */
    public static class Prop {
        public String name;
        public String label;
        public String value;

        public String get() {
            return name;
        }

        public String getLable() {
            return label;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * One size (sku) of the product.
     */
    public static class Size {
        public int id;
        public long bpi;
        public String size;
        public String name;
        public String vendor_size;
        public float price;
        public float new_price;
        public float old_price;
        public Float special_price;
        public int campaign_id;
        public String finishes_at;
        public String offer_promo_text;
        public int stock;
        public int limit;
        public boolean reserved;
        public Integer qtyTotal;
        public HintText cashBackHint;
        /** A sku the server marks as not to be listed among the sizes. */
        public boolean hidden;

        public boolean isAvailable() {
            return stock > 0;
        }

        public boolean isHidden() {
            return hidden;
        }

        public boolean isReserved() {
            return !isAvailable() && reserved;
        }

        /**
         * A sku without a size value stands for a product that has no sizes.
         */
        public boolean isUnsized() {
            return TextUtils.isEmpty(size);
        }

        /**
         * How many items of this size can be bought at once: the stock, capped by the limit when
         * there is one.
         */
        public int getAvailableQuantity() {
            return limit > 0 ? Math.min(stock, limit) : stock;
        }

        /**
         * When the campaign of this size ends, or null.
         */
        public Date getFinishesCampaignTime() {
            return parseServerDate(finishes_at);
        }
    }

    public String id;
    public String key;
    public int pp_id;
    public int color_id;
    public String color_group;
    public String name;
    public String full_name;
    public String short_desc;
    public String details_name;
    public String description;
    public List<String> images;
    public List<Size> skus;
    public Properties properties;
    public List<Prop> display;
    public int campaign_id;
    public String campaign_arrival_date;
    public String offer_promo_text;
    public String discount;
    public ProductLabel list_label;
    public List<ProductLabel> labels2;
    public List<Hint> termsHints;
    public float nortazoCardPrice;
    public Rating rating;
    public String supplier;
    public String supplier_slug;
    public boolean supplier_delivery_cost;
    public boolean show_supplier_info;
    public List<String> delivery_type_v2;
    public String delivery_type_v3;
    public String blackDeliveryText;
    public String chat_id;
    public String chat_with;
    public ArrayList<ArrayList<String>> size_table;
    public Integer size_table_id;
    public int total_stock;
    public boolean is_disabled;
    public boolean isAdultContent;
    public boolean inWishlist;

    /**
     * Kept on the client only: the age confirmation seen for this item.
     */
    public transient AgeConfirmState confirmAgeState;

    public String getId() {
        return id;
    }

    /**
     * The product key, "ppId:colorId" when the response gave none.
     */
    public String getUuid() {
        if (!TextUtils.isEmpty(key)) {
            return key;
        }
        return pp_id + ":" + color_id;
    }

    public String getFirstImage() {
        return images != null && !images.isEmpty() ? images.get(0) : null;
    }

    public List<Size> getSizeList() {
        return skus != null ? skus : new ArrayList<Size>();
    }

    public boolean hasSizes() {
        return skus != null && !skus.isEmpty() && !isUnsized();
    }

    /**
     * A product with one sku that has no size value.
     */
    public boolean isUnsized() {
        return skus != null && skus.size() == 1 && skus.get(0) != null && skus.get(0).isUnsized();
    }

    public Size getSizeByBpi(long bpi) {
        for (Size size : getSizeList()) {
            if (size != null && size.bpi == bpi) {
                return size;
            }
        }
        return null;
    }

    /**
     * The cheapest available size, or the cheapest of all when none is available.
     */
    public Size getMinSize() {
        Size min = findSize(true, true);
        return min != null ? min : findSize(false, true);
    }

    /**
     * The most expensive available size, or the most expensive of all when none is available.
     */
    public Size getMaxSize() {
        Size max = findSize(true, false);
        return max != null ? max : findSize(false, false);
    }

    private Size findSize(boolean availableOnly, boolean cheapest) {
        Size result = null;
        for (Size size : getSizeList()) {
            if (size == null || (availableOnly && !size.isAvailable())) {
                continue;
            }
            if (result == null
                    || (cheapest && size.new_price < result.new_price)
                    || (!cheapest && size.new_price > result.new_price)) {
                result = size;
            }
        }
        return result;
    }

    public float getCurrentPrice() {
        Size size = getMinSize();
        return size != null ? size.new_price : 0f;
    }

    public float getOldPrice() {
        Size size = getMinSize();
        return size != null ? size.old_price : 0f;
    }

    public float getPrice() {
        return getCurrentPrice();
    }

    public boolean hasNortazoCardPrice() {
        return nortazoCardPrice > 0 && nortazoCardPrice < getCurrentPrice();
    }

    /**
     * The campaign of the cheapest size, else the product's own; 0 for none.
     */
    public int getCampaignId() {
        Size size = getMinSize();
        if (size != null && size.campaign_id != 0) {
            return size.campaign_id;
        }
        return campaign_id;
    }

    /**
     * When the campaign of the given size (or of the cheapest size when null) ends, or null.
     */
    public Date getCampaignEndTime(Size size) {
        Size target = size != null ? size : getMinSize();
        return target != null ? target.getFinishesCampaignTime() : null;
    }

    /**
     * The promo text of the given size (or of the cheapest size when null), else the product's.
     */
    public String getOfferPromoText(Size size) {
        Size target = size != null ? size : getMinSize();
        if (target != null && !TextUtils.isEmpty(target.offer_promo_text)) {
            return target.offer_promo_text;
        }
        return offer_promo_text;
    }

    public String getCampaignArrivalDate() {
        return campaign_arrival_date;
    }

    /**
     * The arrival date formatted with shortFormat within the current year and with fullFormat
     * otherwise; emptyValue when there is no date.
     */
    public String getCampaignArrivalDate(String shortFormat, String emptyValue, String fullFormat) {
        Date date = parseServerDate(campaign_arrival_date);
        if (date == null) {
            return emptyValue;
        }
        Calendar now = Calendar.getInstance();
        Calendar arrival = Calendar.getInstance();
        arrival.setTime(date);
        String pattern = now.get(Calendar.YEAR) == arrival.get(Calendar.YEAR) ? shortFormat : fullFormat;
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    /**
     * The arrival window of the product, as Campaign.getCampaignArrivalDate shows it: from 3 to 8
     * days after the campaign of the cheapest size ends, the two dates joined by divider; null
     * when that end is unknown.
     */
    public String getProductArrivalDate(String startDateFormat, String divider, String endDateFormat) {
        Date finish = getCampaignEndTime(null);
        if (finish == null) {
            return null;
        }
        long startDate = finish.getTime() + TimeUnit.MILLISECONDS.convert(3, TimeUnit.DAYS);
        long endDate = startDate + TimeUnit.MILLISECONDS.convert(5, TimeUnit.DAYS);
        String start = new SimpleDateFormat(startDateFormat, Locale.getDefault()).format(startDate);
        return start + divider + new SimpleDateFormat(endDateFormat, Locale.getDefault()).format(endDate);
    }

    public Status getStatus() {
        boolean reserved = false;
        for (Size size : getSizeList()) {
            if (size == null) continue;
            if (size.isAvailable()) {
                return Status.AVAILABLE;
            }
            reserved |= size.reserved;
        }
        return reserved ? Status.RESERVED : Status.SOLD;
    }

    /**
     * The stock of the cheapest available size; 0 when nothing is in stock.
     */
    public int getMinStock() {
        Size size = findSize(true, true);
        return size != null ? size.stock : 0;
    }

    public String getSupplierSlug() {
        return supplier_slug;
    }

    public boolean isSupplierDeliveryCost() {
        return supplier_delivery_cost;
    }

    public boolean isShowSupplierInfo() {
        return show_supplier_info;
    }

    /**
     * Applies a stock update pushed for this product to its sizes, matched by bpi.
     */
    public void updateStock(List<StockResponse.StockSku> stock) {
        if (stock == null) {
            return;
        }
        for (StockResponse.StockSku sku : stock) {
            Size size = getSizeByBpi(sku.bpi);
            if (size != null) {
                size.stock = sku.stock;
                size.reserved = sku.reserved;
            }
        }
    }

    /**
     * A copy with its own size list (the sizes themselves are shared).
     */
    @Override
    public ProductInfo clone() {
        try {
            ProductInfo copy = (ProductInfo) super.clone();
            if (skus != null) {
                copy.skus = new ArrayList<>(skus);
            }
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    private static Date parseServerDate(String value) {
        if (TextUtils.isEmpty(value)) {
            return null;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        try {
            return format.parse(value);
        } catch (ParseException e) {
            return null;
        }
    }
}
