/*
 * Collects static helpers for integer arithmetic, StringBuilder assembly, CameraX surface
 * combinations and runs of Compose PathBuilder commands, plus an rx Func1 that maps an error to
 * CheckoutState's fallback result. The path helpers share one builder passed between them: a start
 * helper creates it with an initial moveTo, middle helpers append lines and closes, and finish
 * helpers close the last subpath and return the accumulated node list. Absolute commands use the
 * given coordinates, while relative ones are offsets from the current point.
 */
package unnamed;

import androidx.camera.core.impl.SurfaceCombination;
import androidx.camera.core.impl.SurfaceConfig;
import androidx.compose.ui.graphics.vector.PathBuilder;

import com.bank.domain.model.design.Screen;

import java.util.List;

import rx.functions.Func1;

import ua.telviro.data.checkuot.CheckoutState;

public final class PathAndLayoutHelpers implements Func1 {
    public static int hashCombine(int value, int offset, int multiplier) {
        // Integer.hashCode returns the value itself, so (3, 1, 31) gives (3 + 1) * 31 = 124, and
        // large inputs wrap on int overflow.
        return (Integer.hashCode(value) + offset) * multiplier;
    }

    public static int divideMultiplyAdd(int dividend, int divisor, int factor, int addend) {
        // Division truncates before the multiply: (7, 2, 3, 1) gives 7 / 2 = 3, then 3 * 3 = 9,
        // plus 1 = 10. A zero divisor throws ArithmeticException.
        return dividend / divisor * factor + addend;
    }

    public static PathBuilder startPathAbsoluteHorizontal(float x, float y, float x1, float x2, float y1) {
        PathBuilder builder = new PathBuilder();
        builder.moveTo(x, y);
        builder.horizontalLineTo(x1);
        builder.lineTo(x2, y1);
        return builder;
    }

    public static String joinWithCapacity(int capacity, int suffix, String text) {
        // capacity only sizes the buffer: (16, 5, "a") yields "a5", and a negative capacity throws
        // NegativeArraySizeException.
        return new StringBuilder(capacity).append(text).append(suffix).toString();
    }

    public static StringBuilder buildWithInteger(Integer value, String prefix, String first, String second, String third) {
        // Returns the builder rather than a string, so callers can keep appending, and a null
        // value appends the text null.
        return new StringBuilder(prefix).append(value).append(first).append(second).append(third);
    }

    public static StringBuilder buildThree(String first, String second, String third) {
        return new StringBuilder(first).append(second).append(third);
    }

    public static List finishPathLineHorizontal(PathBuilder builder, float x, float y, float x1, float dy) {
        builder.lineTo(x, y);
        builder.horizontalLineTo(x1);
        builder.verticalLineToRelative(dy);
        builder.close();
        return builder.getNodes();
    }

    public static void appendIntAndStrings(int value, String first, String second, String third, StringBuilder builder) {
        builder.append(value);
        builder.append(first);
        builder.append(second);
        builder.append(third);
    }

    public static void addSurfaceConfigs(SurfaceConfig.ConfigType type, SurfaceConfig.ConfigSize size, SurfaceCombination combination,
            SurfaceConfig.ConfigType secondType, SurfaceConfig.ConfigSize secondSize) {
        // Both configs are added in order to the same combination, first the type and size pair,
        // then the second pair.
        combination.addSurfaceConfig(SurfaceConfig.create(type, size));
        combination.addSurfaceConfig(SurfaceConfig.create(secondType, secondSize));
    }

    public static void verticalRelHorizontalRelVertical(PathBuilder builder, float dy, float dx, float y) {
        builder.verticalLineToRelative(dy);
        builder.horizontalLineToRelative(dx);
        builder.verticalLineTo(y);
    }

    public static void stepVerticalHorizontalClose(PathBuilder builder, float dy, float dx, float y, float x) {
        builder.verticalLineToRelative(dy);
        builder.horizontalLineToRelative(dx);
        builder.verticalLineTo(y);
        builder.horizontalLineTo(x);
        builder.close();
    }

    public static void appendScreens(StringBuilder builder, Screen screen, String first, Screen secondScreen, String second) {
        builder.append(screen);
        builder.append(first);
        builder.append(secondScreen);
        builder.append(second);
    }

    public static void appendThree(StringBuilder builder, String first, String second, String third) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
    }

    /**
     * Starting from (2,2), the call (6, 3, -4, 2) goes to (2,6), (5,6), (5,2) and (2,2), then
     * closes the subpath before the nodes are read.
     */
    public static List finishPathVerticalFirst(PathBuilder builder, float y, float dx, float dy, float x) {
        builder.verticalLineTo(y);
        builder.horizontalLineToRelative(dx);
        builder.verticalLineToRelative(dy);
        builder.horizontalLineTo(x);
        builder.close();
        return builder.getNodes();
    }

    public static void verticalRelHorizontalRelVerticalRel(PathBuilder builder, float dy, float dx, float dy1) {
        builder.verticalLineToRelative(dy);
        builder.horizontalLineToRelative(dx);
        builder.verticalLineToRelative(dy1);
    }

    public static void verticalRelLineHorizontalRel(PathBuilder builder, float dy, float x, float y, float dx) {
        builder.verticalLineToRelative(dy);
        builder.lineTo(x, y);
        builder.horizontalLineToRelative(dx);
    }

    public static List finishPathHorizontalFirst(PathBuilder builder, float x, float dy, float dx, float y) {
        builder.horizontalLineTo(x);
        builder.verticalLineToRelative(dy);
        builder.horizontalLineToRelative(dx);
        builder.verticalLineTo(y);
        builder.close();
        return builder.getNodes();
    }

    public static void closeMoveVerticalHorizontal(PathBuilder builder, float x, float y, float y1, float x1) {
        // Closing first makes the moveTo open a new subpath rather than extend the previous one.
        builder.close();
        builder.moveTo(x, y);
        builder.verticalLineTo(y1);
        builder.horizontalLineTo(x1);
    }

    public static void horizontalVerticalCloseMove(PathBuilder builder, float x, float y, float x1, float y1) {
        builder.horizontalLineTo(x);
        builder.verticalLineTo(y);
        builder.close();
        builder.moveTo(x1, y1);
    }

    public static void moveHorizontalRelVertical(PathBuilder builder, float x, float y, float dx, float y1) {
        builder.moveTo(x, y);
        builder.horizontalLineToRelative(dx);
        builder.verticalLineTo(y1);
    }

    public static void horizontalCloseMoveHorizontal(PathBuilder builder, float x, float x1, float y, float x2) {
        builder.horizontalLineTo(x);
        builder.close();
        builder.moveTo(x1, y);
        builder.horizontalLineTo(x2);
    }

    @Override
    public Object call(Object throwable) {
        // The argument must be a Throwable, and anything else fails the cast with
        // ClassCastException.
        return CheckoutState.nullResultContentOnError((Throwable) throwable);
    }
}
