package ua.telviro.utils.compose

import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight

import ua.telviro.R

/**
 * The regular file is registered under FontWeight.Normal.
 */
val fonts = FontFamily(
        androidx.compose.ui.text.font.Font(R.font.roboto_bold, FontWeight.Bold),
        androidx.compose.ui.text.font.Font(R.font.roboto_medium, FontWeight.Medium),
        androidx.compose.ui.text.font.Font(R.font.roboto_regular, FontWeight.Normal)
)
