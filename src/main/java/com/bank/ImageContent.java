/*
 * Captures every argument of an ImageContentKt.ImageBox call so Compose can rerun it later; invoke
 * replays the stored values with the Composer it receives and returns Unit.
 */
package com.bank;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.layout.ContentScale;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ImageContent implements Function2 {
    public final Alignment alignment;

    public final Modifier modifier;

    public final ColorFilter colorFilter;

    public final PartnerAsyncImageState imageState;

    public final String contentDescription;

    /**
     * The flag word from the first call, stored unaltered and reworked each time invoke runs.
     */
    public final int $changed;

    public final ContentScale contentScale;

    public final float alpha;

    public final boolean filterQualityEnabled;

    /**
     * Arguments follow the parameter order of ImageBox, with the Composer left out and the flags
     * last.
     */
    public ImageContent(Modifier modifier, PartnerAsyncImageState imageState, String str, Alignment alignment, ContentScale contentScale, float f, ColorFilter colorFilter, boolean z, int i) {
        this.modifier = modifier;
        this.imageState = imageState;
        this.contentDescription = str;
        this.alignment = alignment;
        this.contentScale = contentScale;
        this.alpha = f;
        this.colorFilter = colorFilter;
        this.filterQualityEnabled = z;
        this.$changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The Integer argument is only cast, never used; the stored flags get bit 0 set before
        // updateChangedFlags, e.g. a $changed of 6 goes in as 7.
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
        ImageContentKt.ImageBox(this.modifier, this.imageState, this.contentDescription, this.alignment, this.contentScale, this.alpha, this.colorFilter, this.filterQualityEnabled, composer, iUpdateChangedFlags);
        return Unit.INSTANCE;
    }
}
