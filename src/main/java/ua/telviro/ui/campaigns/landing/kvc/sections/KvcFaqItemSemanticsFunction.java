/*
 * Wraps a static helper as a Kotlin Function1 for use as a semantics block: invoke casts its
 * argument to SemanticsPropertyReceiver and returns
 * KvcFaqSectionViewKt$KvcFaqItemView$4.questionTestTagSemantics's result.
 */
package ua.telviro.ui.campaigns.landing.kvc.sections;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import kotlin.jvm.functions.Function1;

public final class KvcFaqItemSemanticsFunction implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        return KvcFaqSectionViewKt$KvcFaqItemView$4.questionTestTagSemantics((SemanticsPropertyReceiver)obj);
    }
}
