/*
 * Menu mapping entry with a name, a q code and an icon file, plus two fields for a URL and a
 * duplicate-parent flag.
 */
package ua.telviro.data.rest.entities.api2;

public class MarketMapItem {

    /*
    "0": {
        "name": "Панталоны",
        "q": "5",
        "icon": "shorts.svg"
    }
     */

    public String name;
    public String q;
    public String icon;

    public String mUrl;
    public boolean mIsCustomDuplicateParent;

    /**
     * Equality uses only name, q and icon, with null matching null. mUrl and
     * mIsCustomDuplicateParent are ignored, so items differing only there compare equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        MarketMapItem mapItem = (MarketMapItem) o;

        if (name != null ? !name.equals(mapItem.name) : mapItem.name != null) return false;
        if (q != null ? !q.equals(mapItem.q) : mapItem.q != null) return false;
        if (icon != null ? !icon.equals(mapItem.icon) : mapItem.icon != null) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields as equals, multiplying by 31 at each step and counting a
        // null field as 0.
        int result = name != null ? name.hashCode() : 0;
        result = 31 * result + (q != null ? q.hashCode() : 0);
        result = 31 * result + (icon != null ? icon.hashCode() : 0);
        return result;
    }
}
