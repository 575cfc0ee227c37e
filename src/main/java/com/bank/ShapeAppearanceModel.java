/*
 * Models a shape as four corner treatments, four corner sizes and four edges, with
 * ShapeAppearanceBuilder as its mutable counterpart. Builders come from Android styles.
 * builderFromAttributes reads a shape style id and an overlay id from view attributes.
 * builderFromStyle reads each corner's family and size from that style, and cornerSizeFromArray
 * turns each size value into a fixed or relative size. toBuilder and build copy the twelve fields
 * across by reference, and isRounded tests for a plain, uniformly rounded shape.
 */
package com.bank;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;

import androidx.annotation.AttrRes;
import androidx.annotation.Dimension;
import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;
import androidx.annotation.StyleRes;

import com.google.android.material.shape.CornerSize;
import com.google.android.material.shape.CornerTreatment;

/** Describes the corner treatments, corner sizes and edges of a shape. */
public class ShapeAppearanceModel {

  /**
   * A relative size with fraction 0.5, the same type cornerSizeFromArray builds for fraction
   * values.
   */
  public static final CornerSize HALF_CORNER = new HeightFractionSize(0.5f);

  /**
   * Each corner's treatment pairs with the size at the same position. isRounded needs all four
   * treatments to be arcs and all four sizes to match.
   */
  @NonNull public CornerTreatment topLeftCorner;
  @NonNull public CornerTreatment topRightCorner;
  @NonNull public CornerTreatment bottomRightCorner;
  @NonNull public CornerTreatment bottomLeftCorner;
  @NonNull public CornerSize topLeftCornerSize;
  @NonNull public CornerSize topRightCornerSize;
  @NonNull public CornerSize bottomRightCornerSize;
  @NonNull public CornerSize bottomLeftCornerSize;
  /**
   * isRounded accepts only edges whose class is exactly PathSegment, not subclasses.
   */
  @NonNull public PathSegment topEdge;
  @NonNull public PathSegment rightEdge;
  @NonNull public PathSegment bottomEdge;
  @NonNull public PathSegment leftEdge;

  /**
   * Reads each corner's family and size from a style. Missing values fall back to the shared
   * family and size, and then to shapeCornerSize. The TypedArray is recycled even if reading
   * throws.
   */
  @NonNull
  public static ShapeAppearanceBuilder builderFromStyle(
          Context context,
          @StyleRes int shapeAppearanceResourceId,
          @StyleRes int shapeAppearanceOverlayResourceId,
          @NonNull CornerSize shapeCornerSize) {

    // With an overlay, the base style becomes the theme of a wrapper context and the overlay is
    // what gets read. Theme references inside the overlay therefore resolve against the base
    // style.
    if (shapeAppearanceOverlayResourceId != 0) {
      context = new ContextThemeWrapper(context, shapeAppearanceResourceId);
      shapeAppearanceResourceId = shapeAppearanceOverlayResourceId;
    }

    TypedArray attributes =
            context.obtainStyledAttributes(shapeAppearanceResourceId, ResourceStyleables.SHAPE_APPEARANCE);
    try {
      // Family indexes are 3 for top left, 4 for top right, 2 for bottom right and 1 for bottom
      // left. Each defaults to the shared family at index 0, which itself defaults to 0.
      int cornerFamily = attributes.getInt(0, 0);
      int cornerFamilyTopLeft = attributes.getInt(3, cornerFamily);
      int cornerFamilyTopRight = attributes.getInt(4, cornerFamily);
      int cornerFamilyBottomRight = attributes.getInt(2, cornerFamily);
      int cornerFamilyBottomLeft = attributes.getInt(1, cornerFamily);
      // Size indexes are 8, 9, 7 and 6 in the same corner order, each defaulting to the shared
      // size at index 5. A style giving only index 5 as 8dp sets all four corners to that pixel
      // size.
      CornerSize cornerSize = cornerSizeFromArray(attributes, 5, shapeCornerSize);
      CornerSize cornerSizeTopLeft = cornerSizeFromArray(attributes, 8, cornerSize);
      CornerSize cornerSizeTopRight = cornerSizeFromArray(attributes, 9, cornerSize);
      CornerSize cornerSizeBottomRight = cornerSizeFromArray(attributes, 7, cornerSize);
      CornerSize cornerSizeBottomLeft = cornerSizeFromArray(attributes, 6, cornerSize);
      ShapeAppearanceBuilder builder = new ShapeAppearanceBuilder();
      // Each corner first takes its treatment's own size, then the size from the style.
      builder.topLeftCorner = TreatmentFactory.create(cornerFamilyTopLeft);
      // A value of -1 means the treatment has no size of its own. Whatever is set here is replaced
      // two lines down, so the builder's top-left size always ends up as cornerSizeTopLeft.
      float topLeftTreatmentSize = ShapeAppearanceBuilder.getTreatmentSize(builder.topLeftCorner);
      if (topLeftTreatmentSize != -1.0F) {
        builder.setTopLeftCornerSize(topLeftTreatmentSize);
      }
      builder.topLeftCornerSize = cornerSizeTopLeft;
      builder.topRightCorner = TreatmentFactory.create(cornerFamilyTopRight);
      float topRightTreatmentSize = ShapeAppearanceBuilder.getTreatmentSize(builder.topRightCorner);
      if (topRightTreatmentSize != -1.0F) {
        builder.setTopRightCornerSize(topRightTreatmentSize);
      }
      builder.topRightCornerSize = cornerSizeTopRight;
      builder.bottomRightCorner = TreatmentFactory.create(cornerFamilyBottomRight);
      float bottomRightTreatmentSize = ShapeAppearanceBuilder.getTreatmentSize(builder.bottomRightCorner);
      if (bottomRightTreatmentSize != -1.0F) {
        builder.setBottomRightCornerSize(bottomRightTreatmentSize);
      }
      builder.bottomRightCornerSize = cornerSizeBottomRight;
      builder.bottomLeftCorner = TreatmentFactory.create(cornerFamilyBottomLeft);
      float bottomLeftTreatmentSize = ShapeAppearanceBuilder.getTreatmentSize(builder.bottomLeftCorner);
      if (bottomLeftTreatmentSize != -1.0F) {
        builder.setBottomLeftCornerSize(bottomLeftTreatmentSize);
      }
      builder.bottomLeftCornerSize = cornerSizeBottomLeft;
      return builder;
    } finally {
      // This runs after the return value is computed, and the array must not be touched once
      // recycled.
      attributes.recycle();
    }
  }

