/*
 * Builds a barcode scanning client for the given scan options, choosing a detector backend by what
 * is installed on the device. The factory gets the application context from the shared
 * ServiceLocator, picks a logger, selects the legacy or module backend, and wraps everything in a
 * BarcodeScanningClient.
 */
package com.bank;

import android.content.Context;

import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.android.gms.dynamite.DynamiteModule;
import com.google.android.gms.internal.mlkit_vision_barcode.zzcs;
import com.google.android.gms.internal.mlkit_vision_barcode.zzwp;
import com.google.android.gms.internal.mlkit_vision_barcode.zzxa;

public final class BarcodeScannerFactory extends InstanceMap {
    public final ServiceLocator component;

    public BarcodeScannerFactory(ServiceLocator serviceLocator) {
        this.component = serviceLocator;
    }

    @Override // com.bank.InstanceMap
    public final Object create(Object obj) {
        ScanOptions options = (ScanOptions) obj;
        ServiceLocator component = this.component;
        Context context = component.getApplicationContext();
        // The logger name depends on whether the scanning model is bundled with the app or
        // supplied by Play services.
        zzwp logger = zzxa.a(!ModuleConfig.isBundled() ? "play-services-mlkit-barcode-scanning" : "barcode-scanning");
        zzcs featureTable = ModuleDetectorBackend.featureTable;
        DetectorBackend backend;
        // Without a local module, older Play services versions use the legacy backend
        if (DynamiteModule.a(context, "com.google.mlkit.dynamite.barcode") <= 0) {
            GoogleApiAvailabilityLight.b.getClass();
            // A Google Play services version below 204500000 gets the legacy backend; at or above
            // it, the module backend is used even with no local module.
            if (GoogleApiAvailabilityLight.a(context) < 204500000) {
                backend = new LegacyDetectorBackend(context, options, logger);
            } else {
                backend = new ModuleDetectorBackend(context, options, logger);
            }
        } else {
            // A local module version above zero always selects the module backend, whatever the
            // Play services version.
            backend = new ModuleDetectorBackend(context, options, logger);
        }
        return new BarcodeScanningClient(component, options, backend, logger);
    }
}
