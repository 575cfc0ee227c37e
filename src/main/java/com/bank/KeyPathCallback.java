/*
 * Declares two operations for implementers. One attaches a value callback for a color filter. The
 * other resolves a key path from a depth, a results list and a partial key path. The interface is
 * restricted to use inside its library.
 */
package com.bank;

import com.airbnb.lottie.model.KeyPath;
import com.airbnb.lottie.value.LottieValueCallback;
import android.graphics.ColorFilter;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import java.util.ArrayList;

@RestrictTo({RestrictTo.Scope.LIBRARY})
public interface KeyPathCallback {
    void addValueCallback(ColorFilter colorFilter, @Nullable LottieValueCallback valueCallback);

    void resolveKeyPath(KeyPath keyPath, int depth, ArrayList results, KeyPath partialKeyPath);
}
