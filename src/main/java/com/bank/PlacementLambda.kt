/*
 * Places four children on one row at y 0: the first, and the second if it has width, at the left
 * edge, the third right-aligned (total 300 and width 40 give x 260) when its width is positive,
 * and the last at lastX.
 */
package com.bank

import androidx.compose.ui.layout.Placeable

public class PlacementLambda(private val firstPlaceable: Placeable, private val secondPlaceableWidth: Int, private val secondPlaceable: Placeable, private val thirdWidth: Int, private val thirdPlaceable: Placeable, private val totalWidth: Int, private val lastPlaceable: Placeable, private val lastX: Int) : (Placeable.PlacementScope) -> Unit {
    public override fun invoke(scope: Placeable.PlacementScope) {
        with(scope) {
            firstPlaceable.place(0, 0)
            if (secondPlaceableWidth > 0) {
                    secondPlaceable.place(0, 0)
                }
            if (thirdWidth > 0) {
                    thirdPlaceable.place(totalWidth - thirdWidth, 0)
                }
            lastPlaceable.place(lastX, 0)
        }
        }
}
