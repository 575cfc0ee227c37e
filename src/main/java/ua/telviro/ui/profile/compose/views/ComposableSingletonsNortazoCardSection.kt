package ua.telviro.ui.profile.compose.views

import androidx.compose.runtime.Composable

// Placeholder content that draws nothing
internal val emptyContent: @Composable () -> Unit = {
}
