/*
 * Holds a face contour's type code and its list of points, and renders both as labelled fields in
 * toString through a helper object.
 */
package com.bank;

import androidx.annotation.NonNull;

import com.google.android.gms.internal.mlkit_vision_face.zzv;

import java.util.ArrayList;

public final class FaceContourData {
    public final int type;
    public final ArrayList points;

    public FaceContourData(int type, @NonNull ArrayList points) {
        this.type = type;
        this.points = points;
    }

    @Override
    @NonNull
    public final String toString() {
        zzv helper = new zzv("FaceContour");
        helper.b(type, "type");
        // The points list is copied into an array before it is handed to the helper.
        helper.c(points.toArray(), "points");
        return helper.toString();
    }
}
