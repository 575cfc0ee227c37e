/*
 * Static helpers used by Compose and Material UI code. They combine values into hash codes, build
 * vector paths step by step with PathBuilder, shape a MaterialCardView's corners, and assemble
 * strings. Several path helpers take a PathBuilder that the caller has already started and return
 * its accumulated node list, so they can be chained after the create methods here.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.PreconditionsKt;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.platform.InspectorInfo;
import androidx.compose.ui.platform.ValueElementSequence;

import com.bank.data.network.model.design.ScreenRemote;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.shape.ShapeAppearanceModel;

import java.util.List;

import kotlin.jvm.functions.Function2;

public final class UiHelpers {

    /**
     * Hash-combining step: (hash + base) * multiplier. For example, a value of 0f hashes to 0, so
     * base 5 with multiplier 31 gives 155. Overflow wraps silently in int arithmetic.
     */
    public static int hashFloat(float value, int base, int multiplier) {
        return (Float.hashCode(value) + base) * multiplier;
    }

    /**
     * Same combining rule as hashFloat. Boolean.hashCode gives 1231 for true and 1237 for false,
     * so base 0 with multiplier 31 and true gives 38161.
     */
    public static int hashBoolean(int base, int multiplier, boolean value) {
        return (Boolean.hashCode(value) + base) * multiplier;
    }

    /**
     * The last step is relative. For example, start (0,0), endX1 4, endY 2 and dx -4 leave the pen
     * at (0,2).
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
     * Writes to the given sequence but returns inspectorInfo's own property sequence, which is not
     * necessarily the same object.
     */
    public static ValueElementSequence addBooleanProperty(boolean value, ValueElementSequence valueElementSequence, String label, InspectorInfo inspectorInfo) {
        valueElementSequence.set(label, Boolean.valueOf(value));
        return inspectorInfo.getProperties();
    }

    /**
     * Only the top-corner model is applied to the card. The bottom-corner model is built
     * separately and returned unapplied, so the caller decides what to do with it.
     */
    public static ShapeAppearanceModel applyCornerShape(float radiusTopLeft, float radiusTopRight, MaterialCardView target, float radiusBottomLeft, float radiusBottomRight) {
        final ShapeAppearanceModel.Builder sap = new ShapeAppearanceModel.Builder();
        sap.setTopLeftCornerSize(radiusTopLeft);
        sap.setTopRightCornerSize(radiusTopRight);
        final ShapeAppearanceModel topRight = sap.build();
        target.setShapeAppearanceModel(topRight);

        final ShapeAppearanceModel.Builder bottomSap = new ShapeAppearanceModel.Builder();
        bottomSap.setBottomLeftCornerSize(radiusBottomLeft);
        bottomSap.setBottomRightCornerSize(radiusBottomRight);
        final ShapeAppearanceModel bottomRight = bottomSap.build();
        return bottomRight;
    }

    public static String concatStrings(String prefix, String suffix) {
        final StringBuilder builder = new StringBuilder(prefix);
        builder.append(suffix);
        return builder.toString();
    }

    /**
     * The result includes whatever the builder already held before this call, followed by t's
     * string form and ch.
     */
    public static String appendThrowable(StringBuilder builder, Throwable t, char ch) {
        builder.append(t);
        builder.append(ch);
        return builder.toString();
    }

    /**
     * The returned list holds every node recorded on the builder, including those added before
     * this call. close() ends the current subpath.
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
     * The remembered value is updated before apply is called, so the slot holds slotIndex by the
     * time the block is scheduled.
     */
    public static void rememberAndApply(int slotIndex, Composer composer, int insertKey, Function2 block) {
        composer.updateRememberedValue(Integer.valueOf(slotIndex));
        composer.apply(insertKey, block);
    }

    /**
     * The message is built in argument order before the throw. That call throws, so this method
     * does not return normally.
     */
    public static void throwIllegalStateWithMessage(int value, String prefix, String expected, String actual, StringBuilder sb) {
        sb.append(value);
        sb.append(prefix);
        sb.append(expected);
        sb.append(actual);
        PreconditionsKt.throwIllegalStateException(sb.toString());
    }

    /**
     * The first and third arguments are absolute x targets, and the second and fourth are relative
     * vertical offsets, whatever their names suggest.
     */
    public static void addStepLines(PathBuilder pathBuilder, float y1, float x2, float y2, float x3) {
        pathBuilder.horizontalLineTo(y1);
        pathBuilder.verticalLineToRelative(x2);
        pathBuilder.horizontalLineTo(y2);
        pathBuilder.verticalLineToRelative(x3);
    }

    /**
     * A null value is appended as the text "null" by StringBuilder.
     */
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

    /**
     * For example, start (1,1) with dx 2 reaches (3,1), and then relX 1, relY 1 reaches (4,2).
     */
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
     * Closes the subpath after the three line segments and returns nothing, so the caller reads
     * the nodes from the builder.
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
     * Closing first ends the previous subpath, so the moveTo starts a new one instead of drawing a
     * line to it.
     */
    public static void closeAndMoveTo(PathBuilder pathBuilder, float moveX, float moveY, float lineX, float lineY) {
        pathBuilder.close();
        pathBuilder.moveTo(moveX, moveY);
        pathBuilder.horizontalLineTo(lineX);
        pathBuilder.verticalLineTo(lineY);
    }

    /**
     * For example, start (0,0), vRel 3, hEnd 5 and vEnd 0 trace (0,3), then (5,3), then (5,0).
     */
    public static PathBuilder createStepPath(float startX, float startY, float vRel, float hEnd, float vEnd) {
        final PathBuilder b = new PathBuilder();
        b.moveTo(startX, startY);
        b.verticalLineToRelative(vRel);
        b.horizontalLineTo(hEnd);
        b.verticalLineTo(vEnd);
        return b;
    }
}
