/*
 * Lays out the screen body above the button block at full parent width. Its top is at the parent
 * top and its bottom at the buttons' top, so fillToConstraints sets its height to the space the
 * buttons leave free.
 */
package ua.telviro.ui.cashback.expiration

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class CashbackContentBodyConstraint(
    private val buttons: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        with(constrainScope) {
            top.linkTo(parent.top)
            bottom.linkTo(buttons.top)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            height = Dimension.fillToConstraints
        }
    }
}