  /**
   * Same as builderFromAttributesWithDefault, with a zero-pixel fixed size as the fallback for
   * corners the style leaves unset.
   */
  @NonNull
  public static ShapeAppearanceBuilder builderFromAttributes(
          @NonNull Context context,
          AttributeSet attrs,
          @AttrRes int defStyleAttr,
          @StyleRes int defStyleRes) {
    return builderFromAttributesWithDefault(
            context, attrs, defStyleAttr, defStyleRes, new FixedCornerSize(0));
  }

  /**
   * Reads the shape style id and overlay id from the view attributes, with 0 when absent, and
   * hands them to builderFromStyle. The array is recycled first, since only the two ids are needed
   * from it.
   */
  @NonNull
  public static ShapeAppearanceBuilder builderFromAttributesWithDefault(
          @NonNull Context context,
          AttributeSet attrs,
          @AttrRes int defStyleAttr,
          @StyleRes int defStyleRes,
          @NonNull CornerSize defaultCornerSize) {
    TypedArray attributes =
            context.obtainStyledAttributes(
                    attrs, ResourceStyleables.MATERIAL_SHAPE, defStyleAttr, defStyleRes);
    int shapeAppearanceResourceId = attributes.getResourceId(0, 0);
    int shapeAppearanceOverlayResourceId = attributes.getResourceId(1, 0);
    attributes.recycle();
    return builderFromStyle(
            context, shapeAppearanceResourceId, shapeAppearanceOverlayResourceId, defaultCornerSize);
  }

  /**
   * Turns one size attribute into a CornerSize. A dimension becomes a fixed whole-pixel size, and
   * a fraction such as 50% becomes a relative size of 0.5. A missing value or any other type
   * yields defaultValue.
   */
  @NonNull
  public static CornerSize cornerSizeFromArray(
          TypedArray attributes, int index, @NonNull CornerSize defaultValue) {
    TypedValue value = attributes.peekValue(index);
    if (value == null) {
      return defaultValue;
    }

    if (value.type == TypedValue.TYPE_DIMENSION) {
      // The conversion uses the display metrics and rounds to whole pixels; 4dp at density 2.0
      // gives 8.
      return new FixedCornerSize(
              TypedValue.complexToDimensionPixelSize(value.data, attributes.getResources().getDisplayMetrics()));
    } else if (value.type == TypedValue.TYPE_FRACTION) {
      return new HeightFractionSize(value.getFraction(1.0f, 1.0f));
    } else {
      return defaultValue;
    }
  }

