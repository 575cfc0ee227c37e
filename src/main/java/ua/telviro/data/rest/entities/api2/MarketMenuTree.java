/*
 * Menu tree in two parts: a map from string keys to MarketMapItem entries, and a list of top-level
 * MarketMenuItem nodes.
 */
package ua.telviro.data.rest.entities.api2;

import java.util.HashMap;
import java.util.List;

public class MarketMenuTree {

    public HashMap<String, MarketMapItem> mapping;
    public List<MarketMenuItem> structure;

    /**
     * Value equality over both parts, delegating to HashMap and List equals. Item fields mUrl and
     * mIsCustomDuplicateParent therefore do not affect the result.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        MarketMenuTree that = (MarketMenuTree) o;

        if (mapping != null ? !mapping.equals(that.mapping) : that.mapping != null) return false;
        return !(structure != null ? !structure.equals(that.structure) : that.structure != null);
    }

    @Override
    public int hashCode() {
        int result = mapping != null ? mapping.hashCode() : 0;
        result = 31 * result + (structure != null ? structure.hashCode() : 0);
        return result;
    }
}
