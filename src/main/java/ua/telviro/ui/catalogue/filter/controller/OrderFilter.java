/*
 * A sort-order filter that sends an order parameter only when the order is not popularity.
 */
package ua.telviro.ui.catalogue.filter.controller;

import java.util.HashMap;
import java.util.Map;

import ua.telviro.ui.catalogue.filter.controller.FilterController.Order;

public class OrderFilter extends Filter {

    private Order order = Order.POPULARITY;

    OrderFilter() {
        super(FilterController.FilterType.ORDER);
    }

    @Override
    Map<String, Object> asParams() {
        Map<String, Object> paramsMap = new HashMap<>();
        // An enum's toString here is its constant name, so the value sent is ASC or DESC.
        if (order != Order.POPULARITY) paramsMap.put("order", order.toString());
        return paramsMap;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;
        final OrderFilter that = (OrderFilter) o;
        return order == that.order;
    }

    Order getOrder() {
        return order;
    }

    @Override
    public String getSummary() {
        return null;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (order != null ? order.hashCode() : 0);
        return result;
    }

    @Override
    public boolean isSet() {
        // POPULARITY has ordinal 0, so only ASC and DESC count as set, which matches asParams.
        return order != null && order.ordinal() > 0;
    }

    /**
     * Does nothing, so a general reset keeps the chosen sort order.
     */
    @Override
    void reset() {
    }

    void setOrder(Order order) {
        this.order = order;
    }

    static {
        CopyFactory.factories.put(OrderFilter.class, new CopyFactory());
    }

    /**
     * Copies the order into a new filter; the constructor sets the type.
     */
    private static class CopyFactory implements Filter.CopyFactory {
        @Override
        public Filter copy(Filter filter) {
            OrderFilter orderFilter = new OrderFilter();
            orderFilter.order = ((OrderFilter)filter).order;
            return orderFilter;
        }
    }
}
