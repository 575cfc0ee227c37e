/*
 * Sets up a barcode detector over a processor and a worker executor supplied by the caller, and
 * reports its creation once per instance. The constructor checks whether the thick model is
 * available and turns the detector options into a format value through ModelUtils. It then hands a
 * creation event carrying both to the shared ExecutorHolder for the logger. The same thick-or-thin
 * choice later decides which features getFeatures returns.
 */
package com.bank;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.google.android.gms.common.Feature;
import com.google.android.gms.internal.mlkit_vision_barcode.zzra;
import com.google.android.gms.internal.mlkit_vision_barcode.zzrc;
import com.google.android.gms.internal.mlkit_vision_barcode.zzrd;
import com.google.android.gms.internal.mlkit_vision_barcode.zzrp;
import com.google.android.gms.internal.mlkit_vision_barcode.zzrr;
import com.google.android.gms.internal.mlkit_vision_barcode.zzwj;
import com.google.android.gms.internal.mlkit_vision_barcode.zzwp;
import com.google.android.gms.internal.mlkit_vision_barcode.zzws;

import java.util.concurrent.Executor;

/**
 * Barcode detector implementation.
 */
public final class ContactsHost extends FaceDetectorApi implements LifecycleCloseable {

  public static final DetectorOptions DEFAULT_OPTIONS;

  /**
   * This is fixed in the constructor, and both the logged event and getFeatures follow it.
   */
  public final boolean useThickModel;

  static {
    new DetectorOptions.Builder();
    DEFAULT_OPTIONS = new DetectorOptions(0);
  }

  /**
   * Creates a barcode detector and logs its creation event.
   */
  @VisibleForTesting
  public ContactsHost(
          @NonNull DetectorOptions options,
          @NonNull Processor processor,
          @NonNull Executor workerExecutor,
          @NonNull zzwp logger) {
    super(processor, workerExecutor);
    useThickModel = ModelUtils.isThickModelAvailable();
    zzrp barcodeOptions = new zzrp();
    barcodeOptions.b = ModelUtils.toFormatProto(options);
    zzrr barcodeOptionsProto = new zzrr(barcodeOptions);
    zzrd eventBuilder = new zzrd();
    eventBuilder.c = useThickModel ? zzra.TYPE_THICK : zzra.TYPE_THIN;
    eventBuilder.d = barcodeOptionsProto;
    zzws event = new zzws(eventBuilder, 1);
    zzrc eventType = zzrc.ON_DEVICE_BARCODE_CREATE;
    String eventName = logger.c();
    // The event is queued on the shared executor rather than sent from the constructor itself.
    ExecutorHolder.INSTANCE.execute(new zzwj(logger, event, eventType, eventName));
  }

  @NonNull
  @Override
  public final Feature[] getFeatures() {
    if (useThickModel) {
      return FeatureRegistry.THICK_MODEL_FEATURES;
    }
    // The thick case returns the registry array itself, while the thin case builds a new
    // one-element array on each call.
    return new Feature[]{FeatureRegistry.THIN_MODEL_FEATURE};
  }

  @Override
  public final synchronized void close() {
    super.close();
  }
}
