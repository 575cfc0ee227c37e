/*
 * Holds wishlist product id strings plus a has-next flag read from JSON.
 */
package ua.telviro.data.rest.entities.api2;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class WishlistCheck {

    @SerializedName("has-next") public boolean hasNext;
    public List<String> items;

    /**
     * Starts with an empty list, so toString works on a fresh instance.
     */
    public WishlistCheck() {
        items = new ArrayList<>();
    }
    public WishlistCheck(List<String> items) {
        this.items = items;
    }

    @NonNull
    public List<String> getProductIds() {
        // Returns a new list holding each id, or an empty list when items is null, so callers can
        // change it without touching items.
        ArrayList<String> result = new ArrayList<>();
        if(items != null){
            for (String item : items) {
                result.add(item);
            }
        }
        return result;
    }

    @Override
    public String toString() {
        // Concatenates the ids with no separator, so ["12","34"] gives "1234".
        StringBuilder listToString = new StringBuilder();
        for (String item : items) {
            listToString.append(item.toString());
        }
        return listToString.toString();
    }
}
