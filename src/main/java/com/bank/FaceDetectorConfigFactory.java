/*
 * Builds a zzof from two constructor values: the thick-or-thin flag and the zzks options.
 */
package com.bank;

import com.google.android.gms.internal.mlkit_vision_face.zzkr;
import com.google.android.gms.internal.mlkit_vision_face.zzks;
import com.google.android.gms.internal.mlkit_vision_face.zzku;
import com.google.android.gms.internal.mlkit_vision_face.zzlm;
import com.google.android.gms.internal.mlkit_vision_face.zzlo;
import com.google.android.gms.internal.mlkit_vision_face.zzoa;
import com.google.android.gms.internal.mlkit_vision_face.zzof;

public final class FaceDetectorConfigFactory implements zzoa {
    public final boolean useThickType;
    public final zzks detectorOptions;

    public FaceDetectorConfigFactory(boolean useThickType, zzks detectorOptions) {
        this.useThickType = useThickType;
        this.detectorOptions = detectorOptions;
    }

    @Override
    public final zzof zza() {
        zzku builder = new zzku();
        // true picks zzkr.TYPE_THICK and false picks TYPE_THIN.
        builder.c = this.useThickType ? zzkr.TYPE_THICK : zzkr.TYPE_THIN;
        // Each zza call creates a fresh zzku and zzlm, so nothing built here is kept between
        // calls; only the same zzks reference is reused every time.
        zzlm options = new zzlm();
        options.a = this.detectorOptions;
        builder.e = new zzlo(options);
        return new zzof(builder, 0);
    }
}
