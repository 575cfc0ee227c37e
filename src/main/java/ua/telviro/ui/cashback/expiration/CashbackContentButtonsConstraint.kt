/*
 * Anchors the button block to the parent's bottom edge and centres it horizontally between the
 * parent's start and end.
 */
package ua.telviro.ui.cashback.expiration

import androidx.constraintlayout.compose.ConstrainScope

private object CashbackContentButtonsConstraint : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        with(constrainScope) {
            bottom.linkTo(parent.bottom)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
        }
    }
}
