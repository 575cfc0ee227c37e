/*
 * Constraint block that spans a composable from the parent's start to the given icon's start,
 * centred vertically in the parent.
 */
package ua.telviro.ui.orders.details.compose

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class RefundOrderViewIconConstraints(
    private val icon: ConstrainedLayoutReference
): (ConstrainScope) -> Unit {

    override fun invoke(constraint: ConstrainScope) {
        constraint.start.linkTo(constraint.parent.start)
        constraint.end.linkTo(icon.start)
        constraint.top.linkTo(constraint.parent.top)
        constraint.bottom.linkTo(constraint.parent.bottom)
        // Makes the width fill that span rather than wrap its content.
        constraint.width = Dimension.fillToConstraints
    }
}
