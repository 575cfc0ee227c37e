/*
 * Turns delivery type keys and delivery costs into display strings, using the injected activity's
 * resources.
 */
package ua.telviro.ui.checkout.delivery;

import com.google.common.collect.ImmutableMap;

import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import ua.telviro.R;
import ua.telviro.ui.BaseActivity;

@Singleton
public class DeliveryHelper {
    /**
     * Maps server delivery keys to string resource ids. The map is immutable, so the lookup table
     * is fixed.
     */
    private static final Map<String, Integer> DELIVERY_NAME = new ImmutableMap.Builder<String, Integer>()
            .put("carrier", R.string.carrier)
            .put("novapochta", R.string.novapochta_pickup)
            .put("warehouse", R.string.warehouse_pickup)
            .build();

    @Inject BaseActivity activity;

    public String getDeliveryCost(Float deliveryCost) {
        // The cost is passed as the format argument of the delivery_cost string template.
        return activity.getString(R.string.delivery_cost, deliveryCost);
    }

    public String getDeliveryNameByKey(String key) {
        // Known keys become localized text, for example "warehouse" becomes the warehouse_pickup
        // string. An unknown key such as "courier" is returned unchanged.
        return DELIVERY_NAME.containsKey(key) ? activity.getString(DELIVERY_NAME.get(key)) : key;
    }
}
