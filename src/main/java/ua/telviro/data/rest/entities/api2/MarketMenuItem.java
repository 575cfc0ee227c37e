/*
 * Node of the market menu structure: a url string plus optional child nodes, forming a tree.
 */
package ua.telviro.data.rest.entities.api2;

import java.util.List;

public class MarketMenuItem {

    /* QUESTION : мы здесь не получаем имя
    {
      "q": "102",
      "url": "1:1002:102/articulos"
    },

    { url: 'articulos' + [MARKET_CATEGORY_ALL]
    }
    */

    public String url;
    public List<MarketMenuItem> children;

    public MarketMenuItem(String url) {
        this.url = url;
    }

    public MarketMenuItem() {
    }

    /**
     * Compares url and the children lists; list equality calls each child's equals, so trees match
     * only when every node's url and child order match. A null url or null children equals only
     * null.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        MarketMenuItem that = (MarketMenuItem) o;

        if (url != null ? !url.equals(that.url) : that.url != null) return false;
        return !(children != null ? !children.equals(that.children) : that.children != null);
    }

    @Override
    public int hashCode() {
        // Mirrors equals: the children list hash recurses through the whole subtree.
        int result = url != null ? url.hashCode() : 0;
        result = 31 * result + (children != null ? children.hashCode() : 0);
        return result;
    }
}
