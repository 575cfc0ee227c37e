/*
 * Shows the shared centred spinner on a transparent Surface only while visible is true; the true
 * default lets the preview render it.
 */
@file:JvmName("ProgressViewKt")

package ua.telviro.ui.view.compose

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
fun ProgressView(visible: Boolean = true) {
    if (visible) {
        Surface(color = Color.Transparent, content = ComposableSingletonsProgressViewKt.lambda1)
    }
}
