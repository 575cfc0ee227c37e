/*
 * Contract for a bitmap effect that reports its bitmap config, draws onto a canvas, returns a
 * transformed copy of an input at a given strength and can be released.
 */
package com.bank;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import androidx.annotation.NonNull;

public interface BitmapTransform {
    @NonNull
    Bitmap.Config getConfig();

    void drawBitmap(@NonNull Canvas canvas, @NonNull Bitmap bitmap);

    Bitmap transform(@NonNull Bitmap input, @NonNull float strength);

    void destroy();
}
