/*
 * Converts between latitude/longitude and spherical Mercator world coordinates on a square of side
 * worldSize, with x growing east from longitude -180 and y growing south from the top edge.
 */
package com.bank;

import com.google.android.gms.maps.model.LatLng;

public final class MercatorProjection {
    public final double worldSize;

    public MercatorProjection(double worldSize) {
        this.worldSize = worldSize;
    }

    /**
     * Inverse of toWorldPoint: for worldSize 256, point (128, 128) gives atan(exp(0)) * 2 = 90
     * degrees, so latitude 90 - 90 = 0 and longitude 0.
     */
    public final LatLng toLatLng(com.google.maps.android.geometry.Point point) {
        return new LatLng(90.0d - Math.toDegrees(Math.atan(Math.exp(-((0.5d - (point.y / this.worldSize)) * 2.0d * 3.141592653589793d))) * 2.0d), ((point.x / this.worldSize) - 0.5d) * 360.0d);
    }

    public final com.google.maps.android.projection.Point toWorldPoint(LatLng latLng) {
        // At latitude ±90 the log argument becomes zero or infinite, so the poles have no finite
        // y.
        double sin = Math.sin(Math.toRadians(latLng.latitude));
        return new com.google.maps.android.projection.Point(this.worldSize * ((latLng.longitude / 360.0d) + 0.5d), this.worldSize * (((Math.log((sin + 1.0d) / (1.0d - sin)) * 0.5d) / (-6.283185307179586d)) + 0.5d));
    }
}
