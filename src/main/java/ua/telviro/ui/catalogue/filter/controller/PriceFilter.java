/*
 * A price range filter with whole-number bounds, where 0 on both sides means no range is chosen.
 * It also formats the range with a currency text for display.
 */
package ua.telviro.ui.catalogue.filter.controller;

import java.util.HashMap;
import java.util.Map;

public class PriceFilter extends Filter {
    private static final String FORMAT = "%d - %d%s";
    private final String currency;
    private int minPrice;
    private int maxPrice;

    PriceFilter(String currency) {
        super(FilterController.FilterType.PRICE);
        this.currency = currency;
    }

    /**
     * Both bounds are always sent, including a 0 bound: min 0 and max 500 gives minPrice 0 and
     * maxPrice 500.
     */
    @Override
    Map<String, Object> asParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("minPrice", minPrice);
        params.put("maxPrice", maxPrice);
        return params;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;
        final PriceFilter that = (PriceFilter) o;
        if (maxPrice != that.maxPrice) return false;
        return minPrice == that.minPrice;
    }

    public int getMaxPrice() {
        return maxPrice;
    }

    public int getMinPrice() {
        return minPrice;
    }

    /**
     * For example, 100 and 500 format as "100 - 500" followed directly by the currency text.
     */
    @Override
    public String getSummary() {
        return String.format(FORMAT, minPrice, maxPrice, currency);
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + minPrice;
        result = 31 * result + maxPrice;
        return result;
    }

    /**
     * Set when the bounds add up to more than 0: (0, 0) is unset, while (0, 500) is set.
     */
    @Override
    public boolean isSet() {
        return minPrice + maxPrice > 0;
    }

    /**
     * Returns to (0, 0), the unset state.
     */
    @Override
    void reset() {
        maxPrice = 0;
        minPrice = 0;
    }

    void setMaxPrice(int maxPrice) {
        this.maxPrice = maxPrice;
    }

    void setMinPrice(int minPrice) {
        this.minPrice = minPrice;
    }

    static {
        CopyFactory.factories.put(PriceFilter.class, new CopyFactory());
    }

    /**
     * Copies the currency and both bounds into a new filter, so the copy and the original change
     * independently.
     */
    private static class CopyFactory implements Filter.CopyFactory {
        @Override
        public Filter copy(Filter filter) {
            PriceFilter f = (PriceFilter) filter;
            PriceFilter priceFilter = new PriceFilter(f.currency);
            priceFilter.minPrice = f.minPrice;
            priceFilter.maxPrice = f.maxPrice;
            return priceFilter;
        }
    }

}
