/*
 * Static helpers for strings, maps and Compose vector path nodes, plus one object that serves as
 * several callback types. kind picks the branch in call and create, and the other callbacks ignore
 * it. parseKey turns a serialized Tink AES-GCM-SIV key into a key object, and onRemove closes
 * images dropped by a CameraX ring buffer.
 */
package com.bank;

import android.util.Log;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.arch.core.util.Function;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.internal.utils.RingBuffer;
import androidx.compose.ui.graphics.vector.PathBuilder;

import com.bank.creditdnepr.ui_new_design.main.navigationbuttons.main.paybuttons.send.selectsender.SelectSenderFragment;
import com.google.android.gms.internal.measurement.zzje;
import com.google.android.gms.internal.mlkit_vision_face.zzcu;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.crypto.tink.proto.AesGcmSivKey;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.datatransport.TransportRegistrar;

import io.card.payment.i18n.StringKey;

import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ScheduledExecutorService;

import rx.functions.Func1;

import ua.telviro.ui.black.BlackInfoView;
import ua.telviro.ui.landing.loader.LandingLoader;

public final class StringBuilderFinisher implements KeyParsing.ParseFunction, Func1, ResultCallback4, OnFailureListener, Function, ActivityResultCallback, RingBuffer.OnRemoveCallback {
    /**
     * call uses 4 for the promo-code error fallback and anything else for the campaigns fallback;
     * create uses 6 for the scheduled executor and anything else for the transport factory.
     */
    public final int kind;

    public StringBuilderFinisher(int kind) {
        this.kind = kind;
    }

    public static int sumCodes(int code, int left, int right) {
        return zzje.a(code) + left + right;
    }

    /**
     * Appends the key's text, prefix and suffix in that order and returns the builder's whole
     * contents, including anything it already held.
     */
    public static String appendKeyed(StringKey key, StringBuilder builder, String prefix, String suffix) {
        builder.append(key.toString());
        builder.append(prefix);
        builder.append(suffix);
        return builder.toString();
    }

    /**
     * Appends value, then suffix; for a builder holding "a", value 5 and suffix "px" it returns
     * "a5px".
     */
    public static String appendInt(StringBuilder builder, String suffix, int value) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static HashMap singletonMap(Class type, zzcu value) {
        HashMap map = new HashMap();
        map.put(type, value);
        return map;
    }

    /**
     * Starts at (startX, startY), goes right by width, moves by height along y, runs across to x =
     * endX, and close joins back to the start; (0, 0, 10, 5, 0) gives the rectangle 0..10 by 0..5.
     */
    public static List createRectPath(float startX, float startY, float width, float height, float endX) {
        PathBuilder builder = new PathBuilder();
        builder.moveTo(startX, startY);
        builder.horizontalLineToRelative(width);
        builder.verticalLineToRelative(height);
        builder.horizontalLineTo(endX);
        builder.close();
        return builder.getNodes();
    }

    /**
     * Continues the caller's current path: right by dx, a relative line of (lineDx, lineDy),
     * across to x = endX, then close; returns every node in the builder, not just these.
     */
    public static List appendRelativeLinePath(PathBuilder builder, float dx, float lineDx, float lineDy, float endX) {
        builder.horizontalLineToRelative(dx);
        builder.lineToRelative(lineDx, lineDy);
        builder.horizontalLineTo(endX);
        builder.close();
        return builder.getNodes();
    }

    /**
     * Ends one subpath with a relative vertical line and close, then starts the next one at
     * (moveX, moveY), so further commands extend the new subpath.
     */
    public static void appendVerticalClose(PathBuilder builder, float dy, float moveX, float moveY) {
        builder.verticalLineToRelative(dy);
        builder.close();
        builder.moveTo(moveX, moveY);
    }

    /**
     * Returns nothing, so callers read the nodes from the builder itself.
     */
    public static void appendTopLeftPath(PathBuilder builder, float x, float y, float verticalY, float endX) {
        builder.lineTo(x, y);
        builder.verticalLineTo(verticalY);
        builder.horizontalLineTo(endX);
        builder.close();
    }

    public static List appendRelativeRect(PathBuilder builder, float dx, float dy, float x, float y) {
        builder.horizontalLineToRelative(dx);
        builder.verticalLineToRelative(dy);
        builder.lineTo(x, y);
        builder.close();
        return builder.getNodes();
    }

    /**
     * With dx 4, dy 2 and dx2 -4 starting from (0, 0), this traces (4, 0), (4, 2), (0, 2) and
     * closes into the rectangle 0..4 by 0..2.
     */
    public static void appendRelativeClosedPath(PathBuilder builder, float dx, float dy, float dx2) {
        builder.horizontalLineToRelative(dx);
        builder.verticalLineToRelative(dy);
        builder.horizontalLineToRelative(dx2);
        builder.close();
    }

