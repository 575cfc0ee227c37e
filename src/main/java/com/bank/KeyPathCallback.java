package com.bank;

import android.graphics.ColorFilter;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import java.util.ArrayList;

/**
 * Meant for use only inside its own library.
 */
@RestrictTo({RestrictTo.Scope.LIBRARY})
public interface KeyPathCallback {
    void addValueCallback(ColorFilter colorFilter, @Nullable ValueCallback valueCallback);

    void resolveKeyPath(LayerKeyPath keyPath, int depth, ArrayList results, LayerKeyPath partialKeyPath);
}
