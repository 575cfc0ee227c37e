/*
 * Holds two zzeo fields, both started from zzeh.n(), on a zzeh subclass whose single
 * DEFAULT_INSTANCE is registered through zzeh.s when the class loads.
 */
package com.bank;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzeh;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzeo;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzfn;

public final class BarcodeDetectorOptions extends zzeh implements zzfn {
    private static final BarcodeDetectorOptions DEFAULT_INSTANCE = new BarcodeDetectorOptions();
    private zzeo primaryEntries = zzeh.n();
    private zzeo secondaryEntries = zzeh.n();

    static {
        zzeh.s(BarcodeDetectorOptions.class, DEFAULT_INSTANCE);
    }

    private BarcodeDetectorOptions() {
    }

    @Override
    public final Object w(int i, zzeh argument) {
        // The number is shifted down by one: i = 1 returns the byte 1, i = 3 the zzeh.p result
        // naming OptionEntry twice, i = 4 a new instance, i = 5 a builder, i = 6 DEFAULT_INSTANCE;
        // any other i returns null.
        int i2 = i - 1;
        if (i2 == 0) {
            return (byte) 1;
        }
        if (i2 != 2) {
            if (i2 != 3) {
                if (i2 != 4) {
                    return i2 != 5 ? null : DEFAULT_INSTANCE;
                }
                return new BarcodeDetectorOptionsBuilder(DEFAULT_INSTANCE);
            }
        } else {
            return zzeh.p(DEFAULT_INSTANCE, "", new Object[]{"", OptionEntry.class, "", OptionEntry.class});
        }
        return new BarcodeDetectorOptions();
    }
}
