/*
 * Keeps one shared composable body for a loading indicator, which ProgressView passes as its
 * Surface content.
 */
package ua.telviro.ui.view.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import ua.telviro.R

object ComposableSingletonsProgressViewKt {

    /**
     * The Box fills all space its parent allows, so the spinner lands in the middle of that area
     * whatever its size.
     */
    internal val lambda1: @Composable () -> Unit = {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            // With no progress value given, the indicator runs indeterminate: a 48 dp ring with a
            // 4 dp stroke in the mk_green colour.
            CircularProgressIndicator(
                modifier = Modifier.size(48.dp),
                color = colorResource(id = R.color.mk_green),
                strokeWidth = 4.dp
            )
        }
    }
}
