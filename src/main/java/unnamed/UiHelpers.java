package unnamed;

import android.database.Cursor;
import android.util.Base64;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.PreconditionsKt;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.platform.InspectorInfo;
import androidx.compose.ui.platform.ValueElementSequence;

import com.bank.ComponentKey;
import com.bank.EntryRegistry;
import com.bank.ResultCallback4;
import com.bank.RecordPriority;
import com.bank.PriorityCodes;
import com.bank.ContextRecord;
import com.bank.BillingVersionGuard;
import com.bank.Yy1;
import com.bank.ApiCallbacks;
import com.bank.SessionRequest;
import com.bank.data.network.model.design.ScreenRemote;
import com.bank.RegisteredEntry;
import com.bank.CrashShield;
import com.bank.TransportRecord;
import com.bank.EntrySource;
import com.bank.TransportStorage;
import com.google.android.gms.internal.mlkit_common.zzay;
import com.google.android.material.card.MaterialCardView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import kotlin.jvm.functions.Function2;

public final class UiHelpers implements ApiCallbacks.Callback, ResultCallback4, TransportStorage.Function {

    /**
     * Combines like a hash chain step: Float.hashCode is the raw IEEE bit pattern, so 1.0f with
     * base 0 and multiplier 31 gives 1065353216 * 31, which overflows and wraps in int arithmetic.
     */
    public static int hashFloat(float value, int base, int multiplier) {
        return (Float.hashCode(value) + base) * multiplier;
    }

    /**
     * Boolean.hashCode is 1231 for true and 1237 for false, so base 0 and multiplier 31 give 38161
     * for true.
     */
    public static int hashBoolean(int base, int multiplier, boolean value) {
        return (Boolean.hashCode(value) + base) * multiplier;
    }

    /**
     * The horizontal and vertical targets are absolute, and only the last segment is relative to
     * the point reached before it.
     */
    public static PathBuilder createHorizontalPath(float startX, float startY, float endX1, float endY, float dx) {
        final PathBuilder b = new PathBuilder();
        b.moveTo(startX, startY);
        b.horizontalLineTo(endX1);
        b.verticalLineTo(endY);
        b.horizontalLineToRelative(dx);
        return b;
    }

    /**
     * Records the flag under the label, then hands back the inspector's property sequence so the
     * caller can keep chaining.
     */
    public static ValueElementSequence addBooleanProperty(boolean value, ValueElementSequence valueElementSequence, String label, InspectorInfo inspectorInfo) {
        valueElementSequence.set(label, Boolean.valueOf(value));
        return inspectorInfo.getProperties();
    }

    public static Yy1 applyCornerShape(float valA, float valB, MaterialCardView target, float valC, float valD) {
        final Yy1.a sap = new Yy1.a();
        sap.h(valA);
        sap.j(valB);
        final Yy1 topRight = sap.a();
        target.setShapeAppearanceModel(topRight);

        final Yy1.a bottomSap = new Yy1.a();
        bottomSap.f(valC);
        bottomSap.d(valD);
        final Yy1 bottomRight = bottomSap.a();
        return bottomRight;
    }

    public static zzay newImmutableMap(final HashMap map) {
        final HashMap copy = new HashMap<>(map);
        Collections.unmodifiableMap(copy);
        return new zzay();
    }

    public static String concatStrings(String prefix, String suffix) {
        final StringBuilder builder = new StringBuilder(prefix);
        builder.append(suffix);
        return builder.toString();
    }

    /**
     * Appends the throwable's toString form, not its stack trace.
     */
    public static String appendThrowable(StringBuilder builder, Throwable t, char ch) {
        builder.append(t);
        builder.append(ch);
        return builder.toString();
    }

    /**
     * close() joins the last point back to the subpath start, so the segments before it need not
     * end there.
     */
    public static List buildClosedPathNodes(PathBuilder pathBuilder, float dx, float dy, float endX) {
        pathBuilder.lineToRelative(dx, dy);
        pathBuilder.horizontalLineTo(endX);
        pathBuilder.close();
        return pathBuilder.getNodes();
    }

    public static List buildStepPathNodes(PathBuilder pathBuilder, float dy1, float dx1, float dy2, float endX) {
        pathBuilder.verticalLineToRelative(dy1);
        pathBuilder.horizontalLineToRelative(dx1);
        pathBuilder.verticalLineToRelative(dy2);
        pathBuilder.horizontalLineTo(endX);
        pathBuilder.close();
        return pathBuilder.getNodes();
    }

    /**
     * The slot index is remembered before the block is applied, so the block already sees the
     * updated value.
     */
    public static void rememberAndApply(int slotIndex, Composer composer, int insertKey, Function2 block) {
        composer.updateRememberedValue(Integer.valueOf(slotIndex));
        composer.apply(insertKey, block);
    }

    /**
     * Never returns normally; the message reads value, prefix, expected, actual with no separators
     * added.
     */
    public static void throwIllegalStateWithMessage(int value, String prefix, String expected, String actual, StringBuilder sb) {
        sb.append(value);
        sb.append(prefix);
        sb.append(expected);
        sb.append(actual);
        PreconditionsKt.throwIllegalStateException(sb.toString());
    }

    public static void appendColorString(long colorValue, String separator, StringBuilder sb) {
        sb.append(Color.toString_impl(colorValue));
        sb.append(separator);
    }

