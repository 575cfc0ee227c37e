/*
 * Base type for catalogue filters that can be compared, copied and turned into request parameters.
 * Equality and hash code here depend only on the filter type, and subclasses add their own state
 * on top. Copies go through a shared registry keyed by class, which each subclass fills from its
 * static initializer. The language runs that initializer before the first instance exists, so any
 * filter instance passed to copyFilters already has its copier registered.
 */
package ua.telviro.ui.catalogue.filter.controller;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public abstract class Filter {
    private final FilterController.FilterType type;

    Filter(FilterController.FilterType type) {
        this.type = type;
    }

    /**
     * The target is cleared first, so if an element has no copier, the exception leaves the target
     * holding only the copies made before it.
     */
    public static void copyFilters(Collection<Filter> from, Collection<Filter> to) {
        to.clear();
        for (Filter filter : from) {
            CopyFactory copyFactory = CopyFactory.factories.get(filter.getClass());
            if (copyFactory != null) {
                to.add(copyFactory.copy(filter));
            } else {
                throw new IllegalArgumentException(String.format("some filters: %s have no CopyFactory", filter));
            }
        }
    }

    public static Filter findByType(Collection<Filter> filters, FilterController.FilterType type) {
        for (Filter filter : filters) {
            if (filter.type.equals(type)) {
                return filter;
            }
        }
        return null;
    }

    abstract Map<String, Object> asParams();

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Filter filter = (Filter) o;

        return type == filter.type;

    }

    public abstract String getSummary();

    public FilterController.FilterType getType() {
        return type;
    }

    @Override
    public int hashCode() {
        return type != null ? type.hashCode() : 0;
    }

    public abstract boolean isSet();

    abstract void reset();


    // Each concrete filter registers its copier here from a static initializer.
    interface CopyFactory {
        Map<Class<? extends Filter>, CopyFactory> factories = new HashMap<>();

        Filter copy(Filter filter);
    }
}
