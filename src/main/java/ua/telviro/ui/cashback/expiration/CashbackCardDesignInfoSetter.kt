/*
 * Applied as a semantics block, it attaches the given ConstraintLayout measurer as the node's
 * design info provider, which layout tooling can query.
 */
package ua.telviro.ui.cashback.expiration

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.setDesignInfoProvider

class CashbackCardDesignInfoSetter(
    private val measurer: Measurer
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.setDesignInfoProvider(measurer)
    }
}
