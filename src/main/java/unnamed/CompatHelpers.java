package unnamed;

import android.net.Uri;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.graphics.drawscope.DrawContext;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.constraintlayout.core.state.Interpolator;
import androidx.constraintlayout.core.state.Transition;

import com.bank.AppLog;
import com.bank.CrashShield;
import com.bank.DeferredInitTask;
import com.bank.ErrorInfo;
import com.bank.FeatureGate;
import com.bank.ListenerHost;
import com.bank.PrefsHolder;
import com.bank.ReportHolder;
import com.bank.ResultCallback4;
import com.bank.SessionRequest;
import com.bank.TaskExecutor;
import com.bank.TextWriter;
import com.bank.Utility;
import com.google.android.gms.internal.mlkit_vision_face_bundled.zzbm;
import com.google.firebase.sessions.FirebaseSessionsRegistrar;

import java.util.HashMap;
import java.util.List;

import rx.functions.Func1;

import ua.telviro.data.analytics.MKAnalytics;
import ua.telviro.data.basket.BasketController;

/**
 * Static helpers shared by several callers plus small callback implementations.
 */
public final class CompatHelpers implements FeatureGate.BooleanCallback, Func1, ResultCallback4, ListenerHost.Listener, Interpolator {
    // Accepts only the values 1 to 4
    public static int checkOrdinal(int value) {
        int result = 1;
        if (value != 1) {
            result = 2;
            if (value != 2) {
                result = 3;
                if (value != 3) {
                    if (value != 4) {
                        throw null;
                    }
                    return 4;
                }
            }
        }
        return result;
    }

    /**
     * The log is written before the editor is opened; the caller must commit or apply the editor.
     */
    public static SharedPreferences.Editor logAndEdit(String tag, String message, Object[] args, PrefsHolder holder) {
        AppLog.log(tag, message, args);
        return holder.getPreferences().edit();
    }

    public static View inflate(ViewGroup parent, int layoutId, ViewGroup root, boolean attachToRoot) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, root, attachToRoot);
    }

    /**
     * Draws down to y1, across by dx, then down to y2, leaving the builder open for more segments.
     */
    public static PathBuilder startPathVertical(float x, float y, float y1, float dx, float y2) {
        PathBuilder builder = new PathBuilder();
        builder.moveTo(x, y);
        builder.verticalLineTo(y1);
        builder.horizontalLineToRelative(dx);
        builder.verticalLineTo(y2);
        return builder;
    }

    /**
     * A null uri appends the text "null".
     */
    public static String concat(String prefix, Uri uri) {
        return new StringBuilder(prefix).append(uri).toString();
    }

    public static String appendTwo(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }

    public static HashMap singletonMap(Class type, zzbm value) {
        HashMap map = new HashMap<>();
        map.put(type, value);
        return map;
    }

    /**
     * Closes the current subpath; the returned node list belongs to the builder passed in.
     */
    public static List finishPathRelative(PathBuilder builder, float dy, float dx, float dy1) {
        builder.verticalLineToRelative(dy);
        builder.horizontalLineToRelative(dx);
        builder.verticalLineToRelative(dy1);
        builder.close();
        return builder.getNodes();
    }

    /**
     * Returns a fresh companion instance rather than the analytics argument, so chained calls use
     * the shared instance.
     */
    public static MKAnalytics putAnalyticsData(MKAnalytics.Companion companion, Object[] keyValues, MKAnalytics analytics) {
        analytics.putData(companion.mapOf(keyValues));
        return companion.get();
    }

    /**
     * Restore must pair with an earlier save on the same canvas; the size is reset after restore.
     */
    public static void restoreCanvas(DrawContext context, long size) {
        context.getCanvas().restore();
        context.setSize_uvyYCjk(size);
    }

    public static void closeAndMoveVertical(PathBuilder builder, float x, float y, float y1) {
        builder.close();
        builder.moveTo(x, y);
        builder.verticalLineTo(y1);
    }

    public static void verticalRelLineRelVertical(PathBuilder builder, float dy, float dx, float dy1, float y) {
        builder.verticalLineToRelative(dy);
        builder.lineToRelative(dx, dy1);
        builder.verticalLineTo(y);
    }

    public static void writeAll(TextWriter writer, String first, String second, String third, String fourth) {
        writer.write(first);
        writer.write(second);
        writer.write(third);
        writer.write(fourth);
    }

    public static void appendWithDouble(Double value, String first, String second, String third, StringBuilder builder) {
        builder.append(first);
        builder.append(second);
        // A null value appends "null".
        builder.append(value);
        builder.append(third);
    }

    public static PathBuilder startPathHorizontalLine(float x, float y, float dx, float x1, float y1) {
        PathBuilder builder = new PathBuilder();
        builder.moveTo(x, y);
        builder.horizontalLineToRelative(dx);
        builder.lineTo(x1, y1);
        return builder;
    }

    /**
     * Closing before moveTo ends the current subpath so the next one starts at (x, y1).
     */
    public static void verticalCloseMove(PathBuilder builder, float y, float x, float y1) {
        builder.verticalLineTo(y);
        builder.close();
        builder.moveTo(x, y1);
    }

    public static void lineHorizontalRelVerticalRel(PathBuilder builder, float x, float y, float dx, float dy) {
        builder.lineTo(x, y);
        builder.horizontalLineToRelative(dx);
        builder.verticalLineToRelative(dy);
    }

    public static void horizontalRelLineRelVerticalRel(PathBuilder builder, float dx, float dx1, float dy, float dy1) {
        builder.horizontalLineToRelative(dx);
        builder.lineToRelative(dx1, dy);
        builder.verticalLineToRelative(dy1);
    }

    public static void horizontalRelLineHorizontalRel(PathBuilder builder, float dx, float x, float y, float dx1) {
        builder.horizontalLineToRelative(dx);
        builder.lineTo(x, y);
        builder.horizontalLineToRelative(dx1);
    }

    @Override
    public void onError(ErrorInfo errorInfo) {
    }

    @Override
    public Object call(Object obj) {
        // Calls through a null receiver cast; works only if wishlistOnError needs no instance.
        return ((BasketController.Companion) null).wishlistOnError((Throwable) obj);
    }

    @Override
    public void onResult(boolean enabled) {
        // Nothing runs unless the gate is enabled, and it is skipped once a crash for ReportHolder
        // has been reported.
        if (enabled) {
            ReportHolder reportHolder = ReportHolder.INSTANCE;
            if (!CrashShield.isReported(ReportHolder.class)) {
                try {
                    try {
                        TaskExecutor.getExecutor().execute(new DeferredInitTask());
                    } catch (Exception e) {
                        // Scheduling failures are ignored
                        Utility utility = Utility.INSTANCE;
                        TaskExecutor executor = TaskExecutor.INSTANCE;
                    }
                } catch (Throwable th) {
                    // Reporting marks the class so later callbacks skip this work.
                    CrashShield.reportCrash(ReportHolder.class, th);
                }
            }
        }
    }

    @Override
    public Object create(SessionRequest sessionRequest) {
        return FirebaseSessionsRegistrar.b(sessionRequest);
    }

    @Override // androidx.constraintlayout.core.state.Interpolator
    public float getInterpolation(float f) {
        return Transition.c(f);
    }
}