  @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
  public final boolean isRounded(@NonNull RectF bounds) {
    // True only when all four edges are plain PathSegment instances, all four sizes resolve to the
    // same float for these bounds, and all four corners are arc treatments.
    boolean isEdgePace =
            leftEdge.getClass().equals(PathSegment.class)
                    && rightEdge.getClass().equals(PathSegment.class)
                    && topEdge.getClass().equals(PathSegment.class)
                    && bottomEdge.getClass().equals(PathSegment.class);
    float cornerTopLeft = topLeftCornerSize.getCornerSize(bounds);
    // Sizes are compared by exact float equality against the top-left size. A fraction and a fixed
    // size therefore match only when they resolve to the same value for these bounds.
    boolean cornerSize =
            topRightCornerSize.getCornerSize(bounds) == cornerTopLeft
                    && bottomLeftCornerSize.getCornerSize(bounds) == cornerTopLeft
                    && bottomRightCornerSize.getCornerSize(bounds) == cornerTopLeft;
    // instanceof lets subclasses of ArcCornerTreatment pass, unlike the exact class check used on
    // the edges.
    boolean isCornerTreatment =
            (topRightCorner instanceof ArcCornerTreatment)
                    && (topLeftCorner instanceof ArcCornerTreatment)
                    && (bottomRightCorner instanceof ArcCornerTreatment)
                    && (bottomLeftCorner instanceof ArcCornerTreatment);
    return isEdgePace && cornerSize && isCornerTreatment;
  }

  /**
   * Defaults are arc corners, zero-pixel fixed sizes and plain edges, each in its own new object.
   */
  public ShapeAppearanceModel() {
    topLeftCorner = new ArcCornerTreatment();
    topRightCorner = new ArcCornerTreatment();
    bottomRightCorner = new ArcCornerTreatment();
    bottomLeftCorner = new ArcCornerTreatment();
    topLeftCornerSize = new FixedCornerSize(0);
    topRightCornerSize = new FixedCornerSize(0);
    bottomRightCornerSize = new FixedCornerSize(0);
    bottomLeftCornerSize = new FixedCornerSize(0);
    topEdge = new PathSegment();
    rightEdge = new PathSegment();
    bottomEdge = new PathSegment();
    leftEdge = new PathSegment();
  }

  /** Leaves all fields unset; the caller assigns them. */
  public ShapeAppearanceModel(int unused) {}

  @NonNull
  public final ShapeAppearanceBuilder toBuilder() {
    // Copies references, not objects. The builder and this model share the same treatment, size
    // and edge instances until the builder replaces one.
    ShapeAppearanceBuilder builder = new ShapeAppearanceBuilder();
    builder.topLeftCorner = topLeftCorner;
    builder.topRightCorner = topRightCorner;
    builder.bottomRightCorner = bottomRightCorner;
    builder.bottomLeftCorner = bottomLeftCorner;
    builder.topLeftCornerSize = topLeftCornerSize;
    builder.topRightCornerSize = topRightCornerSize;
    builder.bottomRightCornerSize = bottomRightCornerSize;
    builder.bottomLeftCornerSize = bottomLeftCornerSize;
    builder.topEdge = topEdge;
    builder.rightEdge = rightEdge;
    builder.bottomEdge = bottomEdge;
    builder.leftEdge = leftEdge;
    return builder;
  }

  /**
   * The setters here replace whole objects rather than changing them. Instances shared with a
   * model through toBuilder are therefore left as they were.
   */
  public static final class ShapeAppearanceBuilder {

    @NonNull public CornerTreatment topLeftCorner;
    @NonNull public CornerTreatment topRightCorner;
    @NonNull public CornerTreatment bottomRightCorner;
    @NonNull public CornerTreatment bottomLeftCorner;
    @NonNull public CornerSize topLeftCornerSize;
    @NonNull public CornerSize topRightCornerSize;
    @NonNull public CornerSize bottomRightCornerSize;
    @NonNull public CornerSize bottomLeftCornerSize;
    @NonNull public PathSegment topEdge;
    @NonNull public PathSegment rightEdge;
    @NonNull public PathSegment bottomEdge;
    @NonNull public PathSegment leftEdge;

    public ShapeAppearanceBuilder() {
      topLeftCorner = new ArcCornerTreatment();
      topRightCorner = new ArcCornerTreatment();
      bottomRightCorner = new ArcCornerTreatment();
      bottomLeftCorner = new ArcCornerTreatment();
      topLeftCornerSize = new FixedCornerSize(0);
      topRightCornerSize = new FixedCornerSize(0);
      bottomRightCornerSize = new FixedCornerSize(0);
      bottomLeftCornerSize = new FixedCornerSize(0);
      topEdge = new PathSegment();
      rightEdge = new PathSegment();
      bottomEdge = new PathSegment();
      leftEdge = new PathSegment();
    }

    /** Leaves all fields unset; the caller assigns them. */
    public ShapeAppearanceBuilder(int unused) {}

