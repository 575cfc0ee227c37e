/*
 * Stateless constraint block that pins an element to the parent's end and centres it vertically,
 * leaving its width to wrap content.
 */
package ua.telviro.ui.orders.details.compose.details.views

import androidx.constraintlayout.compose.ConstrainScope

object TtnViewEndConstraint : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.end.linkTo(constrainAs.parent.end)
        constrainAs.top.linkTo(constrainAs.parent.top)
        constrainAs.bottom.linkTo(constrainAs.parent.bottom)
    }
}
