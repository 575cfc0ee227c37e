package ua.telviro.utils.compose

import androidx.compose.ui.text.font.FontFamily

/**
 * The app's Compose font family ([fonts]).
 */
fun getFonts(): FontFamily = fonts
