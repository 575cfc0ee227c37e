/*
 * Google Maps click listener that keeps a Context, a fixed location and a label from construction,
 * and on every map click forwards all three to the openMap helper.
 */
package ua.telviro.ui.orders.details.compose.details.views;

import android.content.Context;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;

public final class OrderMapClickListener implements GoogleMap.OnMapClickListener {
    public final Context $context;
    public final String $label;
    public final LatLng $location;

    public OrderMapClickListener(Context context, LatLng latLng, String str) {
        this.$context = context;
        this.$location = latLng;
        this.$label = str;
    }

    @Override // com.google.android.gms.maps.GoogleMap.OnMapClickListener
    public final void onMapClick(LatLng latLng) {
        Context context = this.$context;
        LatLng latLng2 = this.$location;
        String label = this.$label;
        // The clicked coordinates go last, after the stored location and label, so openMap
        // receives both the fixed point and the tapped point.
        DeliveryOrderViewsKt$OrderMap$2$2$1$1.openMap(context, latLng2, label, latLng);
    }
}
