/*
 * Keeps the thank-you button's label in a singleton as a composable lambda, so one instance is
 * reused wherever that button content is passed.
 */
package ua.telviro.ui.thankyou

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

import ua.telviro.ui.main.copmpose.NortazoTypography

object ComposableSingletons {
    // Content of the "Готово" button
    internal val lambda1: @Composable RowScope.() -> Unit = {
        Text(
            "Готово",
            modifier = Modifier.fillMaxWidth(),
            color = Color.White,
            style = NortazoTypography.labelLarge
        )
    }
}
