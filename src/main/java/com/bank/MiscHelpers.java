/*
 * Mixed static helpers plus callback methods implemented on one class. The static methods cover a
 * status check, string and collection utilities, and shortcuts that append segments to a Compose
 * PathBuilder. The instance methods parse native-library JSON, register a rollouts subscriber,
 * start tracking once a feature gate answers true, and accept an activity result.
 */
package com.bank;

import kotlin.jvm.internal.PropertyReference;
import android.util.JsonReader;
import android.util.Log;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.vector.PathBuilder;

import com.google.android.gms.internal.mlkit_vision_barcode.zzfe;
import com.google.android.gms.internal.mlkit_vision_face_bundled.zzuc;

import java.io.IOException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.functions.Function2;

public final class MiscHelpers implements JsonTransform.ObjectParser, FeatureGate.BooleanCallback, com.google.android.exoplayer2.mediacodec.c, ActivityResultCallback, ListenerHost.ProviderHandler {
    /**
     * Statuses 1 and 2 are not final, 3 and 4 are; any other value reaches throw null and raises a
     * NullPointerException.
     */
    public static boolean isFinalStatus(int i) {
        if (i == 1 || i == 2) {
            return false;
        }
        if (i == 3 || i == 4) {
            return true;
        }
        throw null;
    }

    public static int sumWithPadding(int i, int i2, int i3) {
        return zzuc.t(i) + i2 + i3;
    }

    public static PathBuilder moveAndVerticalLine(float f, float f2, float f3) {
        PathBuilder pathBuilder = new PathBuilder();
        pathBuilder.moveTo(f, f2);
        pathBuilder.verticalLineTo(f3);
        return pathBuilder;
    }

    public static PropertyAccessor createRequest(Class type, String name, String desc, int i, ReflectionFactory reflectionFactory) {
        return reflectionFactory.createProperty(new PropertyReference(type, name, desc, i));
    }

    /**
     * Returns the characters from index i3 up to, but not including, i + i2; for example i=2,
     * i2=3, i3=1 on "abcdefg" gives "bcde".
     */
    public static String substringRange(int i, int i2, int i3, String str) {
        return str.subSequence(i3, i + i2).toString();
    }

    /**
     * Returns a new mutable HashMap holding one entry, so callers may add to it later.
     */
    public static HashMap singletonMap(Class key, zzfe value) {
        HashMap hashMap = new HashMap();
        hashMap.put(key, value);
        return hashMap;
    }

