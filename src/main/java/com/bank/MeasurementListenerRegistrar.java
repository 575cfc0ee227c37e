/*
 * Registers an analytics connector listener with the measurement SDK through a ListenerAdapter
 * that wraps this registrar.
 */
package com.bank;

import com.google.firebase.analytics.connector.AnalyticsConnector;
import com.google.android.gms.measurement.api.AppMeasurementSdk;

public final class MeasurementListenerRegistrar {
    public final AnalyticsConnector.AnalyticsConnectorListener delegate;

    public MeasurementListenerRegistrar(AppMeasurementSdk appMeasurementSdk, AnalyticsConnector.AnalyticsConnectorListener listener) {
        // Set before registration, so the adapter can reach the listener as soon as it is
        // registered.
        this.delegate = listener;
        ListenerAdapter adapter = new ListenerAdapter(this);
        appMeasurementSdk.a.a(adapter);
    }
}
