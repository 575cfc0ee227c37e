/*
 * Holds the catalogue filter state: a list of filters that starts with the sort order, plus a
 * hide-sold flag. The list grows with brand, size, category, affiliation and price filters when
 * category data offers choices. The sort order and the hide-sold flag are saved through TinyDB and
 * restored in the constructor. Each mutator updates a filter and then calls notifyWorld, which
 * posts a FiltersChangedEvent. saveState and revert keep a deep-copied snapshot of the filters, so
 * a selection can be rolled back, and the same snapshot decides whether a requested change really
 * changed anything.
 */
package ua.telviro.ui.catalogue.filter.controller;

import android.app.Application;
import android.util.Pair;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import ua.telviro.R;
import ua.telviro.data.rest.RestApi;
import ua.telviro.data.rest.entities.api2.CatalogueList;
import ua.telviro.data.rest.entities.api2.CategoryFilters;
import ua.telviro.facilities.EventBus;
import ua.telviro.utils.TinyDB;

public class FilterController {

    private static final String ORDER = "ORDER";
    private static final String HIDE_SOLD_STATUS = "HIDE_SOLD_STATUS";
    private final RestApi mRestApi;
    private final List<Filter> mFilters = new ArrayList<>();
    /**
     * Deep copy of mFilters taken by saveState or notifyWorld. It is compared against the live
     * list to detect real changes and put back by revert.
     */
    private final List<Filter> mPreviousSelection = new ArrayList<>();
    private final String mPriceFilterText;
    private final Application mApplication;
    /**
     * Hide-sold value that belongs with mPreviousSelection.
     */
    private boolean mPreviousHideSoldStatus = false;
    /**
     * Available price range from category data, as (min, max); null when neither bound is
     * positive.
     */
    private Pair<Integer, Integer> mMinMaxPrice;
    private List<CategoryFilters.Size> mProductSizes;
    private List<CategoryFilters.Group> mProductCategories;
    private List<CategoryFilters.Affiliation> mProductAffiliation;
    private List<CategoryFilters.Brand> mProductBrands;
    private Order order;
    private boolean hideSoldStatus;
    private TinyDB tinyDB;

    /**
     * The order filter is added before anything else, which the getOrderFilter().setOrder call
     * below relies on. A stored order id that matches no Order constant falls back to POPULARITY.
     */
    public FilterController(Application application, RestApi restApi) {
        this.mApplication = application;
        this.mRestApi = restApi;
        this.mPriceFilterText = application.getString(R.string.hrn);
        tinyDB = new TinyDB(application);
        mFilters.add(new OrderFilter());
        order = Order.getOrderById(tinyDB.getInt(ORDER));
        getOrderFilter().setOrder(order);
        hideSoldStatus = tinyDB.getBoolean(HIDE_SOLD_STATUS);
    }

    /**
     * Flattens a category tree depth first, parent before children, and links each child to its
     * parent. For root A with children B (which has child D) and C, the list becomes A, B, D, C.
     */
    private void covertCategoriesToList(List<CategoryFilters.Group> list, CategoryFilters.Group cat) {
        list.add(cat);
        if (cat.subgroup == null || cat.subgroup.isEmpty()) {
            return;
        }
        for (CategoryFilters.Group subcat : cat.subgroup) {
            subcat.parent = cat;
            covertCategoriesToList(list, subcat);
        }
    }

    /**
     * Casts the lookup result, so use it only with the id-and-name types; PRICE and ORDER hold
     * other subclasses.
     */
    private IdNameFilter getFilterByType(FilterType type) {
        return (IdNameFilter) Filter.findByType(mFilters, type);
    }

    private List<String> getFilterValuesForRequest(FilterType type) {
        List<String> values = isFiltered(type) ? getFilterValues(type) : null;
        return values == null ? null : values;
    }

    private OrderFilter getOrderFilter() {
        return (OrderFilter) Filter.findByType(mFilters, FilterType.ORDER);
    }

    private PriceFilter getPriceFilter() {
        return (PriceFilter) Filter.findByType(mFilters, FilterType.PRICE);
    }