    @Override // com.bank.ListenerHost.ProviderHandler
    public void handle(DependencyProvider provider) {
        ((RolloutsRegistrar) provider.get()).register();
        // Level 3 is Log.DEBUG, so the message appears only when debug logging is enabled for this
        // tag.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Registering RemoteConfig Rollouts subscriber", null);
        }
    }

    @Override // com.bank.JsonTransform.ObjectParser
    public Object parse(JsonReader jsonReader) throws IOException {
        OtpDelegate otpDelegate = JsonTransform.delegate;
        NativeLibraryInfo.Builder builder = new NativeLibraryInfo.Builder();
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            String nextName = jsonReader.nextName();
            nextName.getClass();
            switch (nextName) {
                case "buildId":
                    String nextString = jsonReader.nextString();
                    if (nextString == null) {
                        throw new NullPointerException("Null buildId");
                    }
                    builder.buildId = nextString;
                    break;
                case "libraryName":
                    String nextString2 = jsonReader.nextString();
                    if (nextString2 == null) {
                        throw new NullPointerException("Null libraryName");
                    }
                    builder.libraryName = nextString2;
                    break;
                case "arch":
                    String nextString3 = jsonReader.nextString();
                    if (nextString3 == null) {
                        throw new NullPointerException("Null arch");
                    }
                    builder.arch = nextString3;
                    break;
                default:
                    // Skipping the value keeps the reader in step; without it the next nextName
                    // call would fail on an unread value.
                    jsonReader.skipValue();
                    break;
            }
        }
        jsonReader.endObject();
        // build runs after endObject, so any required field absent from the JSON surfaces only
        // here.
        return builder.build();
    }

    @Override // com.bank.FeatureGate.BooleanCallback
    public void onCompleted(boolean z) {
        int i = InitState.value;
        // A false result does nothing, and tracking is not started later by this callback.
        if (z) {
            AtomicBoolean atomicBoolean = TrackingManager.started;
            Class<TrackingManager> cls = TrackingManager.class;
            // Start tracking once and schedule the periodic task every 500 ms
            synchronized (cls) {
                if (CrashShield.isCrashing(cls)) {
                    return;
                }
                try {
                    // getAndSet makes a second call return here, so tracking and the scheduler
                    // start at most once per process.
                    if (TrackingManager.started.getAndSet(true)) {
                        return;
                    }
                    Executors2 executor = Executors2.INSTANCE;
                    if (TrackingConfig.isEnabled()) {
                        TrackingManager.startTracking();
                    }
                    int i2 = PeriodicScheduler.version;
                    // The scheduler is skipped if CrashShield has flagged it, while tracking
                    // started above still stays on.
                    if (CrashShield.isCrashing(PeriodicScheduler.class)) {
                        return;
                    }
                    try {
                        // An initial delay of 0 runs the task at once, then every 500 ms.
                        PeriodicScheduler.executor.scheduleAtFixedRate(PeriodicScheduler.task, 0L, 500, TimeUnit.MILLISECONDS);
                    } catch (Throwable th) {
                        CrashShield.handleThrowable(PeriodicScheduler.class, th);
                    }
                } catch (Throwable th2) {
                    CrashShield.handleThrowable(cls, th2);
                }
            }
        }
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public void onActivityResult(Object obj) {
        OpenedDepositReplenishFragment.Companion companion = OpenedDepositReplenishFragment.Companion;
        ((ActivityResult) obj).getResultCode();
    }

    /**
     * Set semantics apply, so duplicate strings among the four are stored once.
     */
    public static void addAllStrings(HashSet set, String str, String str2, String str3, String str4) {
        set.add(str);
        set.add(str2);
        set.add(str3);
        set.add(str4);
    }

    /**
     * Invokes the composable content with the composer and the int, then reports whether a
     * composition trace is active.
     */
    public static boolean invokeComposable(Composer composer, int i, Function2 content) {
        content.invoke(composer, Integer.valueOf(i));
        return ComposerKt.isTraceInProgress();
    }

    /**
     * Draws a vertical line to absolute y = f, closes the subpath and returns the builder's node
     * list.
     */
    public static List closeVerticalPath(PathBuilder pathBuilder, float f) {
        pathBuilder.verticalLineTo(f);
        pathBuilder.close();
        return pathBuilder.getNodes();
    }

    /**
     * Relative steps are measured from the current point, so a horizontal step of f and a vertical
     * step of f2 draw a corner before closing.
     */
    public static List closeRelativePath(PathBuilder pathBuilder, float f, float f2) {
        pathBuilder.horizontalLineToRelative(f);
        pathBuilder.verticalLineToRelative(f2);
        pathBuilder.close();
        return pathBuilder.getNodes();
    }

    /**
     * Closes the current subpath, then starts a new one at (f, f2) with a horizontal line of
     * length f3.
     */
    public static void closeAndMoveHorizontal(PathBuilder pathBuilder, float f, float f2, float f3) {
        pathBuilder.close();
        pathBuilder.moveTo(f, f2);
        pathBuilder.horizontalLineToRelative(f3);
    }

    /**
     * Three relative sides then an absolute vertical line to f4, which lets the last edge land on
     * a fixed y value.
     */
    public static void relativeRectanglePath(PathBuilder pathBuilder, float f, float f2, float f3, float f4) {
        pathBuilder.horizontalLineToRelative(f);
        pathBuilder.verticalLineToRelative(f2);
        pathBuilder.horizontalLineToRelative(f3);
        pathBuilder.verticalLineTo(f4);
    }

    public static void moveRelativeClosed(PathBuilder pathBuilder, float f, float f2, float f3, float f4) {
        pathBuilder.close();
        pathBuilder.moveTo(f, f2);
        pathBuilder.horizontalLineToRelative(f3);
        pathBuilder.verticalLineToRelative(f4);
    }

    /**
     * Absolute horizontal line to x = f, a relative diagonal by (f2, f3), then an absolute
     * horizontal line to x = f4.
     */
    public static void horizontalLineStrip(PathBuilder pathBuilder, float f, float f2, float f3, float f4) {
        pathBuilder.horizontalLineTo(f);
        pathBuilder.lineToRelative(f2, f3);
        pathBuilder.horizontalLineTo(f4);
    }

    /**
     * Finishes the current shape with two edges, closes it and moves to (f3, f4) to begin the next
     * one.
     */
    public static void closeAndMoveTo(PathBuilder pathBuilder, float f, float f2, float f3, float f4) {
        pathBuilder.horizontalLineToRelative(f);
        pathBuilder.verticalLineTo(f2);
        pathBuilder.close();
        pathBuilder.moveTo(f3, f4);
    }

    public static void relativeLineTo(PathBuilder pathBuilder, float f, float f2, float f3, float f4) {
        pathBuilder.horizontalLineToRelative(f);
        pathBuilder.verticalLineToRelative(f2);
        pathBuilder.lineTo(f3, f4);
    }

    /**
     * Booleans are appended as "true" or "false", each followed by its label string.
     */
    public static void appendFlags(StringBuilder sb, boolean z, String str, boolean z2, String str2) {
        sb.append(z);
        sb.append(str);
        sb.append(z2);
        sb.append(str2);
    }
}
