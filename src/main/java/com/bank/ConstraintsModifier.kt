/*
 * Layout modifier that measures its child with the incoming constraints unchanged and takes the
 * child's size, recording each Constraints value in a state flow that starts at zeroConstraints.
 * produceValue wraps that same flow in ConstraintsSizeFlow and launches it in the given
 * continuation, so the latest measured constraints feed the produced value.
 */
package com.bank

import androidx.compose.ui.layout.LayoutModifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import kotlinx.coroutines.flow.MutableStateFlow

class ConstraintsModifier : SuspendMainAction<Constraints, Constraints?>, LayoutModifier {
    private val constraintsState = MutableStateFlow<Constraints>(zeroConstraints)

    override fun ExecuteMainContinuation.produceValue(): MutableStateFlow<Constraints?> {
        return ConstraintsSizeFlow(constraintsState).launchIn(this)
    }

    override fun MeasureScope.measure(
        measurable: Measurable,
        constraints: Constraints
    ): MeasureResult {
        // Stored before measuring, so the flow holds this pass's constraints even if the child's
        // measure throws.
        constraintsState.value = constraints
        val placeable = measurable.measure(constraints)
        return layout(placeable.width, placeable.height, placementBlock = DispatchingResultCallback(placeable, 6))
    }
}
