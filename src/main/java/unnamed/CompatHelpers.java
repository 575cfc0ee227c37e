/*
 * Groups unrelated static helpers: an ordinal check, layout inflation, string and writer
 * concatenation, an analytics data put, and short runs of Compose PathBuilder commands. The path
 * helpers chain on one builder: start helpers create it with a moveTo, middle helpers append lines
 * and closes to it, and finish helpers close the last subpath and return its node list. As an rx
 * Func1, call ignores its argument and returns null.
 */
package unnamed;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.graphics.vector.PathBuilder;

import com.bank.TextWriter;

import java.util.List;

import rx.functions.Func1;

import ua.telviro.data.analytics.MKAnalytics;

public final class CompatHelpers implements Func1 {
    // Accepts only the values 1 to 4
    public static int checkOrdinal(int value) {
        // Each accepted value maps to itself. For example, 3 passes the first two tests, result
        // becomes 3 and is returned, while anything outside 1–4 reaches throw null, which raises a
        // NullPointerException.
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

    public static View inflate(ViewGroup parent, int layoutId, ViewGroup root, boolean attachToRoot) {
        // The inflater comes from the parent's context, but the layout is attached to root, which
        // can be a different group; when attachToRoot is true and root is non-null, the returned
        // View is root rather than the inflated layout.
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, root, attachToRoot);
    }

    public static PathBuilder startPathVertical(float x, float y, float y1, float dx, float y2) {
        // Example: (0, 0, 10, 5, 0) moves to (0,0), goes down to (0,10), right by 5 to (5,10) and
        // back up to (5,0), leaving the current point there for the next helper.
        PathBuilder builder = new PathBuilder();
        builder.moveTo(x, y);
        builder.verticalLineTo(y1);
        builder.horizontalLineToRelative(dx);
        builder.verticalLineTo(y2);
        return builder;
    }

    public static String concat(String prefix, Uri uri) {
        // Appends the Uri's string form after prefix, and a null uri becomes the text null.
        return new StringBuilder(prefix).append(uri).toString();
    }

    public static String appendTwo(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }

    public static List finishPathRelative(PathBuilder builder, float dy, float dx, float dy1) {
        builder.verticalLineToRelative(dy);
        builder.horizontalLineToRelative(dx);
        builder.verticalLineToRelative(dy1);
        builder.close();
        // close ends the subpath before getNodes is called, so the returned list already contains
        // the close command.
        return builder.getNodes();
    }

    public static MKAnalytics putAnalyticsData(MKAnalytics.Companion companion, Object[] keyValues, MKAnalytics analytics) {
        // The data goes into the analytics instance passed in, yet the value returned is whatever
        // companion.get() returns, which need not be that same instance.
        analytics.putData(companion.mapOf(keyValues));
        return companion.get();
    }

    public static void closeAndMoveVertical(PathBuilder builder, float x, float y, float y1) {
        // Closing first means the following moveTo starts a new subpath instead of drawing a line
        // from the old end point.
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
        // Order is first, second, value, third, and a null value appends the text null.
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
    public Object call(Object throwable) {
        // The wishlist check's error fallback: BasketController.initializeWishlist maps a failed
        // check to null (onErrorReturn { null }), so the throwable is dropped.
        return null;
    }
}
