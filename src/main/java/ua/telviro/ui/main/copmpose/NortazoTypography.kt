/*
 * Holds a fixed set of Compose text styles that all use the shared fonts family and differ only in
 * size, weight, letter spacing, line height and, for two label styles, centered alignment. Callers
 * read them as constants; the values are built once, when the object is first accessed, so fonts
 * must be ready by then.
 */
package ua.telviro.ui.main.copmpose

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import ua.telviro.utils.compose.fonts

object NortazoTypography {
    val titleLarge: TextStyle = TextStyle(
        fontSize = 22.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = fonts,
        letterSpacing = 0.15.sp,
        lineHeight = 28.sp
    )
    val titleMedium: TextStyle = TextStyle(
        fontSize = 16.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = fonts,
        letterSpacing = 0.15.sp,
        lineHeight = 24.sp
    )
    /**
     * Has the same values as bodySmall below, but is a separate instance, so editing one leaves
     * the other unchanged.
     */
    val titleSmall: TextStyle = TextStyle(
        fontSize = 12.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = fonts,
        letterSpacing = 0.sp,
        lineHeight = 16.sp
    )
    /**
     * Unlike titleSmall, this uses 14sp with Medium weight and a 20sp line height.
     */
    val titleSmall_14: TextStyle = TextStyle(
        fontSize = 14.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = fonts,
        letterSpacing = 0.sp,
        lineHeight = 20.sp
    )
    val titleRegular: TextStyle = TextStyle(
        fontSize = 28.sp,
        fontWeight = FontWeight.Light,
        fontFamily = fonts,
        letterSpacing = 0.15.sp,
        lineHeight = 36.sp
    )
    /**
     * Shares titleLarge's 22sp size and 28sp line height, but with Normal weight and no letter
     * spacing.
     */
    val headlineLarge: TextStyle = TextStyle(
        fontSize = 22.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = fonts,
        letterSpacing = 0.sp,
        lineHeight = 28.sp
    )
    val headlineExtraLarge: TextStyle = TextStyle(
        fontSize = 32.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = fonts,
        letterSpacing = 0.sp,
        lineHeight = 40.sp
    )
    val bodySmall: TextStyle = TextStyle(
        fontSize = 12.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = fonts,
        letterSpacing = 0.sp,
        lineHeight = 16.sp,
    )
    val bodyMedium: TextStyle = TextStyle(
        fontSize = 14.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = fonts,
        letterSpacing = 0.sp,
        lineHeight = 20.sp
    )
    val bodyLarge: TextStyle = TextStyle(
        fontSize = 16.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = fonts,
        letterSpacing = 0.sp,
        lineHeight = 24.sp,
    )
    /**
     * Differs from bodyLarge only in its Light weight.
     */
    val bodyRegular: TextStyle = TextStyle(
        fontSize = 16.sp,
        fontWeight = FontWeight.Light,
        fontFamily = fonts,
        letterSpacing = 0.sp,
        lineHeight = 24.sp
    )
    /**
     * Center alignment is part of this style, so text using it is centered unless the caller
     * overrides textAlign.
     */
    val labelLarge: TextStyle = TextStyle(
        fontSize = 14.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = fonts,
        letterSpacing = 0.1.sp,
        textAlign = TextAlign.Center,
        lineHeight = 20.sp
    )
    /**
     * The smallest size here, 11sp inside a 16sp line height, with the widest letter spacing at
     * 0.5sp.
     */
    val labelSmall: TextStyle = TextStyle(
        fontSize = 11.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = fonts,
        letterSpacing = 0.5.sp,
        textAlign = TextAlign.Center,
        lineHeight = 16.sp
    )
    /**
     * Same size and line height as labelLarge, but Light, with 0.25sp spacing and no alignment
     * set.
     */
    val labelRegular: TextStyle = TextStyle(
        fontSize = 14.sp,
        fontWeight = FontWeight.Light,
        fontFamily = fonts,
        letterSpacing = 0.25.sp,
        lineHeight = 20.sp
    )
}
