/*
 * Exposes EasingFunctionsKt.b as a Compose Easing, passing each animation fraction straight to it.
 */
package com.bank;

import androidx.compose.animation.core.Easing;
import androidx.compose.animation.core.EasingFunctionsKt;

public final class EasingAdapter implements Easing {
    @Override // androidx.compose.animation.core.Easing
    public final float transform(float fraction) {
        return EasingFunctionsKt.b(fraction);
    }
}
