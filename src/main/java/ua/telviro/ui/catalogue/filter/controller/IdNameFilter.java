/*
 * A multi-value filter that keeps the selected option ids as strings and sends them under one
 * request parameter. Values are toggled in and out, compared as sets, and deep-copied through the
 * registered copier.
 */
package ua.telviro.ui.catalogue.filter.controller;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

class IdNameFilter extends Filter {
    private static final boolean SUMMARY_ENABLED = false;

    public static final String DELIMITER = ", ";
    private final String paramName;
    private final List<String> values = new ArrayList<>();

    IdNameFilter(FilterController.FilterType type, String paramName) {
        super(type);
        this.paramName = paramName;
    }

    /**
     * The parameter holds a new list, so later toggles do not change a map already built. With
     * name brand and values 3 and 7, the map is brand -> [3, 7].
     */
    @Override
    Map<String, Object> asParams() {
        Map<String, Object> paramsMap = new HashMap<>();
        final List<String> vals = new ArrayList<>();
        for (String val : values) {
            vals.add(val);
        }
        paramsMap.put(paramName, vals);
        return paramsMap;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;
        final IdNameFilter that = (IdNameFilter) o;
        // Values compare as sets, so the same values toggled in a different order make two filters
        // equal and do not count as a change.
        return (paramName != null ? paramName.equals(that.paramName) : that.paramName == null) &&
                (values != null ? that.values != null && new HashSet<>(values).equals(new HashSet<>(that.values)) : that.values == null);
    }

    @Override
    public String getSummary() {
        return null;
    }

    public List<String> getValues() {
        return values;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Hashes the values as a set, matching equals, so two filters with the same values in a
        // different order get the same hash.
        result = 31 * result + (values != null ? new HashSet<>(values).hashCode() : 0);
        result = 31 * result + (paramName != null ? paramName.hashCode() : 0);
        return result;
    }

    @Override
    public boolean isSet() {
        return !values.isEmpty();
    }

    @Override
    void reset() {
        values.clear();
    }

    /**
     * Removes the value if it is present, otherwise appends it, so a value that only comes in
     * through here appears at most once.
     */
    void toggle(String value) {
        if (values.contains(value)) values.remove(value);
        else values.add(value);
    }

    static {
        CopyFactory.factories.put(IdNameFilter.class, new CopyFactory());
    }

    /**
     * Builds a new filter with the same type and parameter name and its own copy of the values
     * list, so the snapshot and the live filter never share a list.
     */
    private static class CopyFactory implements Filter.CopyFactory {
        @Override
        public Filter copy(Filter filter) {
            IdNameFilter f = (IdNameFilter) filter;
            IdNameFilter res = new IdNameFilter(f.getType(), f.paramName);
            for (String value : f.values) {
                res.values.add(value);
            }
            return res;
        }
    }
}
