/*
 * Map-ready callback that stores a location, a Context and a label, and once the GoogleMap
 * instance is available hands them with the map to the setupMap helper.
 */
package ua.telviro.ui.orders.details.compose.details.views;

import android.content.Context;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;

public final class OrderMapReadyCallback implements OnMapReadyCallback {
    public final Context $context;
    public final String $label;
    public final LatLng $location;

    public OrderMapReadyCallback(Context context, LatLng latLng, String str) {
        this.$location = latLng;
        this.$context = context;
        this.$label = str;
    }

    @Override // com.google.android.gms.maps.OnMapReadyCallback
    public final void onMapReady(GoogleMap googleMap) {
        // setupMap takes the location first, then context, label and map, which differs from the
        // constructor's context, location, label order.
        DeliveryOrderViewsKt$OrderMap$2$2$1$1.setupMap(this.$location, this.$context, this.$label, googleMap);
    }
}
