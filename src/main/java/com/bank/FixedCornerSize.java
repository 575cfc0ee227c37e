/*
 * Returns its stored size for any bounds and compares instances by that size alone.
 */
package com.bank;

import android.graphics.RectF;

import androidx.annotation.NonNull;

import com.google.android.material.shape.CornerSize;

import java.util.Arrays;

/** A {@link CornerSize} that defines the size of the corner via a fixed size. */
public final class FixedCornerSize implements CornerSize {

  public final float size;

  public FixedCornerSize(float size) {
    this.size = size;
  }

  @Override
  public float getCornerSize(@NonNull RectF bounds) {
    return size;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof FixedCornerSize)) {
      return false;
    }
    FixedCornerSize that = (FixedCornerSize) o;
    // Uses float ==, so two separate instances holding NaN are never equal, while 0.0 and -0.0
    // are.
    return size == that.size;
  }

  @Override
  public int hashCode() {
    // The size is boxed into a one-element array to compute the hash.
    return Arrays.hashCode(new Object[] {size});
  }
}