    /**
     * Stores the options and adds the filter at most once, and only when there are at least two
     * options. Brand and size follow the same rule.
     */
    private void setAffiliationFilter(List<CategoryFilters.Affiliation> affiliation) {
        mProductAffiliation = affiliation;
        if (!(mProductAffiliation == null
                || mProductAffiliation.isEmpty()
                || mProductAffiliation.size() <= 1
                || getFilterByType(FilterType.AFFILIATION) != null)) {
            mFilters.add(new IdNameFilter(FilterType.AFFILIATION, "affiliation"));
        }
    }

    private void setBrandFilter(List<CategoryFilters.Brand> brands) {
        mProductBrands = brands;
        if (!(mProductBrands == null
                || mProductBrands.isEmpty()
                || mProductBrands.size() <= 1
                || getFilterByType(FilterType.BRAND) != null)) {
            mFilters.add(new IdNameFilter(FilterType.BRAND, "brand"));
        }
    }

    /**
     * The options are the flattened tree, so one root with one child already counts as two options
     * and gets a filter. An empty result is stored as null.
     */
    private void setCategoryFilter(List<CategoryFilters.Group> categories) {
        final List<CategoryFilters.Group> list = new ArrayList<>();
        if (categories != null) {
            for (CategoryFilters.Group cat : categories) {
                covertCategoriesToList(list, cat);
            }
        }
        mProductCategories = list.isEmpty() ? null : list;
        if (!(mProductCategories == null
                || mProductCategories.isEmpty()
                || mProductCategories.size() <= 1
                || getFilterByType(FilterType.CATEGORY) != null)) {
            mFilters.add(new IdNameFilter(FilterType.CATEGORY, "category"));
        }
    }

    private void setCategoryFilters(CategoryFilters categoryFilters) {
        setCategoryFilter(categoryFilters.group);
        setBrandFilter(categoryFilters.brand);
        setSizeFilter(categoryFilters.size);
        setAffiliationFilter(categoryFilters.affiliation);
        setPriceFilter(categoryFilters.minPrice, categoryFilters.maxPrice);
    }

    /**
     * A missing bound counts as 0, and the range is kept only if a bound is positive. For example,
     * min null and max 900 gives (0, 900), while 0 and 0 gives null. The price filter is added the
     * first time a range exists and stays afterwards.
     */
    private void setPriceFilter(CategoryFilters.MinMaxPrice minPrice, CategoryFilters.MinMaxPrice maxPrice) {
        mMinMaxPrice = null;
        if (!(minPrice == null && maxPrice == null)) {
            int avMinPrice = 0;
            if (minPrice != null) {
                avMinPrice = minPrice.getIntValue();
            }
            int avMaxPrice = 0;
            if (maxPrice != null) {
                avMaxPrice = maxPrice.getIntValue();
            }
            if (avMinPrice > 0 || avMaxPrice > 0) {
                mMinMaxPrice = new Pair<>(avMinPrice, avMaxPrice);
            }

        }
        if (mMinMaxPrice != null && getPriceFilter() == null) {
            mFilters.add(new PriceFilter(mPriceFilterText));
        }
    }

    private void setSizeFilter(List<CategoryFilters.Size> sizes) {
        mProductSizes = sizes;
        if (mProductSizes != null &&
                !mProductSizes.isEmpty() &&
                mProductSizes.size() > 1 &&
                getFilterByType(FilterType.SIZE) == null) {
            mFilters.add(new IdNameFilter(FilterType.SIZE, "size"));
        }
    }

    /**
     * Drops only the available options; filters already in the list keep their selections.
     */
    public void clearProductFilters() {
        mProductAffiliation = null;
        mProductCategories = null;
        mProductBrands = null;
        mProductSizes = null;
        mMinMaxPrice = null;
    }

    /**
     * Returns the filter's own value list, so changing it changes the selection. An absent filter
     * gives a fresh empty list.
     */
    public List<String> getFilterValues(FilterType filterType) {
        IdNameFilter filter = getFilterByType(filterType);
        return filter != null ? filter.getValues() : new ArrayList<String>();
    }

