/*
 * A Kotlin two-argument function that casts both arguments to Size and returns
 * ImageUrlRebuilder.compareImageHostSizes.
 */
package ua.telviro.utils;

import kotlin.jvm.functions.Function2;

public final class SizePairFirstFunction implements Function2 {

    @Override
    public final Object invoke(Object p0, Object p1) {
        return ImageUrlRebuilder.compareImageHostSizes((ImageUrlRebuilder.Size)p0, (ImageUrlRebuilder.Size)p1);
    }
}
