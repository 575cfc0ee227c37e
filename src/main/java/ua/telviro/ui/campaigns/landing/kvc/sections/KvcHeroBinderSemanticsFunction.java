/*
 * A Function1 adapter whose invoke casts the argument to SemanticsPropertyReceiver and returns the
 * result of KvcHeroSectionViewKt$KvcHeroBinder$2$1$2.setHeroItemTestTagsAsResourceId; other
 * arguments throw ClassCastException.
 */
package ua.telviro.ui.campaigns.landing.kvc.sections;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import kotlin.jvm.functions.Function1;

public final class KvcHeroBinderSemanticsFunction implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        return KvcHeroSectionViewKt$KvcHeroBinder$2$1$2.setHeroItemTestTagsAsResourceId((SemanticsPropertyReceiver)obj);
    }
}
