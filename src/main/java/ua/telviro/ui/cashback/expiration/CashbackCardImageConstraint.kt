/*
 * Pins the card icon to the parent's end, top and bottom; fillToConstraints makes its height equal
 * the parent's height and leaves the width to the content.
 */
package ua.telviro.ui.cashback.expiration

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

internal object CashbackCardImageConstraint : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.end.linkTo(constrainScope.parent.end)
        constrainScope.top.linkTo(constrainScope.parent.top)
        constrainScope.bottom.linkTo(constrainScope.parent.bottom)
        constrainScope.height = Dimension.fillToConstraints
    }
}