    /**
     * Returns the appropriate dimension for a corner treatment. For types where the value type is
     * not a proportion, such as in a {@link ArcCornerTreatment} or an {@link CutCornerTreatment},
     * it will return the value dimension. In all other cases, -1 will be returned
     */
    @Dimension
    public static float getTreatmentSize(CornerTreatment cornerTreatment) {
      if (cornerTreatment instanceof ArcCornerTreatment) {
        return ((ArcCornerTreatment) cornerTreatment).cornerSize;
      }
      if (cornerTreatment instanceof CutCornerTreatment) {
        return ((CutCornerTreatment) cornerTreatment).size;
      }
      // -1 is the marker that the size checks in builderFromStyle and in the corner setters
      // compare against.
      return -1.0F;
    }

    @NonNull
    public final ShapeAppearanceModel build() {
      // Uses the constructor that allocates nothing, since every field is assigned right below.
      // Building twice yields models that share the same objects.
      ShapeAppearanceModel shapeAppearanceModel = new ShapeAppearanceModel(0);
      shapeAppearanceModel.topLeftCorner = this.topLeftCorner;
      shapeAppearanceModel.topRightCorner = this.topRightCorner;
      shapeAppearanceModel.bottomRightCorner = this.bottomRightCorner;
      shapeAppearanceModel.bottomLeftCorner = this.bottomLeftCorner;
      shapeAppearanceModel.topLeftCornerSize = this.topLeftCornerSize;
      shapeAppearanceModel.topRightCornerSize = this.topRightCornerSize;
      shapeAppearanceModel.bottomRightCornerSize = this.bottomRightCornerSize;
      shapeAppearanceModel.bottomLeftCornerSize = this.bottomLeftCornerSize;
      shapeAppearanceModel.topEdge = this.topEdge;
      shapeAppearanceModel.rightEdge = this.rightEdge;
      shapeAppearanceModel.bottomEdge = this.bottomEdge;
      shapeAppearanceModel.leftEdge = this.leftEdge;
      return shapeAppearanceModel;
    }

    @NonNull
    public final void setAllCornerSizes(@Dimension float size) {
      // Each corner gets its own FixedCornerSize of the same value, not one shared object.
      setTopLeftCornerSize(size);
      setTopRightCornerSize(size);
      setBottomRightCornerSize(size);
      setBottomLeftCornerSize(size);
    }

    @NonNull
    public final void setBottomLeftCorner(@Dimension float size) {
      // Replaces the treatment with family 0, the same default builderFromStyle uses when a style
      // names no family. The treatment's own size, if any, is then overwritten, so size always
      // wins.
      bottomLeftCorner = TreatmentFactory.create(0);
      float newCornerSize = getTreatmentSize(bottomLeftCorner);
      if (newCornerSize != -1.0F) {
        setBottomLeftCornerSize(newCornerSize);
      }
      setBottomLeftCornerSize(size);
    }

    @NonNull
    public final void setBottomLeftCornerSize(@Dimension float size) {
      // A new FixedCornerSize is made each time, so a size object shared with a model is not
      // altered.
      bottomLeftCornerSize = new FixedCornerSize(size);
    }

    @NonNull
    public final void setBottomRightCorner(@Dimension float size) {
      // Same steps as setBottomLeftCorner, applied to the bottom-right corner.
      bottomRightCorner = TreatmentFactory.create(0);
      float newCornerSize = getTreatmentSize(bottomRightCorner);
      if (newCornerSize != -1.0F) {
        setBottomRightCornerSize(newCornerSize);
      }
      setBottomRightCornerSize(size);
    }

    @NonNull
    public final void setBottomRightCornerSize(@Dimension float size) {
      bottomRightCornerSize = new FixedCornerSize(size);
    }

    @NonNull
    public final void setTopLeftCorner(@Dimension float size) {
      topLeftCorner = TreatmentFactory.create(0);
      float newCornerSize = getTreatmentSize(topLeftCorner);
      if (newCornerSize != -1.0F) {
        setTopLeftCornerSize(newCornerSize);
      }
      setTopLeftCornerSize(size);
    }

    @NonNull
    public final void setTopLeftCornerSize(@Dimension float size) {
      topLeftCornerSize = new FixedCornerSize(size);
    }

    @NonNull
    public final void setTopRightCorner(@Dimension float size) {
      topRightCorner = TreatmentFactory.create(0);
      float newCornerSize = getTreatmentSize(topRightCorner);
      if (newCornerSize != -1.0F) {
        setTopRightCornerSize(newCornerSize);
      }
      setTopRightCornerSize(size);
    }

    @NonNull
    public final void setTopRightCornerSize(@Dimension float size) {
      this.topRightCornerSize = new FixedCornerSize(size);
    }
  }
}