    /**
     * The horizontal targets are absolute, while each vertical step is relative to the current
     * point.
     */
    public static void addStepLines(PathBuilder pathBuilder, float y1, float x2, float y2, float x3) {
        pathBuilder.horizontalLineTo(y1);
        pathBuilder.verticalLineToRelative(x2);
        pathBuilder.horizontalLineTo(y2);
        pathBuilder.verticalLineToRelative(x3);
    }

    public static void appendValues(Integer value, String s1, String s2, String s3, StringBuilder sb) {
        sb.append(value);
        sb.append(s1);
        sb.append(s2);
        sb.append(s3);
    }

    public static void appendScreenRemotes(StringBuilder sb, ScreenRemote screenRemote, String separator, ScreenRemote screenRemote2, String suffix) {
        sb.append(screenRemote);
        sb.append(separator);
        sb.append(screenRemote2);
        sb.append(suffix);
    }

    public static PathBuilder createRelativeLinePath(float startX, float startY, float dx, float relX, float relY) {
        final PathBuilder b = new PathBuilder();
        b.moveTo(startX, startY);
        b.horizontalLineToRelative(dx);
        b.lineToRelative(relX, relY);
        return b;
    }

    public static List lineToClosedNodes(PathBuilder pathBuilder, float x, float y, float endX) {
        pathBuilder.lineTo(x, y);
        pathBuilder.horizontalLineTo(endX);
        pathBuilder.close();
        return pathBuilder.getNodes();
    }

    /**
     * Leaves the subpath closed; a following draw command starts from that subpath's start point.
     */
    public static void addClosedSegment(PathBuilder pathBuilder, float dx, float relX, float relY, float endX) {
        pathBuilder.horizontalLineToRelative(dx);
        pathBuilder.lineToRelative(relX, relY);
        pathBuilder.horizontalLineTo(endX);
        pathBuilder.close();
    }

    public static PathBuilder createVerticalPath(float startX, float startY, float endY, float relX, float relY) {
        final PathBuilder b = new PathBuilder();
        b.moveTo(startX, startY);
        b.verticalLineTo(endY);
        b.lineToRelative(relX, relY);
        return b;
    }

    /**
     * The current subpath is closed before moving, so the move begins a new one instead of drawing
     * a line.
     */
    public static void closeAndMoveTo(PathBuilder pathBuilder, float moveX, float moveY, float lineX, float lineY) {
        pathBuilder.close();
        pathBuilder.moveTo(moveX, moveY);
        pathBuilder.horizontalLineTo(lineX);
        pathBuilder.verticalLineTo(lineY);
    }

    public static PathBuilder createStepPath(float startX, float startY, float vRel, float hEnd, float vEnd) {
        final PathBuilder b = new PathBuilder();
        b.moveTo(startX, startY);
        b.verticalLineToRelative(vRel);
        b.horizontalLineTo(hEnd);
        b.verticalLineTo(vEnd);
        return b;
    }

    @Override
    public void onBooleanChanged(boolean z) {
        if (z) {
            final BillingVersionGuard obj = BillingVersionGuard.INSTANCE;
            // Skipped once the guard class has already been reported as crashing
            if (!CrashShield.isReported(BillingVersionGuard.class)) {
                try {
                    // The flag is set before initialization runs, so it stays true even if
                    // initialization throws.
                    BillingVersionGuard.initialized.set(true);
                    BillingVersionGuard.initializeIfEligible();
                } catch (Throwable t) {
                    // Any failure is recorded for the guard class, so later calls skip this block.
                    CrashShield.reportCrash(BillingVersionGuard.class, t);
                }
            }
        }
    }

    @Override
    public Object apply(Object obj) {
        // Rows are read from the cursor's current position to its end; an empty cursor yields an
        // empty list.
        final Cursor cursor = (Cursor) obj;

        final TransportRecord transportRecord = TransportStorage.QUERY_HELPER;
        final ArrayList arrayList = new ArrayList();
        // Columns: 1 = name, 2 = priority code, 3 = Base64 extras
        while (cursor.moveToNext()) {
            final ContextRecord.Builder builder = new ContextRecord.Builder();
            // The default is overwritten right after, from the stored priority code.
            builder.priority = RecordPriority.DEFAULT;
            builder.setName(cursor.getString(1));
            builder.priority = PriorityCodes.fromValue(cursor.getInt(2));
            final String string = cursor.getString(3);
            // A null column keeps extras null; flag 0 is Base64.DEFAULT decoding.
            builder.extras = string == null ? null : Base64.decode(string, 0);
            arrayList.add(builder.build());
        }
        return arrayList;
    }

    @Override
    public Object createSessionComponent(SessionRequest start) {
        Set cApiFactory = start.setOf(ComponentKey.of(RegisteredEntry.class));
        EntryRegistry instance = EntryRegistry.instance;
        // Double-checked creation: the second read under the class lock stops two threads that
        // both saw null from each building a registry.
        if (instance == null) {
            synchronized (EntryRegistry.class) {
                instance = EntryRegistry.instance;
                if (instance == null) {
                    instance = new EntryRegistry();
                    EntryRegistry.instance = instance;
                }
            }
        }
        // Every session component shares the single registry with the set of registered entries.
        return new EntrySource(cApiFactory, instance);
    }
}
