/*
 * Adapts a compose call to Kotlin's Function2 by capturing an image URL, size and crop flag.
 * invoke casts its arguments to Composer and Integer and forwards them to
 * ImageComposeKt.recomposeImageMaxWidth.
 */
package com.bank;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import ua.telviro.ui.compose.ImageComposeKt;

public final class ImageContentLambda implements Function2{
    public final String imageUrl;
    public final boolean shouldCrop;
    public final int width;
    public final int height;

    /**
     * The constructor takes width and height before the crop flag, while invoke passes the crop
     * flag first.
     */
    public ImageContentLambda(String imageUrl, final int width, final int height, final boolean shouldCrop) {
        this.imageUrl = imageUrl;
        this.shouldCrop = shouldCrop;
        this.width = width;
        this.height = height;
    }

    @Override
    public final Object invoke(final Object composer, final Object integer) {
        return ImageComposeKt.recomposeImageMaxWidth(this.imageUrl,  this.shouldCrop, this.width, this.height, (Composer) composer, (Integer) integer);
    }
}
