package ua.telviro.ui.profile.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

// Content of the retry button: white "try again" label
internal val retryButtonContent: @Composable RowScope.() -> Unit = {
    Text(
        text = "Спробувати знову",
        color = Color.White
    )
}
