package ua.nortazo.hubapp.presentation.util

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalHapticFeedback

/**
 * Короткий тактильный отклик на нажатие. Колбэк запоминается на HapticFeedback, поэтому между
 * рекомпозициями это один и тот же экземпляр.
 */
@Composable
fun rememberHubHaptic(): () -> Unit {
    val hapticFeedback = LocalHapticFeedback.current
    return remember(hapticFeedback) {
        { hapticFeedback.performHapticFeedback(HapticFeedbackType.TextHandleMove) }
    }
}
