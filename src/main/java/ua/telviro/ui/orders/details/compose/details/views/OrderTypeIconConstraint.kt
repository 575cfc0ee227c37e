/*
 * Constraint block that places an element between the given icon's end and the parent's end,
 * centred vertically, with its width stretched to fill that span.
 */
package ua.telviro.ui.orders.details.compose.details.views

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class OrderTypeIconConstraint(private val deliveryIcon: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(deliveryIcon.end)
        constrainAs.end.linkTo(constrainAs.parent.end)
        constrainAs.top.linkTo(constrainAs.parent.top)
        constrainAs.bottom.linkTo(constrainAs.parent.bottom)
        // Without this the width would wrap content and the element would be centred between the
        // anchors instead of filling them.
        constrainAs.width = Dimension.fillToConstraints
    }
}
