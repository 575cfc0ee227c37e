/*
 * Wraps a non-null drawable as a resource. get hands out a fresh drawable from the shared constant
 * state when one exists, and initialize prepares the underlying bitmap for drawing ahead of time.
 */
package com.bank;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

/**
 * A resource wrapping an {@link android.graphics.drawable.Drawable}.
 *
 * @param <T> The type of the wrapped drawable.
 */
public abstract class DrawableResource<T extends Drawable> implements Resource, Initializable {
    public final T drawable;

    public DrawableResource(T drawable) {
        Preconditions2.checkNotNull(drawable, "Argument must not be null");
        this.drawable = drawable;
    }

    @NonNull
    public final Object get() {
        T t = this.drawable;
        Drawable.ConstantState constantState = t.getConstantState();
        if (constantState == null) {
            // Without a constant state the wrapped instance itself is returned, so all callers
            // then share it.
            return t;
        }
        return constantState.newDrawable();
    }

    @Override
    public void initialize() {
        T t = this.drawable;
        if (t instanceof BitmapDrawable) {
            ((BitmapDrawable) t).getBitmap().prepareToDraw();
        } else if (t instanceof ImageDrawable) {
            ((ImageDrawable) t).state.loader.frame.prepareToDraw();
        }
    }
}
