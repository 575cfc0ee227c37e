/*
 * A Function1 adapter whose invoke casts the argument to SemanticsPropertyReceiver and returns the
 * result of KvcStepsSectionViewKt$KvcStepsBinder$2$2.markTitleTestTagsAsResourceId; other
 * arguments throw ClassCastException.
 */
package ua.telviro.ui.campaigns.landing.kvc.sections;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import kotlin.jvm.functions.Function1;

public final class KvcStepsTitleSemanticsFunction implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        return KvcStepsSectionViewKt$KvcStepsBinder$2$2.markTitleTestTagsAsResourceId((SemanticsPropertyReceiver)obj);
    }
}
