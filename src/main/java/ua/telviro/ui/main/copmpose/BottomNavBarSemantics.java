/*
 * One-argument Kotlin function that casts its argument to SemanticsPropertyReceiver and returns
 * the result of applyTestTagSemantics.
 */
package ua.telviro.ui.main.copmpose;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import kotlin.jvm.functions.Function1;

public final class BottomNavBarSemantics implements Function1 {

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p0) {
        return BottomNavBarKt$BottomNavBar$1.applyTestTagSemantics((SemanticsPropertyReceiver) p0);
    }
}