    /**
     * Filters that are not set add no keys, so POPULARITY order and a 0–0 price contribute
     * nothing. A brand filter holding 3 adds brand -> [3].
     */
    public Map<String, Object> getFiltersAsParams() {
        Map<String, Object> paramsMap = new HashMap<>();
        for (Filter fil : mFilters) {
            if (fil.isSet()) {
                paramsMap.putAll(fil.asParams());
            }
        }
        return paramsMap;
    }

    /**
     * The order type has string resource 0, which keeps the order filter out of this list.
     */
    public List<Filter> getListFilters() {
        final List<Filter> filterList = new ArrayList<>();
        for (Filter f : mFilters) {
            if (f.getType().stringRes != 0) filterList.add(f);
        }
        return filterList;
    }

    /**
     * Needs a price filter in the list, because the lookup result is used without a null check;
     * the same holds for getMinPrice.
     */
    public int getMaxPrice() {
        return getPriceFilter().getMaxPrice();
    }

    public int getMinPrice() {
        return getPriceFilter().getMinPrice();
    }

    public Order getOrder() {
        return getOrderFilter().getOrder();
    }

    public List<CategoryFilters.Brand> getProductBrandFilter() {
        return mProductBrands;
    }

    public List<CategoryFilters.Group> getProductCategoryFilters() {
        return mProductCategories;
    }

    public Pair<Integer, Integer> getProductPriceFilter() {
        return mMinMaxPrice;
    }

    public List<CategoryFilters.Size> getProductSizeFilter() {
        return mProductSizes;
    }

    public boolean hasFilterByType(FilterType type) {
        return Filter.findByType(mFilters, type) != null;
    }

    /**
     * The hide-sold flag alone makes the catalogue count as filtered.
     */
    public boolean isFiltered() {
        if (isHideSold()) {
            return true;
        }
        for (Filter fil : mFilters) {
            if (fil.isSet()) {
                return true;
            }
        }
        return false;
    }

    public boolean isFiltered(FilterType type) {
        final Filter f = Filter.findByType(mFilters, type);
        return f != null && f.isSet();
    }

    public boolean isHideSold() {
        return hideSoldStatus;
    }

    // When a change is requested, it is only reported as a change if the selection differs from the saved one.
    public void notifyWorld(boolean the_filters_was_changed) {
        if (the_filters_was_changed) {
            // Lists compare element by element, in order, using each subclass's equals. An empty
            // snapshot never matches, so the first requested change is always reported and creates
            // the snapshot. For example, snapshot [order ASC, brand {a, b}] and live [order ASC,
            // brand {b, a}], with the same hide-sold value, turn the flag to false.
            if (!mPreviousSelection.isEmpty() && mPreviousSelection.equals(mFilters)) {
                if (mPreviousHideSoldStatus == hideSoldStatus) {
                    the_filters_was_changed = false;
                }
            } else {
                // On a real change, the current state becomes the baseline for the next
                // comparison.
                Filter.copyFilters(mFilters, mPreviousSelection);
            }
            mPreviousHideSoldStatus = hideSoldStatus;
        }
        // An event is posted on every call, and its flag tells listeners whether the selection
        // changed.
        EventBus.post(new FiltersChangedEvent(the_filters_was_changed));
    }

    /**
     * resetSoldStatus posts its own event with the same flag before the one below, so listeners
     * get two events. The order filter's reset does nothing, so the sort order survives.
     */
    public void reset(boolean notifyWorld) {
        for (Filter fil : mFilters) {
            fil.reset();
        }
        resetSoldStatus(notifyWorld);
        notifyWorld(notifyWorld);
    }

    public void reset(boolean notifyWorld, FilterType type) {
        for (Filter fil : mFilters) {
            if (fil.getType().equals(type)) {
                fil.reset();
            }
        }
        notifyWorld(notifyWorld);
    }

