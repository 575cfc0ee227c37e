/*
 * Counterpart of the order-type icon constraint on the other side: stretches an element from the
 * parent's start up to the given icon's start, centred vertically.
 */
package ua.telviro.ui.orders.details.compose.details.views

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class TtnViewIconConstraint(private val icon: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(constrainAs.parent.start)
        constrainAs.end.linkTo(icon.start)
        constrainAs.top.linkTo(constrainAs.parent.top)
        constrainAs.bottom.linkTo(constrainAs.parent.bottom)
        // Filling the constraints keeps the element within the space left of the icon instead of
        // letting wrapped content overlap it.
        constrainAs.width = Dimension.fillToConstraints
    }
}
