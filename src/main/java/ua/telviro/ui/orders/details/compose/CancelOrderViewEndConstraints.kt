/*
 * Constraint block that pins a composable to its parent's end and centres it vertically between
 * the parent's top and bottom.
 */
package ua.telviro.ui.orders.details.compose

import androidx.constraintlayout.compose.ConstrainScope

internal object CancelOrderViewEndConstraints: (ConstrainScope) -> Unit {
    override fun invoke(constraint: ConstrainScope) {
        constraint.end.linkTo(constraint.parent.end)
        constraint.top.linkTo(constraint.parent.top)
        constraint.bottom.linkTo(constraint.parent.bottom)
    }
}