    /**
     * Clears the saved flag as well as the field.
     */
    public void resetSoldStatus(boolean fromDialog) {
        tinyDB.putBoolean(HIDE_SOLD_STATUS, false);
        hideSoldStatus = false;
        notifyWorld(fromDialog);
    }

    /**
     * Restores the snapshot taken by saveState or notifyWorld; if no snapshot has been taken, the
     * filter list ends up empty. Posts a no-change event.
     */
    public void revert() {
        Filter.copyFilters(mPreviousSelection, mFilters);
        tinyDB.putBoolean(HIDE_SOLD_STATUS, mPreviousHideSoldStatus);
        hideSoldStatus = mPreviousHideSoldStatus;
        notifyWorld(false);
    }

    public void saveState() {
        Filter.copyFilters(mFilters, mPreviousSelection);
        mPreviousHideSoldStatus = hideSoldStatus;
    }

    /**
     * Saves the flag but reports no change; the comparison with the snapshot happens only on a
     * later requested change.
     */
    public void setHideSold(boolean hiden) {
        tinyDB.putBoolean(HIDE_SOLD_STATUS, hiden);
        hideSoldStatus = hiden;
        notifyWorld(false);
    }

    /**
     * Only an actual order change saves the new id and posts a requested change, which notifyWorld
     * then checks against the snapshot.
     */
    public void setOrder(Order newOrder) {
        if (getOrderFilter().getOrder() != newOrder) {
            getOrderFilter().setOrder(newOrder);
            order = newOrder;
            tinyDB.putInt(ORDER, order.id);
            notifyWorld(true);

        }
    }

    /**
     * Needs a price filter in the list. Writes both bounds only when one of them differs, then
     * posts a no-change event.
     */
    public void setPrice(int minPrice, int maxPrice) {
        if (!(getPriceFilter().getMinPrice() == minPrice &&
                getPriceFilter().getMaxPrice() == maxPrice)) {
            getPriceFilter().setMinPrice(minPrice);
            getPriceFilter().setMaxPrice(maxPrice);
            notifyWorld(false);
        }
    }

    /**
     * A type with no filter is ignored, but the event is still posted.
     */
    public void toggleValueFilter(FilterType filterType, String value) {
        IdNameFilter filter = getFilterByType(filterType);
        if (filter != null) {
            filter.toggle(value);
        }
        notifyWorld(false);
    }

    public void updateAvailableFilter() {
    }

    public static class OnCompleteUpdateProductFilter {
    }

    public static class FiltersChangedEvent extends EventBus.Event<Boolean> {
        public FiltersChangedEvent(boolean data) {
            super(data);
        }
    }

    public static class RequestCategoryListErrorEvent extends EventBus.Event<String> {
        public RequestCategoryListErrorEvent(String data) {
            super(data);
        }
    }

    public static class RequestCategoryFiltersErrorEvent extends EventBus.Event<String> {
        public RequestCategoryFiltersErrorEvent(String data) {
            super(data);
        }
    }

    public enum Order {
        POPULARITY(R.string.popularity_order, 0),
        ASC(R.string.price_order_asc, 1),
        DESC(R.string.price_order_desc, 2);

        public final int title;
        public final int id;

        Order(int title, int id) {
            this.title = title;
            this.id = id;
        }

        /**
         * A linear search over the ids; any id other than 0, 1 or 2, such as 5, gives POPULARITY.
         */
        public static Order getOrderById(int id) {
            for (Order order : values()) {
                if (order.id == id) {
                    return order;
                }
            }
            return POPULARITY;
        }
    }

    public enum FilterType {
        SIZE(R.string.sizes),
        PRICE(R.string.price),
        BRAND(R.string.brands),
        CATEGORY(R.string.category),
        AFFILIATION(R.string.affiliation),
        COLOR(R.string.colors),
        /**
         * Resource 0 marks a type with no title, which getListFilters leaves out.
         */
        ORDER(0);

        public final int stringRes;

        FilterType(int stringRes) {
            this.stringRes = stringRes;
        }
    }

}
