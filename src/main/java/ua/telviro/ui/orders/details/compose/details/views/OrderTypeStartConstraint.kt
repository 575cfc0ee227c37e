/*
 * Stateless constraint block pinning an element to the parent's start and centring it vertically,
 * leaving its width to wrap its content.
 */
package ua.telviro.ui.orders.details.compose.details.views

import androidx.constraintlayout.compose.ConstrainScope

object OrderTypeStartConstraint : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(constrainAs.parent.start)
        constrainAs.top.linkTo(constrainAs.parent.top)
        constrainAs.bottom.linkTo(constrainAs.parent.bottom)
    }
}
