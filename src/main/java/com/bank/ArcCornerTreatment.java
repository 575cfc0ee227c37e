/*
 * Draws a rounded corner for a Material shape as a quarter-circle arc, with the arc radius scaled
 * by the interpolation factor.
 */
package com.bank;

import androidx.annotation.NonNull;

import com.google.android.material.shape.CornerTreatment;
import com.google.android.material.shape.ShapePath;

public class ArcCornerTreatment extends CornerTreatment {
   public final float cornerSize;

   public ArcCornerTreatment() {
      this.cornerSize = -1.0F;
   }

   @Override
   public final void getCornerPath(@NonNull ShapePath shapePath, float angle, float interpolation, float radius) {
      // The path starts at the arc's own start point, x 0 and y at the scaled radius, so the arc
      // joins it without a gap.
      shapePath.reset(0.0F, radius * interpolation, 180.0F, 90.0F);
      // The bounding box is twice the scaled radius; for example, radius 8 and interpolation 0.5
      // give a box 8 wide, so the arc radius is 4.
      float diameter = radius * 2.0F * interpolation;
      shapePath.addArc(0.0F, 0.0F, diameter, diameter, 180.0F, 90.0F);
   }
}
