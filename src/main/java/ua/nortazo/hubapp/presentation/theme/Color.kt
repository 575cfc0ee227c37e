package ua.nortazo.hubapp.presentation.theme

import androidx.compose.ui.graphics.Color

/** Фирменный оранжевый хаба; тот же тон, что у выбранного пункта нижней панели. */
val OrangePrimary = Color(0xFFFF5722)
val TextOrange = Color(0xFFFF5722)

val TextPrimary = Color(0xFF2B2B37)
val TextSecondary = Color(0xFF6E6E73)
val TextTertiary = Color(0xFF8E8E93)
val TextMuted = Color(0xFF9E9E9E)

val OnSurfaceContent = Color(0xFF1C1B1F)
val OnSurfaceVariant = Color(0xFF49454F)
val SurfaceVariant = Color(0xFFF2F2F2)
val OutlineVariant = Color(0xFFCAC4D0)

val BackgroundGray = Color(0xFFF5F5F5)
val ScreenBackgroundLight = Color(0xFFF7F7F7)

/** Полоска статуса на карточке заказа. */
val StatusPending = Color(0xFFFF9800)
val StatusConfirmed = Color(0xFF2E7D32)
val StatusCancelled = Color(0xFFC62828)

/** Фон свайпа отмены заказа. */
val SwipeCancelGray = Color(0xFF757575)

val SuccessSnackbarBackground = Color(0xFF2B2B37)
val SuccessSnackbarCheckGreen = Color(0xFF4CAF50)
