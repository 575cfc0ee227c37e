package com.bank;

import com.google.android.gms.measurement.api.AppMeasurementSdk;

public final class MeasurementListenerRegistrar {
    public final AnalyticsListener delegate;

    public MeasurementListenerRegistrar(AppMeasurementSdk appMeasurementSdk, AnalyticsListener listener) {
        // Set before registering, so the adapter, which receives this object, never sees it
        // unassigned.
        this.delegate = listener;
        ListenerAdapter adapter = new ListenerAdapter(this);
        appMeasurementSdk.a.a(adapter);
    }
}