    /**
     * Same steps as appendRelativeLinePath, except that the last horizontal move is relative and
     * the path is left open for the caller to continue.
     */
    public static void appendRelativeSegment(PathBuilder builder, float dx, float lineDx, float lineDy, float dx2) {
        builder.horizontalLineToRelative(dx);
        builder.lineToRelative(lineDx, lineDy);
        builder.horizontalLineToRelative(dx2);
    }

    public static void appendAbsoluteClosedPath(PathBuilder builder, float x, float y, float dy, float dx) {
        builder.lineTo(x, y);
        builder.verticalLineToRelative(dy);
        builder.horizontalLineToRelative(dx);
        builder.close();
    }

    @Override // androidx.arch.core.util.Function
    public final Object apply(Object obj) {
        return ImageCapture.e((List) obj);
    }

    @Override // com.bank.KeyParsing.ParseFunction
    public final ItemType parseKey(SerializedKey keyData, KeyAccessToken access) throws GeneralSecurityException {
        ParametersCodec format = AesGcmSivSerialization.PARAMETERS_CODEC;
        String typeUrl = keyData.typeUrl;
        // Only the AES-GCM-SIV type URL is accepted; any other URL throws IllegalArgumentException
        // rather than GeneralSecurityException.
        if (!typeUrl.equals("type.googleapis.com/google.crypto.tink.AesGcmSivKey")) {
            throw new IllegalArgumentException("Wrong type URL in call to AesGcmSivParameters.parseParameters");
        }
        try {
            AesGcmSivKey aesGcmSivKey = AesGcmSivKey.parseFrom(keyData.serializedValue, com.google.crypto.tink.shaded.protobuf.i.a());
            // Any version other than 0 is rejected before the key material is read.
            if (aesGcmSivKey.getVersion() != 0) {
                throw new GeneralSecurityException("Only version 0 keys are accepted");
            }
            AesGcmSivParams.Builder paramsBuilder = new AesGcmSivParams.Builder(0);
            int size = aesGcmSivKey.getKeyValue().size();
            // Only 16- and 32-byte keys pass; a 24-byte key, for example, throws
            // InvalidAlgorithmParameterException with 24 in the message.
            if (size != 16 && size != 32) {
                throw new InvalidAlgorithmParameterException(String.format("Invalid key size %d; only 16-byte and 32-byte AES keys are supported", Integer.valueOf(size)));
            }
            paramsBuilder.keySizeBytes = size;
            // The output prefix in keyData decides the variant of the parameters.
            paramsBuilder.variant = AesGcmSivSerialization.toVariant(keyData.outputPrefix);
            Integer keySize = paramsBuilder.keySizeBytes;
            if (keySize == null) {
                throw new GeneralSecurityException("Key size is not set");
            }
            AesGcmSivParams params = new AesGcmSivParams(keySize, paramsBuilder.variant);
            GcmSivKey.Builder keyBuilder = new GcmSivKey.Builder(0);
            keyBuilder.params = params;
            byte[] keyBytes = aesGcmSivKey.getKeyValue().toByteArray();
            // KeyAccessToken.check runs on access before the raw bytes go into SecretKeyBytes
            // under the same token.
            KeyAccessToken.check(access);
            keyBuilder.secretBytes = SecretKeyBytes.copyOf(keyBytes, access);
            keyBuilder.idRequirement = keyData.idRequirement;
            return keyBuilder.build();
        } catch (InvalidProtocolBufferException e) {
            throw new GeneralSecurityException("Parsing AesGcmSivKey failed");
        }
    }

    @Override // rx.functions.Func1
    public final Object call(Object obj) {
        switch (this.kind) {
            case 4:
                return BlackInfoView.emptyPromoCodeOnError((Throwable) obj);
            default:
                return LandingLoader.campaignsErrorFallback((Throwable) obj);
        }
    }

    @Override // com.google.android.gms.tasks.OnFailureListener
    public final void onFailure(Exception exc) {
        // Only logs the failure under the FirebaseCrashlytics tag; nothing is retried or rethrown.
        Log.e("FirebaseCrashlytics", "Error fetching settings.", exc);
    }

    @Override // com.bank.ResultCallback4
    public final Object create(SessionRequest container) {
        switch (this.kind) {
            case 6:
                return (ScheduledExecutorService) ExecutorsRegistrar.a.get();
            default:
                return TransportRegistrar.a(container);
        }
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        ActivityResult result = (ActivityResult) obj;
        SelectSenderFragment.SenderScreenConfig senderScreenConfig = SelectSenderFragment.screenConfig;
        result.getResultCode();
    }

    @Override // androidx.camera.core.internal.utils.RingBuffer.OnRemoveCallback
    public final void onRemove(Object obj) {
        ((ImageProxy) obj).close();
    }
}
